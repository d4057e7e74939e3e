/*
 * Holds the text of one footer cell. parseList reads a JSON array of objects with a text key into
 * a list.
 */
package com.quariren.business.controls.table;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 表尾的格子, 与列一一对应
 */
public class TableFoot {

    public String text;

    public static List<TableFoot> parseList(String json) {
        return JSON.parseArray(json, TableFoot.class);
    }
}
