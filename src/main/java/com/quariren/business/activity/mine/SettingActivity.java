/*
 * Offers a single logout item. A tap clears the stored login through UserCache.logout and restarts
 * MainActivityBak as the root of a new task.
 */
package com.quariren.business.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quariren.business.abstracts.BaseActivity;
import com.quariren.business.activity.main.MainActivityBak;
import com.quariren.business.services.UserCache;

import java.util.Arrays;

/**
 * 设置: 退出登录后以新任务重新启动首页, 首页因没有凭据而打开登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListScreen("设置", Arrays.asList("退出登录")).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one item exists, so position is not checked. Logout runs before the
                // restart, so the new first screen already sees the cleared state.
                UserCache.logout(SettingActivity.this);
                Intent intent = new Intent(SettingActivity.this, MainActivityBak.class);
                // CLEAR_TASK combined with NEW_TASK drops every screen of the old task, so Back
                // cannot return to pages opened while logged in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
