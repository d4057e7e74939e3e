/*
 * Maps a JSON object to a ManageRegion. A missing rgn key leaves RegionName null rather than
 * empty.
 */
package com.quariren.business.jsonconverter;

import com.quariren.business.entities.ManageRegion;

public class ManageRegJsonConverter extends AbstractJsonConverter<ManageRegion> {

	@Override
	public ManageRegion JsonToObj(String jsonObj) {
		ManageRegion item = new ManageRegion();
		item.RegionName = ToMap(jsonObj).get("rgn");
		return item;
	}
}
