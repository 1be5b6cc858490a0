/*
 * Holds two counts and two prices, all as Strings.
 */
package com.jallalin.driver.beans;

public class MyTeamCountBean {
    public String count1;
    public String count2;
    public String price1;
    public String price2;
}
