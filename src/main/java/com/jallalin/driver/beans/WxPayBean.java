/*
 * Plain Gson-mapped holder whose public fields carry each value of a WeChat pay order.
 */
package com.jallalin.driver.beans;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order returned by the server.
 */
public class WxPayBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Gson maps the JSON key "package", a reserved Java word, onto this field.
     */
    @SerializedName("package")
    public String packages;
    public String noncestr;
    public String timestamp;
    public String sign;
}
