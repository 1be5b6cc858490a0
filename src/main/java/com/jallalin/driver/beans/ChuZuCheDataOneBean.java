/*
 * Pairs two String totals with a duration split into day, hour, min and sec ints.
 */
package com.jallalin.driver.beans;

public class ChuZuCheDataOneBean {
    public String orders_total;
    public String count;
    public ChuZuCheTimeLong time_long;

    /**
     * This is a non-static inner class, so a duration can be created directly only through an
     * outer instance. The four parts are separate fields, and a total must be summed from them by
     * the caller.
     */
    public class ChuZuCheTimeLong{
        public int day;
        public int hour;
        public int min;
        public int sec;
    }

}
