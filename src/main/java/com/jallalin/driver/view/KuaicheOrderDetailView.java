package com.jallalin.driver.view;

import com.amap.api.services.core.AMapException;

/**
 * Order detail screen: the order, its cancel, boarding and end of trip.
 */
public interface KuaicheOrderDetailView<T> {
    void model(T data) throws AMapException;

    void cancelOrder();

    void confirmGeton();

    void finishXingcheng();
}
