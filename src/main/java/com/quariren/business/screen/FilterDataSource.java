/*
 * Builds the string lists for the month filter and the salesman filter.
 */
package com.quariren.business.screen;

import com.quariren.business.entities.Salesman;
import com.quariren.business.services.UserCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 筛选列表的内容
 */
public class FilterDataSource {

    /**
     * 日期: 本月及之前的十一个月, yyyy-MM
     */
    public static List<String> createMonthFilterItems() {
        List<String> items = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            items.add(sdf.format(calendar.getTime()));
            // Stepping back a month also rolls the year. A day past the end of the shorter month
            // is clamped, so no month is skipped.
            calendar.add(Calendar.MONTH, -1);
        }
        return items;
    }

    /**
     * 业务员: 全部及 UserCache.SalesmanList 的姓名
     */
    public static List<String> createSalesmanFilterItems() {
        List<String> items = new ArrayList<String>();
        // Index 0 is 全部, so a chosen position p of 1 or more matches SalesmanList entry p - 1.
        items.add("全部");
        for (Salesman salesman : UserCache.SalesmanList) {
            items.add(salesman.SalesmanName);
        }
        return items;
    }
}
