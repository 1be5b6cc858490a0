/*
 * An empty type with no fields or methods, carrying no data.
 */
package com.jallalin.driver.beans;

public class ShuaxinBean {
}
