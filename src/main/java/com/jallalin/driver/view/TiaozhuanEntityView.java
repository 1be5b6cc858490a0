package com.jallalin.driver.view;

/**
 * Login screen: tiaozhuan gets the account of a reply 20001 (new account, one more step).
 */
public interface TiaozhuanEntityView<T> extends CodeView<T> {
    void tiaozhuan(T data);
}
