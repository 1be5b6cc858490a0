package com.jallalin.driver.view;

/**
 * Home screen with an order pool of E, the index data T, duty changes and grabbing.
 */
public interface HomeKuaicheView<E, T> extends ArrayView<E>, EntityView<T> {
    void success();

    void chuche();

    void shouche();
}
