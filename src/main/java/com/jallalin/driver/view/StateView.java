package com.jallalin.driver.view;

/**
 * A screen told only that its request succeeded.
 */
public interface StateView<T> {
    void success();
}
