/*
 * Wraps the user web-service calls. Each method builds the full URL from a relative path with
 * BusinessFunction.getFullWSUrl and hands it, with the given name-value pairs, to a new
 * DefaultServices.
 */
package com.quariren.business.services;

import com.quariren.business.global.Constants;

import java.util.Map;

public class UserService {

	private static final String LOGIN_URL = "BzMember/Login";

	/**
	 * 登录
	 */
	public static Map<String, Object> Login(Map<String, String> nameValuePairs) 
			throws Exception {
		return new DefaultServices<String>().QueryMapString(BusinessFunction
				.getFullWSUrl(LOGIN_URL), nameValuePairs);
	}

	/**
	 * CHECK_SID_URL and GET_LOGINUSER_URL use the same path as LOGIN_URL. CheckSid goes through
	 * QueryString, while Login goes through QueryMapString.
	 */
	private final static String CHECK_SID_URL = "BzMember/Login";

	/**
	 * 校验sid合法性
	 */
	public static Map<String, Object> CheckSid(Map<String, String> nameValuePairs) 
			throws Exception {
		return new DefaultServices<String>().QueryString(
				BusinessFunction.getFullWSUrl(CHECK_SID_URL), nameValuePairs);
	}
	
	private final static String GET_LOGINUSER_URL = "BzMember/Login";

	private final static String SALESMAN_URL = "BzMember/Salesman";

	/**
	 * 当前用户可见的业务员
	 */
	public static Map<String, Object> GetSalesman(Map<String, String> nameValuePairs)
			throws Exception {
		// The caller's map gains a sid entry holding UserCache.SID, which is null before login.
		nameValuePairs.put(Constants.USER_SESSION_ID, UserCache.SID);
		return new DefaultServices<String>().QueryMapString(
				BusinessFunction.getFullWSUrl(SALESMAN_URL), nameValuePairs);
	}

}
