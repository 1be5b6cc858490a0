/*
 * Holds driver details as six String fields.
 */
package com.jallalin.driver.beans;

public class OrderDetailsDriverBean {
    public String nickName;
    public String image_head;
    public String tel;
    public String carnumber;
    public String sex;
    public String money;
}
