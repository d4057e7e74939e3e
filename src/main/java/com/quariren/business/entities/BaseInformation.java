/*
 * Holds a user's display name, account, company name and manager flag as public strings, each
 * starting empty.
 */
package com.quariren.business.entities;

/**
 * 基础信息
 */
public class BaseInformation extends BaseObject {

	
	private static final long serialVersionUID = -882690701704010911L;

	public String UserName = "";
	
	public String UserACC = "";
    
    public String UserCompanyName = "";

    public String IsManager = "";        
}
