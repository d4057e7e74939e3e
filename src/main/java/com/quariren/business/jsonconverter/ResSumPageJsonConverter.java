package com.quariren.business.jsonconverter;

/**
 * 分页信息: pgi 页码、pgc 页数
 */
public class ResSumPageJsonConverter extends ResSumJsonConverter {
}
