package com.jallalin.driver.network;

/**
 * App-wide settings and shared state.
 */
public class Const {
    /** The server; the server stand-in listens here by default. */
    public static String BASE_URL = "http://127.0.0.1:8360/";
    /** Service type: 0 taxi, 1 express, 2 intercity, 3 town-country, 4 freight, 5 designated driver, 6 diversion. */
    public static int chexing;
    /** City of the latest location fix. */
    public static String cityName;
    /** The order's destination as first loaded, to notice a changed destination. */
    public static String oldAddress;
}
