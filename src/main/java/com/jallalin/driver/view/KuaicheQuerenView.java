package com.jallalin.driver.view;

/**
 * Trip confirmation: the price data, fare sent and car taken off duty.
 */
public interface KuaicheQuerenView<T> extends EntityView<T> {
    void sendPriceSuccess();

    void shoucheSuccess();
}
