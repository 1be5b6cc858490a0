package com.jallalin.driver.view;

/**
 * A screen that sends an SMS code and has it checked.
 */
public interface SendCodeView {
    void sendSuccess();

    void yanzhengSuccess();
}
