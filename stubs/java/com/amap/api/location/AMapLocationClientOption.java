// Stand-in for the AMap location SDK (it needs a device and AMap's cloud): one fix per start, or one every 2 s.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
