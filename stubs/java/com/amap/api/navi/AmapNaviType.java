// Stand-in for the AMap navigation SDK (it needs a device and AMap's cloud): the kind of navigation.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
