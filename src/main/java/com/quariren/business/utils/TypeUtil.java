/*
 * Trims before parsing, so " 42 " gives 42; null text throws inside the try and also yields zero.
 */
package com.quariren.business.utils;

/**
 * 服务端文本转数字, 空或非法文本为0
 */
public class TypeUtil {

	public static int toInt(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static double toDouble(String value) {
		try {
			return Double.parseDouble(value.trim());
		} catch (Exception e) {
			return 0D;
		}
	}
}
