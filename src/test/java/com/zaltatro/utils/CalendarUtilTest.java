/*
 * judgeDay is expected to be true only when both strings name the same date, with or without a
 * time; a null or empty string gives false.
 */
package com.zaltatro.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CalendarUtilTest {

	@Test
	public void sameDayOnlyWhenBothBoundsFallOnOneDate() {
		assertTrue(CalendarUtil.judgeDay("2026-12-01 00:00:00", "2026-12-01 23:59:59"));
		assertTrue(CalendarUtil.judgeDay("2026-12-01", "2026-12-01"));
		assertFalse(CalendarUtil.judgeDay("2026-12-01 00:00:00", "2026-12-02 00:00:00"));
		assertFalse(CalendarUtil.judgeDay(null, "2026-12-01"));
		assertFalse(CalendarUtil.judgeDay("", ""));
	}
}
