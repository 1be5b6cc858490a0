package com.jallalin.driver.view;

/**
 * Taxi home screen: the same callbacks as the express-car home.
 */
public interface HomeChuzucheView<E, T> extends HomeKuaicheView<E, T> {
}
