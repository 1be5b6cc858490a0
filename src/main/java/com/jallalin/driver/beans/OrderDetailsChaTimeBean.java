/*
 * Splits a duration into day, hour, min and sec Strings, so callers must parse each part before
 * adding them up.
 */
package com.jallalin.driver.beans;

public class OrderDetailsChaTimeBean {
    public String sec;  //秒
    public String min;
    public String hour;
    public String day;
}
