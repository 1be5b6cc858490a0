/*
 * Serializes any object to JSON with a fresh default Gson.
 */
package com.jallalin.driver.utils;

import com.google.gson.Gson;

public class JsonUtils {

    public static String serialize(Object o) {
        return new Gson().toJson(o);
    }
}
