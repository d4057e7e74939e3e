/*
 * Keeps the logged-in session in process-wide static fields and stores login credentials through
 * LoginCredentialsDBUtil. IsLogin decides login state from SID alone. logout clears SID, the user,
 * menu, region, city, manager flag, salesman and user name fields, then erases the stored
 * credentials. Sign, SignName and the app information fields such as Protocol and Vurl stay as
 * they are. Each database helper creates a LoginCredentialsDBUtil, opens it, makes one call and
 * closes it.
 */
package com.quariren.business.services;

import android.content.Context;

import com.quariren.business.db.LoginCredentialsDBUtil;
import com.quariren.business.entities.BaseInformation;
import com.quariren.business.entities.ManageRegion;
import com.quariren.business.entities.MenuInformation;
import com.quariren.business.entities.Salesman;

import java.util.List;
import java.util.Map;

public class UserCache {

	/**
	 * A null or empty SID means not logged in; GetSalesman sends it as the sid parameter.
	 */
	public static String SID = null;

	public static String Sign = null;

	public static String SignName = null;

	public static BaseInformation BaseInf = null;

	public static List<MenuInformation> MenuInfList = null;

	public static List<ManageRegion> ManageRegList = null;

	public static String City = null;

	public static String Protocol = null;

	public static String About = null;

	public static String Website = null;

	public static String Servicetel = null;

	public static String Vscode = null;

	public static String Vsn = null;

	public static String Vurl = null;

	public static String Isman = null;

	public static List<Salesman> SalesmanList = null;
	
	public static String UserName = null;

	/**
	 * 退出登陆的时候调用
	 */
	public static void logout(Context context) {
		SID = null;
		BaseInf = null;
		MenuInfList = null;
		ManageRegList = null;
		City = null;
		Isman = null;
		SalesmanList = null;
		UserName = null;
		// Exceptions are printed and swallowed, so the in-memory fields are cleared even if the
		// database fails. If an earlier call throws, close is skipped.
		try {
			LoginCredentialsDBUtil dbUtil = new LoginCredentialsDBUtil(context);
			dbUtil.open();
			dbUtil.clearLoginCredentials();
			dbUtil.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static boolean IsLogin() {
		if (UserCache.SID == null || "".equals(UserCache.SID)) {
			return false;
		} else {
			return true;
		}
	}

	public static Map<String, String> getLoginCredentials(Context context) {
		Map<String, String> map = null;
		try {
			LoginCredentialsDBUtil dbUtil = new LoginCredentialsDBUtil(context);
			dbUtil.open();
			map = dbUtil.getLoginCredentials();
			dbUtil.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Null when database access throws; otherwise whatever getLoginCredentials returned.
		return map;
	}

	public static void saveLoginCredentials(Context context, String username,
			String pwd) {
		try {
			LoginCredentialsDBUtil dbUtil = new LoginCredentialsDBUtil(context);
			dbUtil.open();
			// A failure is only printed, so the caller gets no sign that nothing was saved.
			dbUtil.saveLoginCredentials(username, pwd);
			dbUtil.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
