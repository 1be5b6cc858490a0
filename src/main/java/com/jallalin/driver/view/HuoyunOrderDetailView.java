package com.jallalin.driver.view;

import com.amap.api.services.core.AMapException;

/**
 * Freight order detail: the order, its cancel, goods picked up and delivered.
 */
public interface HuoyunOrderDetailView<T> {
    void model(T data) throws AMapException;

    void cancelOrder();

    void yiquhuo();

    void yisongda();
}
