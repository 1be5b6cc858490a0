/*
 * Pairs an int code and a message with data kept as a plain String, so any nested content stays
 * unparsed.
 */
package com.jallalin.driver.beans;

public class BaseBean {
    public int code;
    public String message;
    public String data;
}
