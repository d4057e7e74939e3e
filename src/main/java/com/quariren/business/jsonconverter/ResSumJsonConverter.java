/*
 * Returns each parsed row as a plain string map, with no entity class involved.
 */
package com.quariren.business.jsonconverter;

import java.util.Map;

/**
 * 按客户汇总的一行: oname、cnt、money
 */
public class ResSumJsonConverter extends AbstractJsonConverter<Map<String, String>> {

	@Override
	public Map<String, String> JsonToObj(String jsonObj) {
		return ToMap(jsonObj);
	}
}
