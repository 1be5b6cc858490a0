/*
 * Pairs an XingShiZhengFuYeWordBean under word with a url String, both null until assigned.
 */
package com.jallalin.driver.beans;

public class XingShiZhengFuYeBean {

    public XingShiZhengFuYeWordBean word;
    public String url;
}
