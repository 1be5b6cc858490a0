package com.jallalin.driver.beans;

/**
 * EventBus event about the duty state: 1 or 2 tell the homes that the car was collected.
 */
public class EventBean {
    public int type;

    public void setType(int type) {
        this.type = type;
    }
}
