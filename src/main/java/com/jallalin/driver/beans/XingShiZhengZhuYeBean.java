/*
 * Pairs an XingShiZhengZhuYeWordBean under word with a url String, both null until assigned.
 */
package com.jallalin.driver.beans;

public class XingShiZhengZhuYeBean  {


    public XingShiZhengZhuYeWordBean word;
    public String url;

}
