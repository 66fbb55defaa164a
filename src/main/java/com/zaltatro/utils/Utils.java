/*
 * Null-safe checks for empty strings and nonzero integers.
 */
package com.zaltatro.utils;

/**
 * 通用工具类
 */
public class Utils {

	/**
	 * 字符串为null或""
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 数字不为null且不为0
	 */
	public static boolean isNotZero(Integer num) {
		// A null value counts as zero, so it returns false.
		return num != null && num.intValue() != 0;
	}
}
