/*
 * Lists the names from the cities string array. A tap writes the chosen name into the static
 * UserCache.City field before the screen closes.
 */
package com.quariren.business.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.mcknbusiness.R;
import com.quariren.business.abstracts.BaseActivity;
import com.quariren.business.services.UserCache;

import java.util.Arrays;
import java.util.List;

/**
 * 选择城市: 选中后写入 UserCache.City 并返回 RESULT_OK
 */
public class CityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same list backs the adapter, so a tapped position indexes straight into it.
        final List<String> cities = Arrays.asList(getResources().getStringArray(R.array.cities));
        initListScreen("选择城市", cities).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A static field, so every screen that reads UserCache.City afterwards sees this
                // choice.
                UserCache.City = cities.get(position);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
