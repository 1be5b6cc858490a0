/*
 * Wraps a single public String field and has no other state.
 */
package com.jallalin.driver.beans;

public class CarCorlorBean {
    public String carCorlor;
}
