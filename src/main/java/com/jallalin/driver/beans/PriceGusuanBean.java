/*
 * Price figures as public fields, where ji_price is a String and the other three are doubles.
 */
package com.jallalin.driver.beans;

public class PriceGusuanBean {

    public double hour_price;
    public String ji_price;
    public double xing_money;
    public double total_price;
}
