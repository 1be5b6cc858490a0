package com.jallalin.driver.beans;

/**
 * Pairs an int code, which defaults to 0, with a message string.
 */
public class AuthenticationStateBean {
    public int code;
    public String msg;
}
