/*
 * Pairs a url String with a nested words object.
 */
package com.jallalin.driver.beans;

public class JiaShiZhengBean {

    public String url;
    public JiaShiZhengWordBean word;
}
