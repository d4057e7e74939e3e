/*
 * Column definition parsed with fastjson. The table looks up each row's value by id and parses
 * width as an integer number of dp.
 */
package com.quariren.business.controls.table;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 表格的列: 标题文字, 数据行中的键, 宽度(dp)
 */
public class TableTitle {

    public String text;

    public String id;

    public String width;

    public static List<TableTitle> parseList(String json) {
        return JSON.parseArray(json, TableTitle.class);
    }
}
