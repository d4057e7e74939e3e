/*
 * Converts between JSON text and entities using fastjson. A subclass maps a single object, while
 * the base handles arrays and the reverse direction.
 */
package com.quariren.business.jsonconverter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * json与实体的转换
 */
public abstract class AbstractJsonConverter<T> {

	public abstract T JsonToObj(String jsonObj);

	/**
	 * json数组逐个元素交给 JsonToObj
	 */
	public List<T> JsonToObjList(String jsonObj) {
		List<T> returnValue = new ArrayList<T>();
		// Each element is serialized back to text, so JsonToObj always receives a single object
		// string. An empty array gives an empty list.
		for (Object item : JSON.parseArray(jsonObj)) {
			returnValue.add(JsonToObj(JSON.toJSONString(item)));
		}
		return returnValue;
	}

	public String ObjToJson(T obj) {
		return JSON.toJSONString(obj);
	}

	public String ObjListToJson(List<T> objList) {
		return JSON.toJSONString(objList);
	}

	/**
	 * Parses one JSON object into a map of string values, the first step of the subclass mappings.
	 */
	protected static Map<String, String> ToMap(String jsonObj) {
		return JSON.parseObject(jsonObj, new TypeReference<Map<String, String>>() {});
	}
}
