/*
 * Parses a flat JSON object with fastjson into a string map, then MapToSingle copies the "nik",
 * "acc", "cpn" and "ismag" values into a new BaseInformation.
 */
package com.quariren.business.jsonconverter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.quariren.business.entities.BaseInformation;

import java.util.List;
import java.util.Map;

public class BaseInfJsonConverter extends AbstractJsonConverter<BaseInformation> {

	@Override
	public BaseInformation JsonToObj(String jsonObj) {
		Map<String, String> map = JSON.parseObject(jsonObj,
				new TypeReference<Map<String, String>>() {});
		// A null parse result or an empty object such as "{}" yields null, so callers must check
		// before reading fields.
		if (map != null && map.size() > 0) {
			return MapToSingle(map);
		} else {
			return null;
		}
	}
	
	private BaseInformation MapToSingle(Map<String, String> map) {
		BaseInformation item = null;
		if (map != null && map.size() > 0) {
			item = new BaseInformation();
			// A missing key sets the field to null, replacing its empty-string default.
			item.UserName = map.get("nik");
			item.UserACC = map.get("acc");
			item.UserCompanyName = map.get("cpn");
			item.IsManager =  map.get("ismag");
		}
		return item;
	}

	@Override
	public List<BaseInformation> JsonToObjList(String jsonObj) {
		return null;
	}

	@Override
	public String ObjToJson(BaseInformation obj) {
		return null;
	}

	@Override
	public String ObjListToJson(List<BaseInformation> objList) {
		return null;
	}

}
