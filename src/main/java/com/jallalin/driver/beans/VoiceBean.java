/*
 * One record with content text, an int id and type, and a separate String type_1.
 */
package com.jallalin.driver.beans;

public class VoiceBean {
    public String content;
    public int id;
    public int type;
    public String type_1;
}
