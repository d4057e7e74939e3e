/*
 * Shows, as a plain list with no tap action, the region names from UserCache.ManageRegList, which
 * LoginTask.DoAfterLoginSuccess fills from the login response.
 */
package com.quariren.business.activity.mine;

import android.os.Bundle;

import com.quariren.business.abstracts.BaseActivity;
import com.quariren.business.entities.ManageRegion;
import com.quariren.business.services.UserCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理区域: UserCache.ManageRegList 的名称
 */
public class ManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<String>();
        // Read once here, so later changes to the shared list do not refresh this screen.
        for (ManageRegion region : UserCache.ManageRegList) {
            names.add(region.RegionName);
        }
        initListScreen("管理区域", names);
    }
}
