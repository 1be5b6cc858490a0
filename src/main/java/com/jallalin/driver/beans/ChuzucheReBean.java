/*
 * Holds one point as separate lng and lat Strings, the same shape as LatLngBean.
 */
package com.jallalin.driver.beans;

public class ChuzucheReBean {

    public String lng;
    public String lat;
}
