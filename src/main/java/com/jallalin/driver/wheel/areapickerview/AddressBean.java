package com.jallalin.driver.wheel.areapickerview;

/**
 * A province-city-district entry of the area picker (only declared by its caller).
 */
public class AddressBean {
}
