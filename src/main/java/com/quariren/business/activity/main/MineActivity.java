/*
 * Shows the signed-in user's profile screen: the name cached in UserCache.UserName, plus two rows
 * that open ManageActivity and SettingActivity. The left button of the top bar ends the screen.
 */
package com.quariren.business.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.mcknbusiness.R;
import com.quariren.business.abstracts.BaseActivity;
import com.quariren.business.activity.mine.ManageActivity;
import com.quariren.business.activity.mine.SettingActivity;
import com.quariren.business.controls.topnav.AbstractNavLMR;
import com.quariren.business.services.UserCache;

public class MineActivity extends BaseActivity {
	private AbstractNavLMR nav = null;
	private RelativeLayout rl_setting;
	private RelativeLayout rl_manage;
	@SuppressWarnings("unused")
    private RatingBar ratingBar;
	private ImageView img_user;
	private TextView tv_user;
	
	@SuppressWarnings("unused")
    private TextView tv_commission;
	@SuppressWarnings("unused")
    private TextView tv_deposit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_mine);
		// init needs the views from layout_activity_mine, so it runs after setContentView.
		init();
	}

	private void init() {
		nav = findViewById(R.id.top_nav);
		nav.setOnLeftClickListener(new AbstractNavLMR.OnNavClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                // Returns result code 1004 with the intent that started this screen; a caller
                // receives it only if it used startActivityForResult.
                setResult(1004, intent);
                finish();
            }
        });
		
		img_user = findViewById(R.id.user_img);
		tv_user = findViewById(R.id.tv_name);
		rl_setting = findViewById(R.id.rl_setting);
		rl_manage = findViewById(R.id.rl_manage);
		
		// The name is read once here, so a later change to UserCache.UserName shows only when the
		// activity is created again.
		tv_user.setText(UserCache.UserName);

		rl_manage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(MineActivity.this, ManageActivity.class);
				startActivity(intent);
			}
		});
		
		rl_setting.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MineActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });
		
	}

    
}
