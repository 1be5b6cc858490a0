/*
 * Holds a url and an int flg, and only flg has a getter and setter.
 */
package com.jallalin.driver.beans;

public class WebViewBean {
    public String url;
    public int flg;

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }
}
