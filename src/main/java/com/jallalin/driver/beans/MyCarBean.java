/*
 * Holds car details as Strings, plus an int driverId that defaults to 0.
 */
package com.jallalin.driver.beans;

public class MyCarBean {
    public String car_type;
    public String carnumber;
    public String car_img_45;
    public String add_time;
    public int driverId;
}
