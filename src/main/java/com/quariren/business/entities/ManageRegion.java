/*
 * Holds one region name, which ManageRegJsonConverter fills from the rgn key.
 */
package com.quariren.business.entities;

/**
 * 管理区域
 */
public class ManageRegion extends BaseObject {

	private static final long serialVersionUID = 1L;

	public String RegionName = "";
}
