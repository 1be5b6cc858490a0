/*
 * One message record with a numeric id, and with type, title, content and addtime kept as Strings.
 */
package com.jallalin.driver.beans;

public class SystemNewsBean {
    public int id;
    public String type;
    public String title;
    public String content;
    public String addtime;
}
