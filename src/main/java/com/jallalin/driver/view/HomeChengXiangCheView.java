package com.jallalin.driver.view;

/**
 * Intercity and town-country home: index data, duty changes and departure.
 */
public interface HomeChengXiangCheView<T> extends EntityView<T> {
    void success();

    void chuche();

    void shouche();

    void starcar();
}
