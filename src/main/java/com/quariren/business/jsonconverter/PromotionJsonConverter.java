/*
 * Parses JSON into PromotionDetail entities, either a single object or an array of objects, and
 * reads only the "cid" value into SalePromotion. Both paths go through MapToSingle, which returns
 * null for a null or empty map.
 */
package com.quariren.business.jsonconverter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.quariren.business.entities.PromotionDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PromotionJsonConverter extends
		AbstractJsonConverter<PromotionDetail> {

	@Override
	public PromotionDetail JsonToObj(String jsonObj) {
		Map<String, String> map = JSON.parseObject(jsonObj,
				new TypeReference<Map<String, String>>() {
				});
		if (map != null && map.size() > 0) {
			return MapToSingle(map);
		} else {
			return null;
		}
	}
	
	private PromotionDetail MapToSingle(Map<String, String> map) {
		PromotionDetail item = null;
		if (map != null && map.size() > 0) {
			 item = new PromotionDetail();
			 item.SalePromotion = map.get("cid");
		}
		return item;
	}

	@Override
	public List<PromotionDetail> JsonToObjList(String jsonObj) {
		List<PromotionDetail> returnValue = null;
		// Here the JSON must be an array of flat objects, and each element is parsed into its own
		// string map.
		List<Map<String, String>> objList = JSON.parseObject(jsonObj,
				new TypeReference<List<Map<String, String>>>() {
				});
		// A null or empty array returns null, not an empty list, so callers must test for null.
		if (objList != null && objList.size() > 0) {
			returnValue = new ArrayList<PromotionDetail>();
			for (Map<String, String> tempMap : objList) {
				PromotionDetail tempObj = MapToSingle(tempMap);
				// Empty objects are skipped; for example [{}, {"cid":"5"}] gives a list with one
				// item.
				if (tempObj != null) {
					returnValue.add(tempObj);
				}
			}
		}
		return returnValue;

	}

	@Override
	public String ObjToJson(PromotionDetail obj) {
		return null;
	}

	@Override
	public String ObjListToJson(List<PromotionDetail> objList) {
		return null;
	}

}
