/*
 * Holds six String fields, the price-named ones included, so any numeric use needs parsing by the
 * caller.
 */
package com.jallalin.driver.beans;

public class ChengJiSelSeatCarBean {
    public String id;
    public String yuan_price;
    public String you_price;
    public String type;
    public String is_ding;
    public String driverId;
}
