/*
 * Holds string fields for a payload. Two of them use SerializedName because package and return are
 * Java keywords and cannot be field names.
 */
package com.jallalin.driver.beans;

import com.google.gson.annotations.SerializedName;

public class AuthenticationTijiaoBean {
    public String appid;
    public String noncestr;
    public String prepayid;
    @SerializedName("package")
    public String packages;
    public String partnerid;
    @SerializedName("return")
    public String returns;
    public String sign;
    public String timestamp;
}
