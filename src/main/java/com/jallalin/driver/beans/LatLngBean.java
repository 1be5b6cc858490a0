/*
 * Holds one point as lng and lat Strings, so coordinates need parsing before numeric use.
 */
package com.jallalin.driver.beans;

public class LatLngBean {
    public String lng;
    public String lat;
}
