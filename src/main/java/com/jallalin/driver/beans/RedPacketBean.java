/*
 * Wraps a single amount, kept as a String rather than a number.
 */
package com.jallalin.driver.beans;

public class RedPacketBean {
    public String amount;
}
