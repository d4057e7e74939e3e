/*
 * Builds a paged restaurant summary request on top of TableTask, sent to the summary endpoint.
 */
package com.quariren.business.async;

import android.content.Context;

import com.quariren.business.global.Constants;
import com.quariren.business.services.AbstractAsyncCallBack;
import com.quariren.business.services.OrderService;

import java.util.HashMap;
import java.util.Map;

/**
 * 餐饮订单按餐厅汇总; uid 为空时是当前用户可见的全部业务员
 */
public class ResSumDetailTask extends TableTask {

	public ResSumDetailTask(String uid, String date, int pageIndex, int pageSize, Context context,
			AbstractAsyncCallBack<Map<String, String>> callBack) {
		// The parent receives an empty map. The values are then written into the inherited params,
		// which Query sends.
		super(OrderService.SUM_DETAIL_URL, new HashMap<String, String>(), context, callBack);
		params.put("bstp", Constants.BUSIN_TYPE_RESTAURANT);
		params.put(Constants.USER_ID, uid);
		params.put("date", date);
		// Page values are sent as decimal strings. For example, pageIndex 1 and pageSize 20 become
		// "1" and "20".
		params.put("pgi", String.valueOf(pageIndex));
		params.put("pgs", String.valueOf(pageSize));
	}
}
