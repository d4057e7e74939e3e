/*
 * Carries one order's details as public fields filled by OrderDetailJsonConverter: payment type,
 * times, state, money amounts, goods count, contact phones, remark and invoice title. Numbers
 * start at zero and strings start empty, but the converter assigns map lookups directly, so a
 * string field becomes null when its key is absent from the JSON.
 */
package com.quariren.business.entities;

/**
 * 注单详情
 */
public class OrderDetail extends BaseObject {

	private static final long serialVersionUID = -882690701704010911L;

	/**
	 * Order number, read from the "odcode" key.
	 */
	public String OrderId = "";	

	/**
	 * 支付方式ID
	 */
	public int PayTypeId = 0;
	
	/**
	 * 支付方式名称
	 */
	public String PayTypeName = "";
	
	/**
	 * 建议到店时间
	 */
	public String LatestTime = "";
	
	/**
	 * 下单来源
	 */
	public int AlipayTypeId = 0;
	
	/**
	 * 下单时间
	 */
	public String OrderTime = "";
	
	/**
	 * 注单状态
	 */
	public int State = 0;
	
	/**
	 * 操作列表
	 */
	public String OperateType = "";
	
	/**
	 * 支付金额
	 */
	public double PayMoney = 0D;
	
	/**
	 * 注单总额
	 */
	public double TotalMoney = 0D;
	
	/**
	 * 商品数量
	 */
	public int GoodsNum = 0;
	
	/**
	 * 运费
	 */
	public double Freight = 0D;
	
	/**
	 * 运费提示文字
	 */
	public String FreightHint = "";
	
	/**
	 * 优惠券金额
	 */
	public double CouponMoney = 0D;
    
    /**
     * 买单避位ID
     */
    public String BuyPositionID = "";
    
    /**
     * 买单避位名称
     */
    public String BuyPositionName = "";
    
    /**
     * 买单避位电话
     */
    public String BuyPositionPhone = "";
    
    /**
     * 配送人员电话
     */
    public String ExpressPhone = "";
    
    /**
     * 堂食账号电话
     */
    public String MasPhone = "";
    
    /**
     * 用户备注
     */
    public String Remark = "";
    
    /**
     * 发票抬头
     */
    public String Invoice = "";
}
