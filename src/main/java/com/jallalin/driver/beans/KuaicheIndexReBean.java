/*
 * Holds one point as lng and lat Strings.
 */
package com.jallalin.driver.beans;

public class KuaicheIndexReBean {

    public String lng;
    public String lat;
}
