/*
 * Reads the account and password when the login button is pressed and sends them through
 * LoginTask. Only a response with code 0 reaches the success callback. That callback stores the
 * same two strings through UserCache, sets the login result code for the caller and closes the
 * screen.
 */
package com.quariren.business.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.mcknbusiness.R;
import com.quariren.business.abstracts.BaseActivity;
import com.quariren.business.async.LoginTask;
import com.quariren.business.global.Constants;
import com.quariren.business.services.AbstractAsyncCallBack;
import com.quariren.business.services.UserCache;

import java.util.Map;

/**
 * 登录: 成功后保存凭据并返回 RESULT_CODE_FOR_LOGIN_SUCCESS; 失败显示服务端的消息
 */
public class LoginActivity extends BaseActivity {

    private EditText et_account;
    private EditText et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_login);
        et_account = findViewById(R.id.et_account);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Read at click time and held in final locals. The credentials saved on success are
        // therefore exactly those sent, even if the fields change while the request runs.
        final String userName = et_account.getText().toString();
        final String pwd = et_password.getText().toString();
        new LoginTask(userName, pwd, this, new AbstractAsyncCallBack<Map<String, Object>>(this) {
            @Override
            public void OperatedSuccess(Map<String, Object> obj) {
                UserCache.saveLoginCredentials(LoginActivity.this, userName, pwd);
                // Delivered to a caller that started this screen for a result.
                setResult(Constants.RESULT_CODE_FOR_LOGIN_SUCCESS);
                finish();
            }
        }).execute();
    }
}
