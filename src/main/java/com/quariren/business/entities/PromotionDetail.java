/*
 * Serializable holder of a single promotion text, empty until it is assigned.
 */
package com.quariren.business.entities;

/**
 * 促销
 */
public class PromotionDetail extends BaseObject {

	private static final long serialVersionUID = 1L;

	public String SalePromotion = "";
}
