package com.jallalin.driver.beans;

/**
 * One certified service type offered on the identity choice screen.
 */
public class ChexingBean {
    public int type;
    public String name;
    public boolean isChecked;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
