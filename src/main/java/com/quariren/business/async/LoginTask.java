/*
 * Sends the user name and password to UserService.Login in the background. DoAfterLoginSuccess is
 * a separate static step that copies a successful login response into the static UserCache fields.
 */
package com.quariren.business.async;

import android.content.Context;

import com.quariren.business.global.Constants;
import com.quariren.business.jsonconverter.BaseInfJsonConverter;
import com.quariren.business.jsonconverter.ManageRegJsonConverter;
import com.quariren.business.jsonconverter.MenuInfJsonConverter;
import com.quariren.business.services.AbstractAsyncCallBack;
import com.quariren.business.services.UserCache;
import com.quariren.business.services.UserService;

import java.util.Map;

public class LoginTask extends AbstractTask<Map<String, Object>> {

	public LoginTask(String userName, String pwd, Context context,
			AbstractAsyncCallBack<Map<String, Object>> callBack) {
		super(callBack);
		params.put(Constants.USER_NAME, userName);
		params.put(Constants.USER_PSW, pwd);
	}

	@Override
	protected Map<String, Object> Query() throws Exception {
		return UserService.Login(params);
	}

	/**
	 * 登录成功, 保存会话与用户信息到缓存
	 */
	public static void DoAfterLoginSuccess(Map<String, Object> obj) {
		// The response must contain _bsinf, _mnlst and _mglst, because toString is called on each.
		// The session id and city go through String.valueOf, so a missing one becomes the text
		// null.
		UserCache.SID = String.valueOf(obj.get(Constants.USER_SESSION_ID));
		UserCache.BaseInf = new BaseInfJsonConverter().JsonToObj(obj.get("_bsinf").toString());
		// Read after BaseInf is assigned, because both values come from the parsed base info.
		UserCache.UserName = UserCache.BaseInf.UserName;
		UserCache.Isman = UserCache.BaseInf.IsManager;
		UserCache.MenuInfList = new MenuInfJsonConverter().JsonToObjList(obj.get("_mnlst").toString());
		UserCache.ManageRegList = new ManageRegJsonConverter().JsonToObjList(obj.get("_mglst").toString());
		UserCache.City = String.valueOf(obj.get(Constants.CITY));
	}
}
