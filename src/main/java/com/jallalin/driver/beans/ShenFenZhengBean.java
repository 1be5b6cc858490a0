/*
 * Pairs a ShenFenZhengWordBean under word with a url String, and both stay null until assigned.
 */
package com.jallalin.driver.beans;

public class ShenFenZhengBean {
    public ShenFenZhengWordBean word;
    public String url;
}
