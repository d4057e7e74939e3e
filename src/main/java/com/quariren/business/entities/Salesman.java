/*
 * Salesman id and name, which SalesmanJsonConverter fills from the uid and unm keys.
 */
package com.quariren.business.entities;

/**
 * 业务员
 */
public class Salesman extends BaseObject {

	private static final long serialVersionUID = 1L;

	public String SalesmanID = "";

	public String SalesmanName = "";
}
