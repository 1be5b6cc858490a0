/*
 * Holds one string mapped from the Gson key return, which is a Java keyword and cannot be a field
 * name.
 */
package com.jallalin.driver.beans;

import com.google.gson.annotations.SerializedName;

public class AliPayBean {
    @SerializedName("return")
    public String returnX;
}
