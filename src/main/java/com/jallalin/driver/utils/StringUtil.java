/*
 * Small string helpers for null-aware emptiness, Gson JSON output, whitespace removal and masking
 * the middle of phone numbers.
 */
package com.jallalin.driver.utils;

import com.google.gson.Gson;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }

    /** Strips spaces, tabs and line breaks; null gives "". */
    public static String replaceBlank(String s) {
        return s == null ? "" : s.replaceAll("\\s*|\t|\r|\n", "");
    }

    /** 13812345678 becomes 138****5678; shorter numbers are kept. */
    public static String getHidenTel(String tel) {
        if (tel == null || tel.length() < 11) {
            return tel;
        }
        // The first three characters and everything from index 7 are kept, so a 12-character
        // number keeps its last five.
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }
}
