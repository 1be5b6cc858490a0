/*
 * Declares no fields or methods, so any instance carries no state.
 */
package com.jallalin.driver.beans;

public class InitBean {
}
