/*
 * Fetches salesmen from UserService.GetSalesman with a single type parameter. The result reaches
 * the callback through AbstractTask's code check.
 */
package com.quariren.business.async;

import android.content.Context;

import com.quariren.business.services.AbstractAsyncCallBack;
import com.quariren.business.services.UserService;

import java.util.Map;

public class SalesmanTask extends AbstractTask<Map<String, Object>> {

	public SalesmanTask(String type, Context context, AbstractAsyncCallBack<Map<String, Object>> callBack) {
		super(callBack);
		params.put("type", type);
	}

	@Override
	protected Map<String, Object> Query() throws Exception {
		return UserService.GetSalesman(params);
	}
}
