package com.jallalin.driver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are "yyyy-MM-dd HH:mm:ss" (also read: without seconds, a bare date, or unix seconds).
 */
public class DateUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    private static Date parse(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        if (s.matches("\\d{10}")) {
            return new Date(Long.parseLong(s) * 1000);
        }
        for (String p : new String[]{FULL, "yyyy-MM-dd HH:mm", DAY, "yyyyMMdd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                f.setLenient(false);
                return f.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Reformats a server time; text that is not a time is returned as it is. */
    public static String StringToString(String time, String format) {
        Date d = parse(time);
        return d == null ? (time == null ? "" : time) : dateToString(d, format);
    }

    public static String stringTostring(String time, String format) {
        return StringToString(time, format);
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static String longToString(long millis, String format) {
        return dateToString(new Date(millis), format);
    }

    /** The time plus the minutes, as "yyyy-MM-dd HH:mm:ss". */
    public static String addDateMinute(String time, int minutes) {
        Date d = parse(time);
        return d == null ? time : dateToString(new Date(d.getTime() + minutes * 60000L), FULL);
    }

    /** "yyyy-MM-dd" of the day after. */
    public static String getNextDay(String day) {
        return addDays(day, 1);
    }

    public static String getPreDay(String day) {
        return addDays(day, -1);
    }

    private static String addDays(String day, int n) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(day));
        c.add(Calendar.DAY_OF_MONTH, n);
        return dateToString(c.getTime(), DAY);
    }
}
