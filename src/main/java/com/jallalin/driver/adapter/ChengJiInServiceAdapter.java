/*
 * Declares an empty class with no fields or methods.
 */
package com.jallalin.driver.adapter;

public class ChengJiInServiceAdapter {
}
