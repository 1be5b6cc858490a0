/*
 * Base presenter that keeps the view handed to attachView for subclasses.
 */
package com.jallalin.driver.base;

public abstract class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
