/*
 * Maps a JSON object's mid and mtt keys onto a MenuInformation. A missing key replaces the empty
 * default with null.
 */
package com.quariren.business.jsonconverter;

import com.quariren.business.entities.MenuInformation;

import java.util.Map;

public class MenuInfJsonConverter extends AbstractJsonConverter<MenuInformation> {

	@Override
	public MenuInformation JsonToObj(String jsonObj) {
		Map<String, String> map = ToMap(jsonObj);
		MenuInformation item = new MenuInformation();
		item.MenuID = map.get("mid");
		item.MenuTitle = map.get("mtt");
		return item;
	}
}
