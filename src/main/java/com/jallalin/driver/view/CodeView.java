package com.jallalin.driver.view;

/**
 * SMS code screen that also receives the account result.
 */
public interface CodeView<T> extends SendCodeView, EntityView<T> {
}
