/*
 * Wraps one AMapLocationClient with this object as its listener. Start, restart and stop control
 * it, and each non-null location is forwarded to the LocationCallBack.
 */
package com.jallalin.driver.gaode;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;

/**
 * 高德定位：开始后按定位 SDK 的默认间隔持续定位，直到 stopMapLocation，每次结果交给 LocationCallBack。
 */
public class MapLocationHelper implements AMapLocationListener {
    private final LocationCallBack callBack;
    private final AMapLocationClient client;

    public MapLocationHelper(Context context, LocationCallBack callBack) {
        this.callBack = callBack;
        // Built from the application context, so the client keeps no reference to the passed
        // context.
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationListener(this);
    }

    public void startMapLocation() {
        client.startLocation();
    }

    public void reStartMapLocation() {
        client.stopLocation();
        client.startLocation();
    }

    public void stopMapLocation() {
        client.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null results are dropped, but a non-null one is passed on even if it carries an error
        // code, so the callback must check it. An AMapException from the callback is printed and
        // ignored.
        if (location != null) {
            try {
                callBack.onCallLocationSuccess(location);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }
}
