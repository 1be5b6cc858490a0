package com.jallalin.driver.view;

/**
 * Running town-country trip: passengers boarded and terminal reached.
 */
public interface ChengXiangInProcessDrivingView<T> extends EntityView<T> {
    void confirmSuccess();

    void daodaZhongdian();
}
