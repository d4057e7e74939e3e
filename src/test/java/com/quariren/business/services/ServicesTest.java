/*
 * Plain JUnit tests of the service layer, run without Robolectric. They cover session checks
 * against OrderServer, the JSON converters, TypeUtil's parsing, and BusinessFunction's URL and
 * JSON helpers.
 */
package com.quariren.business.services;

import static org.junit.Assert.*;

import com.quariren.business.TestSupport;
import com.quariren.business.entities.OrderDetail;
import com.quariren.business.global.Constants;
import com.quariren.business.jsonconverter.*;
import com.quariren.business.utils.TypeUtil;

import org.junit.Test;

import java.util.*;

public class ServicesTest {

    @Test
    public void checkSidPassesALiveSessionAndRefusesAnUnknownOne() throws Exception {
        TestSupport.startServer();
        // Wrapped in a HashMap, since Map.of maps throw on put.
        Map<String, String> login = new HashMap<>(Map.of(Constants.USER_NAME, "lisi", Constants.USER_PSW, "123456"));
        String sid = UserService.Login(login).get(Constants.USER_SESSION_ID).toString();
        // A sid from a real login checks out with code "0"; an unknown one gets "2".
        assertEquals("0", UserService.CheckSid(new HashMap<>(Map.of(Constants.USER_SESSION_ID, sid))).get("code"));
        assertEquals("2", UserService.CheckSid(new HashMap<>(Map.of(Constants.USER_SESSION_ID, "unknown"))).get("code"));
    }

    @Test
    public void convertersReadTheServersFields() {
        OrderDetail order = new OrderDetailJsonConverter().JsonToObj("{\"odcode\":\"R1\",\"paytp\":\"9\",\"paymny\":\"12.5\",\"gdtol\":\"\"}");
        assertEquals("R1", order.OrderId);
        // Text fields become numbers: "9" gives 9, "12.5" gives 12.5, and the empty "gdtol" gives
        // 0.
        assertEquals(9, order.PayTypeId);
        assertEquals(12.5, order.PayMoney, 0);
        assertEquals(0, order.GoodsNum);
        // An empty object converts to null, and so does the empty array below, rather than giving
        // an empty list.
        assertNull(new OrderDetailJsonConverter().JsonToObj("{}"));
        assertEquals("B", new PromotionJsonConverter().JsonToObjList("[{\"cid\":\"A\"},{\"cid\":\"B\"}]").get(1).SalePromotion);
        assertNull(new PromotionJsonConverter().JsonToObjList("[]"));
        // A numeric ismag of 1 is read back as the text "1".
        assertEquals("1", new BaseInfJsonConverter().JsonToObj("{\"nik\":\"张三\",\"ismag\":1}").IsManager);
    }

    @Test
    public void typeUtilGivesZeroForEmptyOrBadText() {
        assertEquals(42, TypeUtil.toInt(" 42 "));
        // Each of the three adds 0: empty text, null and partly numeric text.
        assertEquals(0, TypeUtil.toInt("") + TypeUtil.toInt(null) + TypeUtil.toInt("4x"));
        assertEquals(3.25, TypeUtil.toDouble("3.25"), 0);
        assertEquals(0, TypeUtil.toDouble("abc"), 0);
    }

    @Test
    public void businessFunctionBuildsUrlsAndJson() throws Exception {
        TestSupport.startServer();
        // The base is the loopback URL that startServer sets, on whatever port the server got.
        assertTrue(BusinessFunction.getFullWSUrl("BzMember/Login").matches("http://127\\.0\\.0\\.1:\\d+/BzMember/Login"));
        // Absolute http and https URLs pass through unchanged.
        assertEquals("http://x/a.png", BusinessFunction.getFullImgUrl("http://x/a.png"));
        assertEquals("https://x/a.png", BusinessFunction.getFullImgUrl("https://x/a.png"));
        assertEquals("https://x/f", BusinessFunction.getFullFileUrl("https://x/f"));
        // A null map gives an empty JSON object.
        assertEquals("{}", BusinessFunction.ToJsonConditions((Map<String, String>) null));
        assertEquals("{\"k\":\"v\"}", BusinessFunction.ToJsonConditions(Map.of("k", "v")));
    }
}
