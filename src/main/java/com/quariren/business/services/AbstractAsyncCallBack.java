/*
 * Base for callbacks that receive map-shaped service replies: subclasses supply the success
 * handler, and both failure hooks show a short Toast on the stored context unless they are
 * overridden.
 */
package com.quariren.business.services;

import android.content.Context;
import android.widget.Toast;

import java.util.Map;

/**
 * 服务调用的回调。失败时默认以 Toast 显示消息
 */
public abstract class AbstractAsyncCallBack<T extends Map<String, ?>> {

	protected Context context;

	public AbstractAsyncCallBack(Context context) {
		this.context = context;
	}

	/**
	 * 服务端返回成功
	 */
	public abstract void OperatedSuccess(T obj);

	/**
	 * 服务端返回失败, failCode 为其返回码
	 */
	public void OperatedFail(T obj, String failCode) {
		// A reply with no "msg" entry shows the word null, because that is what String.valueOf
		// gives for null.
		Toast.makeText(context, String.valueOf(obj.get("msg")), Toast.LENGTH_SHORT).show();
	}

	/**
	 * 调用本身失败(网络、解析)
	 */
	public void OperatedUserDefineFail(String desc, String failCode) {
		Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
	}
}
