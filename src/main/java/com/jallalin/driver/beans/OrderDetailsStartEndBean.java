/*
 * Pairs a distance String with a time String.
 */
package com.jallalin.driver.beans;

public class OrderDetailsStartEndBean {
    public String juli;  //距离
    public String time;

}
