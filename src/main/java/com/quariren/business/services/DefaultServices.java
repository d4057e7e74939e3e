/*
 * Sends a map as a UTF-8 form POST and parses the reply text as a JSON object with fastjson. Every
 * query method goes through Post, so each one blocks on the network and passes on its exceptions;
 * they differ only in how the parsed JSON is typed.
 */
package com.quariren.business.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 以表单 POST 提交参数, 返回的json解析为Map
 */
public class DefaultServices<T> {

	/**
	 * 嵌套的对象与数组保留为json对象, 其 toString 即json文本
	 */
	public Map<String, Object> QueryMapString(String url, Map<String, String> nameValuePairs)
			throws Exception {
		return JSON.parseObject(Post(url, nameValuePairs));
	}

	/**
	 * 每个值都转为文本
	 */
	public Map<String, Object> QueryString(String url, Map<String, String> nameValuePairs)
			throws Exception {
		return new HashMap<String, Object>(QueryMap(url, nameValuePairs));
	}

	/**
	 * 每个值都转为文本(T)
	 */
	@SuppressWarnings("unchecked")
	public Map<String, T> QueryMap(String url, Map<String, String> nameValuePairs)
			throws Exception {
		// The TypeReference fixes the parse target; T only changes the declared return type
		// through the unchecked cast.
		return (Map<String, T>) JSON.parseObject(Post(url, nameValuePairs),
				new TypeReference<Map<String, String>>() {});
	}

	private String Post(String url, Map<String, String> nameValuePairs) throws Exception {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> entry : nameValuePairs.entrySet()) {
			// A null value is still sent, as an empty field.
			String value = entry.getValue() == null ? "" : entry.getValue();
			// Keys and values are percent-encoded and the pairs are joined in the map's iteration
			// order, so {a="x y", b=null} gives a=x+y&b=.
			form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
					.append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// An HTTP error status makes getInputStream throw an IOException, which reaches the
			// caller.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the server declares.
			return reply.toString("UTF-8");
		} finally {
			// Runs even when writing or reading throws.
			conn.disconnect();
		}
	}
}
