/*
 * Posts a parameter map to the given endpoint through OrderService.QueryTable and hands the
 * response map to the callback.
 */
package com.quariren.business.async;

import android.content.Context;

import com.quariren.business.services.AbstractAsyncCallBack;
import com.quariren.business.services.OrderService;

import java.util.Map;

/**
 * 单表查询: 向 url (OrderService 的常量) 提交 params
 */
public class TableTask extends AbstractTask<Map<String, String>> {

	private final String url;

	public TableTask(String url, Map<String, String> params, Context context,
			AbstractAsyncCallBack<Map<String, String>> callBack) {
		super(callBack);
		this.url = url;
		// Copies the entries, so the caller can change its map afterwards without altering this
		// request.
		this.params.putAll(params);
	}

	@Override
	protected Map<String, String> Query() throws Exception {
		return OrderService.QueryTable(url, params);
	}
}
