/*
 * One ranking row holding a member id, image_head, nickName, a double money2 and rownum.
 */
package com.jallalin.driver.beans;

public class PaihangBean {
    public String image_head;
    public String nickName;
    public int memberId;
    public double money2;
    public int rownum;
}
