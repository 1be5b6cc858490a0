// Stand-in for the AMap navigation SDK (it needs a device and AMap's cloud): no navigation runs here, so no navigation position is ever reported.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
