/*
 * Checks whether two timestamp strings fall on the same calendar date by comparing their date
 * prefixes.
 */
package com.zaltatro.utils;

/**
 * 日期工具类
 */
public class CalendarUtil {

	/**
	 * 开始和结束时间是否在同一天内（yyyy-MM-dd开头的时间字符串），是则按小时统计，否则按天统计
	 *
	 * @param start
	 * @param end
	 * @return 同一天返回true，为空或跨天返回false
	 */
	public static boolean judgeDay(String start, String end) {
		if (Utils.isEmpty(start) || Utils.isEmpty(end) || start.length() < 10 || end.length() < 10) {
			return false;
		}
		// Only the first ten characters are compared, so two strings that differ only in their
		// time part return true.
		return start.substring(0, 10).equals(end.substring(0, 10));
	}
}
