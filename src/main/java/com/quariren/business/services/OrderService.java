/*
 * Keeps the relative paths of the order queries and runs one of them against the full service URL
 * with the session attached.
 */
package com.quariren.business.services;

import com.quariren.business.global.Constants;

import java.util.Map;

public class OrderService {

	// 按客户汇总的一月订单(业务类型 bstp)
	public static final String SUM_DETAIL_URL = "BzOrder/SumDetail";

	// 业务员按订单金额排行(业务类型 bstp)
	public static final String RANKING_URL = "BzOrder/Ranking";

	// 问题、预警订单(业务类型 odtp)
	public static final String ABNORMAL_URL = "BzOrder/Abnormal";

	/**
	 * 单表查询, 每个值都是文本
	 */
	public static Map<String, String> QueryTable(String url, Map<String, String> nameValuePairs)
			throws Exception {
		// Writes into the caller's map, so that map must be mutable, and it still holds the added
		// entry afterwards.
		nameValuePairs.put(Constants.USER_SESSION_ID, UserCache.SID);
		return new DefaultServices<String>().QueryMap(BusinessFunction.getFullWSUrl(url), nameValuePairs);
	}
}
