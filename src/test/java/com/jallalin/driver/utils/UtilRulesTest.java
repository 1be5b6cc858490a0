/*
 * Pins down the outputs of the date, money and phone helpers.
 */
package com.jallalin.driver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that the screens' dates, money and phone checks rest on. */
public class UtilRulesTest {

    @Test
    public void serverTimesAreReformattedAndOtherTextIsKept() {
        assertEquals("08:05", DateUtil.StringToString("2026-12-16 08:05:00", "HH:mm"));
        assertEquals("12月16日 08:05", DateUtil.StringToString("2026-12-16 08:05", "MM月dd日 HH:mm"));
        assertEquals("2026-12-16", DateUtil.StringToString("20261216", "yyyy-MM-dd"));
        assertEquals("长期", DateUtil.StringToString("长期", "yyyyMMdd"));
        assertEquals("", DateUtil.StringToString(null, "HH:mm"));
    }

    @Test
    public void minutesAndDaysCrossDayMonthAndYearEnds() {
        // 23:50 plus 15 minutes rolls past midnight into the next year, giving 00:05 on 1 January
        // 2027. 2028 is a leap year, so 28 February is followed by the 29th.
        assertEquals("2027-01-01 00:05:00", DateUtil.addDateMinute("2026-12-31 23:50:00", 15));
        assertEquals("2028-02-29", DateUtil.getNextDay("2028-02-28"));
        assertEquals("2026-03-01", DateUtil.getNextDay("2026-02-28"));
        assertEquals("2026-02-28", DateUtil.getPreDay("2026-03-01"));
    }

    @Test
    public void moneyHasTwoDecimals() {
        // Always two decimals: 12.5 gives 12.50, and the int 3 widens to a double and gives 3.00.
        assertEquals("12.50", ToolsUtils.getDoubleVlaue(12.5));
        assertEquals("3.00", ToolsUtils.getDoubleVlaue(3));
        assertEquals("0.10", ToolsUtils.getDoubleVlaue(0.1));
    }

    @Test
    public void onlyChineseMobileNumbersPass() {
        assertTrue(TextUtil.isMobile("13812345678"));
        assertTrue(TextUtil.isMobile("19912345678"));
        // A second digit of 2 is rejected, 10 and 12 digits fail, and null gives false rather than
        // throwing.
        assertFalse(TextUtil.isMobile("12812345678"));
        assertFalse(TextUtil.isMobile("1381234567"));
        assertFalse(TextUtil.isMobile("138123456789"));
        assertFalse(TextUtil.isMobile(null));
        // The first three and last four digits stay, and the four in between become stars.
        assertEquals("138****5678", StringUtil.getHidenTel("13812345678"));
    }
}
