/*
 * Builds an OrderDetail from one flat JSON object. fastjson first parses the text into a
 * Map<String, String>, then MapToSingle copies each known short key into a field. Numeric fields
 * are converted from their text through TypeUtil, and string fields take the lookup as is.
 */
package com.quariren.business.jsonconverter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.quariren.business.entities.OrderDetail;
import com.quariren.business.utils.TypeUtil;

import java.util.List;
import java.util.Map;

public class OrderDetailJsonConverter extends AbstractJsonConverter<OrderDetail> {

	@Override
	public OrderDetail JsonToObj(String jsonObj) {
		Map<String, String> map = JSON.parseObject(jsonObj,
				new TypeReference<Map<String, String>>() {});
		// A null parse result or an empty object such as "{}" returns null, so callers must check
		// before use.
		if (map != null && map.size() > 0) {
			return MapToSingle(map);
		} else {
			return null;
		}
	}
	
	private OrderDetail MapToSingle(Map<String, String> map) {
		OrderDetail item = null;
		if (map != null && map.size() > 0) {
			item = new OrderDetail();
			item.OrderId  = map.get("odcode");
			// TypeUtil turns the text into int or double; what a missing or malformed value
			// becomes is decided there, not here.
			item.PayTypeId  = TypeUtil.toInt(map.get("paytp"));
			// String fields take map.get directly, so an absent key leaves null instead of the
			// empty default.
			item.PayTypeName  = map.get("paytpn");
			item.LatestTime  = map.get("arvtime");
			item.AlipayTypeId  = TypeUtil.toInt(map.get("alipayid"));
			item.OrderTime  = map.get("odtm");
			item.State  = TypeUtil.toInt(map.get("state"));
			item.OperateType  = map.get("opsts");
			item.PayMoney  = TypeUtil.toDouble(map.get("paymny"));
			// TotalMoney comes from "gdmny" and PayMoney from "paymny". Each is read on its own,
			// and nothing here relates them to Freight or CouponMoney.
			item.TotalMoney  = TypeUtil.toDouble(map.get("gdmny"));
			item.GoodsNum  = TypeUtil.toInt(map.get("gdtol"));
			item.Freight  = TypeUtil.toDouble(map.get("postage"));
			item.FreightHint  = map.get("ptgdesc");
			item.CouponMoney  = TypeUtil.toDouble(map.get("cpmny"));
			item.BuyPositionID = map.get("buyid");
			item.BuyPositionName = map.get("buyn");
			item.BuyPositionPhone = map.get("buytel");
			
			item.ExpressPhone = map.get("distel");
			item.MasPhone = map.get("mastel");
			item.Remark = map.get("remark");
			item.Invoice = map.get("invhed");
		}
		return item;
	}

	@Override
	public List<OrderDetail> JsonToObjList(String jsonObj) {
		return null;
	}

	@Override
	public String ObjToJson(OrderDetail obj) {
		return null;
	}

	@Override
	public String ObjListToJson(List<OrderDetail> objList) {
		return null;
	}

}
