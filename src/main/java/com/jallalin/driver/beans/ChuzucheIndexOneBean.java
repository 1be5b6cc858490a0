/*
 * Holds an int count, a String total and a split duration.
 */
package com.jallalin.driver.beans;

public class ChuzucheIndexOneBean {

    public int count;
    public String orders_total;
    public TimeLongBean time_long;

    /**
     * This nested class is static, so a TimeLongBean can be created with new on its own, without
     * an enclosing summary instance.
     */
    public static class TimeLongBean {
        public int sec;
        public int min;
        public int hour;
        public int day;
    }


}
