/*
 * Generic reply envelope: status code, texts, typed data and record count.
 */
package com.jallalin.driver.network;

public class BaseEntityRes<T> {
    public int code;
    public String error;
    public String message;
    public T data;
    public String Token;
    public int recordCount;
}
