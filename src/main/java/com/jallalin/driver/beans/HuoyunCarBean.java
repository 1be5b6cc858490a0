/*
 * Holds a selectable item whose isSelected field starts false. As a boxed Boolean it can still be
 * set to null.
 */
package com.jallalin.driver.beans;

public class HuoyunCarBean {
    public int type;
    public Boolean isSelected=false;
    public String name;
    public String img;
    public int id;
}
