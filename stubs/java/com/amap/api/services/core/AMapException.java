// Stand-in for the AMap search SDK (it needs AMap's cloud): the search error type and its success code.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
