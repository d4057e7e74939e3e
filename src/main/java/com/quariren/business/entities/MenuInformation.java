/*
 * Menu id and title, which MenuInfJsonConverter fills from the mid and mtt keys.
 */
package com.quariren.business.entities;

/**
 * 菜单
 */
public class MenuInformation extends BaseObject {

	private static final long serialVersionUID = 1L;

	public String MenuID = "";

	public String MenuTitle = "";
}
