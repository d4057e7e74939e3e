/*
 * Base for each server call. A subclass fills params and implements Query, which AsyncTask runs on
 * a background thread. onPostExecute then hands the outcome to one of three callback methods on
 * the main thread.
 */
package com.quariren.business.async;

import android.os.AsyncTask;

import com.quariren.business.services.AbstractAsyncCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 后台执行一次服务调用, 回到主线程后按返回码 code 分发: "0" 成功, 其他为服务端的失败码;
 * 调用本身出错时交给 OperatedUserDefineFail
 */
public abstract class AbstractTask<T extends Map<String, ?>> extends AsyncTask<Void, Void, T> {

	private final AbstractAsyncCallBack<T> callBack;

	protected final Map<String, String> params = new HashMap<String, String>();

	/**
	 * Written on the background thread. It is read only in onPostExecute, which AsyncTask runs
	 * after doInBackground.
	 */
	private Exception error;

	protected AbstractTask(AbstractAsyncCallBack<T> callBack) {
		this.callBack = callBack;
	}

	protected abstract T Query() throws Exception;

	@Override
	protected T doInBackground(Void... args) {
		try {
			return Query();
		} catch (Exception e) {
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(T result) {
		if (result == null) {
			callBack.OperatedUserDefineFail(String.valueOf(error), "-1");
		} else if ("0".equals(String.valueOf(result.get("code")))) {
			callBack.OperatedSuccess(result);
		} else {
			callBack.OperatedFail(result, String.valueOf(result.get("code")));
		}
	}
}
