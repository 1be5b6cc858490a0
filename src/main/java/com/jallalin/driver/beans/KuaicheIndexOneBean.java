/*
 * Holds an int count, a String total and a split duration.
 */
package com.jallalin.driver.beans;

public class KuaicheIndexOneBean {

    public int count;
    public String orders_total;
    public TimeLongBean time_long;

    /**
     * This nested class is static, so it can be created without an enclosing KuaicheIndexOneBean.
     */
    public static class TimeLongBean {
        public int sec;
        public int min;
        public int hour;
        public int day;
    }


}
