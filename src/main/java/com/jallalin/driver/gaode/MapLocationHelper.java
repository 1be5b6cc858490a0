package com.jallalin.driver.gaode;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;

/**
 * 高德定位：每次开始只定位一次（页面每 5 秒调用 reStartMapLocation 再定位），结果交给 LocationCallBack。
 */
public class MapLocationHelper implements AMapLocationListener {
    private final LocationCallBack callBack;
    private final AMapLocationClient client;

    public MapLocationHelper(Context context, LocationCallBack callBack) {
        this.callBack = callBack;
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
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
        if (location != null) {
            try {
                callBack.onCallLocationSuccess(location);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }
}
