package com.jallalin.driver.beans;

/**
 * A pushed order event: the order and a type code, read by the homes and detail screens.
 */
public class OrderEvent {
    public OrderdetailBean orderData;
    public int type;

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
