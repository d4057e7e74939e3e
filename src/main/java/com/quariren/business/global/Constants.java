/*
 * Collects app-wide constants: Activity request and result codes, a page size, short string keys,
 * business and menu type codes, order type numbers, payment and move type codes, and a
 * temporary-file directory on external storage. USER_SESSION_ID is the key UserService uses to
 * send the session id. Several groups reuse the same values, for example TYPE_WARNING and
 * TYPE_RESTAURANT are both "1", so a value alone does not say which group it belongs to and
 * callers must compare within the right group.
 */
package com.quariren.business.global;

import android.os.Environment;

import java.io.File;

/**
 * 全局常量
 */
public class Constants {

	// 首页启动时等待时间
	public static final long START_PAGE_WAIT_TIMES = 1000;

	// 签到
	public static final int REQUEST_CODE_FOR_SIGN = 1001;

	// 登录
	public static final int REQUEST_CODE_FOR_LOGIN = 1002;

	// 忘记密码
	public static final int REQUEST_CODE_FOR_FORGET_PWD = 1003;

	/**
	 * Request codes 1001 to 1005 are all different, which lets a result handler tell returning
	 * screens apart by number alone.
	 */
	public static final int REQUEST_CODE_FOR_ORDER_DETAIL = 1004;

	public static final int REQUEST_CODE_FOR_CITY = 1005;

	public static final int RESULT_CODE_FOR_LOGIN_SUCCESS = 0;

	public static final int RESULT_CODE_FOR_LOGIN_CANCEL = -1;

	// pagination
	public static final int PAGE = 500;

	public static final String USER_ID = "uid";

	/**
	 * Business type codes "1" to "4" are strings, so compare them with equals rather than ==.
	 */
	public static final String BUSIN_TYPE_RESTAURANT = "1";// 餐厅

	public static final String BUSIN_TYPE_SHOP = "2";// 门店

	public static final String BUSIN_TYPE_BRAND = "3";// 品牌总部

	public static final String BUSIN_TYPE_PROPERTY = "4";// 产业端

	/**
	 * USER_NAME and USER_PSW are key names, not the credentials themselves.
	 */
	public static final String USER_NAME = "user_name";

	public static final String USER_PSW = "user_psw";

	/**
	 * UserService.GetSalesman puts UserCache.SID into its request parameters under this "sid" key.
	 */
	public static final String USER_SESSION_ID = "sid";

	// 即问单
	public static final String MENU_QUESTION_ORDER = "1";

	// 警告单
	public static final String MENU_WARNING_ORDER = "2";

	// 餐厅对账
	public static final String MENU_RES_ACCOUNT = "3";

	// 餐厅排行
	public static final String MENU_RES_RANKING = "4";

	// 门店对账
	public static final String MENU_SHOP_ACCOUNT = "5";

	// 门店排行
	public static final String MENU_SHOP_RANKING = "6";

	// 产业端对账
	public static final String MENU_PROPERTY_ACCOUNT = "7";

	// 产业端排行
	public static final String MENU_PROPERTY_RANKING = "8";

	// 品牌端对账
	public static final String MENU_BRAND_ACCOUNT = "9";

	// 品牌端排行
	public static final String MENU_BRAND_RANKING = "10";

	// 品牌餐厅管理
	public static final String MENU_BRAND_RES = "11";

	// 品牌门店管理
	public static final String MENU_BRAND_SHOP = "12";

	// 促销管理
	public static final String MENU_BRAND_ACTIVITY = "14";

	// 扫描
	public static final String MENU_SCAN = "15";

	// 处理餐厅
	public static final String MENU_RES_DEAL = "16";

	// 处理门店
	public static final String MENU_SHOP_DEAL = "17";

	// 处理品牌
	public static final String MENU_BRAND_DEAL = "18";

	// 全部订单
	public static final String MENU_ALL_ORDER = "19";

	// 我的
	public static final String MENU_MINE = "30";

	/**
	 * TYPE_RESTAURANT and TYPE_SHOP hold "1" and "2", the same values as BUSIN_TYPE_RESTAURANT and
	 * BUSIN_TYPE_SHOP.
	 */
	public static final String TYPE_RESTAURANT = "1";

	public static final String TYPE_SHOP = "2";

	/**
	 * TYPE_WARNING is "1" and TYPE_QUESTION is "2", the reverse of MENU_WARNING_ORDER "2" and
	 * MENU_QUESTION_ORDER "1", so values from one group cannot stand in for the other.
	 */
	public static final String TYPE_WARNING = "1";

	public static final String TYPE_QUESTION = "2";

	public static final String TYPE_OPEN = "1";

	public static final String TYPE_ORDER = "2";

	public static final String TYPE_SUM = "3";

	/**
	 * Order types are ints from 2 to 7, and each ORDER_TYPE_ constant equals the ORDER_ constant
	 * with the same suffix; for example ORDER_TYPE_SIGN and ORDER_SIGN are both 7.
	 */
	public static final int ORDER_SIGN = 7;

	public static final int ORDER_ORDER = 4;

	public static final int ORDER_DELIVERY = 5;

	public static final int ORDER_DISPATCH = 6;

	public static final int ORDER_WARN = 2;

	public static final int ORDER_DISTRIBUTION = 3;

	public static final int ORDER_TYPE_WARN = 2;

	public static final int ORDER_TYPE_SIGN = 7;

	public static final int ORDER_TYPE_ORDER = 4;

	public static final int ORDER_TYPE_DELIVERY = 5;

	public static final int ORDER_TYPE_DISPATCH = 6;

	public static final int ORDER_TYPE_DISTRIBUTION = 3;

	/**
	 * Payment type codes are the strings "9" and "10", while OrderDetail.PayTypeId is an int, so a
	 * comparison needs a conversion first.
	 */
	public static final String PAY_TYPE_ALIPAY = "9";

	public static final String PAY_TYPE_WXPAY = "10";

	/**
	 * Move type values overlap: "1" is both MOVE_TYPE_SUBMIT and MOVE_TYPE_RESTUARANT, "2" is both
	 * MOVE_TYPE_SOLVE and MOVE_TYPE_SHOP, and "3" is both MOVE_TYPE_QRESTAURANT and
	 * MOVE_TYPE_EXPRESS.
	 */
	public static final String MOVE_TYPE_SUBMIT = "1";

	public static final String MOVE_TYPE_SOLVE = "2";

	public static final String MOVE_TYPE_SHOP = "2";

	public static final String MOVE_TYPE_RESTUARANT = "1";

	public static final String MOVE_TYPE_QSHOP = "4";

	public static final String MOVE_TYPE_QRESTAURANT = "3";

	public static final String MOVE_TYPE_QEXPRESS = "5";

	public static final String MOVE_TYPE_EXPRESS = "3";

	/**
	 * Short key names for app version, device type, version type, role, area, city and goods id.
	 */
	public static final String APP_VERSION = "appv";

	public static final String DEVICE_TYPE = "dt";

	public static final String VERSION_TYPE = "vt";

	public static final String USER_ROLE = "role";
	
	public static final String USER_AREA = "area";

	public static final String CITY = "city";

	public static final String GOODS_ID = "goods_id";

	// 外部存储上的临时文件目录
	public static final String SD_CARD_TEMP_DIR = Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ "tempFile"
			+ File.separator;

}
