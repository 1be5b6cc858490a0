/*
 * One region entry in which district_id, level and pid are ints and district is a String.
 */
package com.jallalin.driver.beans;

public class ProvinceBean {
    public int district_id;
    public String district;
    public int level;
    public int pid;
}
