/*
 * Holds id and status as int and four String fields, all public and unset by default.
 */
package com.jallalin.driver.beans;

public class BanbenBean {
    public int id;
    public String type;
    public String oldversion;
    public String content;
    public String url;
    public int status;
}
