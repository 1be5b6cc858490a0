/*
 * Wraps a single token String, which is null until assigned.
 */
package com.jallalin.driver.beans;

public class TokenBean {
    public String token;
}
