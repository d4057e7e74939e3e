package com.quariren.business.services;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务基础方法封装
 */
public class BusinessFunction {

	/**
	 * 服务器地址
	 */
	private static final String ServerAddress = "http://www.order-service.example/";

	/**
	 * 文件服务器地址
	 */
	private static final String FileServerAddress = "http://www.order-service.example/app/service/";

	/**
	 * 服务根地址
	 */
	private static final String WS_BASE_URL = "http://www.order-service.example/app/service/";

	/**
	 * 页面根地址
	 */
	private static final String HTML_BASE_URL = "http://www.order-service.example/app/service/";

	/**
	 * 图片服务根地址
	 */
	private static final String IMG_BASE_URL = "http://www.order-service.example/app/service/";

	/**
	 * 活动服务根地址
	 */
	private static final String ACTIVITY_BASE_URL = "http://www.order-service.example/app/service/";

	/**
	 * 将条件转换为json表达式
	 */
	public static String ToJsonConditions(Map<String, String> conditions) {
		// A null map gives "{}", and an empty map also serializes to "{}".
		if (conditions == null) {
			return "{}";
		} else {
			return JSON.toJSONString(conditions);
		}
	}

	public static String ToJsonConditions(List<HashMap<String, String>> conditions) {
		// A null list gives "{}", an object, while any non-null list serializes as a JSON array
		// such as "[]".
		if (conditions == null) {
			return "{}";
		} else {
			return JSON.toJSONString(conditions);
		}
	}

	/**
	 * 获取完整的web service地址, 根地址可由系统属性 ws.base.url 指定
	 */
	public static String getFullWSUrl(String relativePathUrl) {
		// The system property is read on every call, so setting ws.base.url changes later URLs.
		// The base must end with a slash because the path is appended directly.
		return System.getProperty("ws.base.url", WS_BASE_URL) + relativePathUrl;
	}

	/**
	 * 获取完整的图片地址
	 */
	public static String getFullImgUrl(String relativePathUrl) {
		// Null becomes an empty string, with no base address added.
		if (relativePathUrl == null) {
			relativePathUrl = "";
		} else if (relativePathUrl.indexOf("http://") < 0 && relativePathUrl.indexOf("https://") < 0) {
			relativePathUrl = IMG_BASE_URL + relativePathUrl;
		}
		return relativePathUrl;
	}

	public static String getFullFileUrl(String relativePathUrl) {
		if (relativePathUrl.indexOf("http://") < 0 && relativePathUrl.indexOf("https://") < 0)
			relativePathUrl = FileServerAddress + relativePathUrl;
		return relativePathUrl;
	}
}
