/*
 * Maps the uid and unm keys of a JSON object onto a Salesman. A missing key sets that field to
 * null.
 */
package com.quariren.business.jsonconverter;

import com.quariren.business.entities.Salesman;

import java.util.Map;

public class SalesmanJsonConverter extends AbstractJsonConverter<Salesman> {

	@Override
	public Salesman JsonToObj(String jsonObj) {
		Map<String, String> map = ToMap(jsonObj);
		Salesman item = new Salesman();
		item.SalesmanID = map.get("uid");
		item.SalesmanName = map.get("unm");
		return item;
	}
}
