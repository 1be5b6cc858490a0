package com.jallalin.driver.view;

import com.jallalin.driver.base.BaseView;

/**
 * A screen that shows one result of type T.
 */
public interface EntityView<T> extends BaseView {
    void model(T data);
}
