/*
 * Carries an order bean together with an int type.
 */
package com.jallalin.driver.beans;

public class BiangengEvent {
    public OrderdetailBean orderData;
    public int type;

    /**
     * The getters and setters only wrap the public fields, so direct field access and the
     * accessors reach the same state.
     */
    public OrderdetailBean getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderdetailBean orderData) {
        this.orderData = orderData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
