// Stand-in for the AMap navigation SDK (it needs a device and AMap's cloud): the page to open.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
