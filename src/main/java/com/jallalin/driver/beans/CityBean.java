/*
 * Holds a district name with three int fields that default to 0 when unset.
 */
package com.jallalin.driver.beans;

public class CityBean {
    public int district_id;
    public int pid;
    public int level;
    public String district;
}
