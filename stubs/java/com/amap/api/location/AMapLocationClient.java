// Stand-in for the AMap location SDK (it needs a device and AMap's cloud): reports the position set by system property "amap.location" ("lat,lng", default 35.112240,118.353136 in Linyi) with the nearest place's city and name, on the main looper every 2 s while started.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            String[] s = System.getProperty("amap.location", "35.112240,118.353136").split(",");
            double lat = Double.parseDouble(s[0].trim()), lng = Double.parseDouble(s[1].trim());
            PlaceData.Place p = PlaceData.byDistance(lat, lng).get(0);
            main.postDelayed(this, 2000);
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(lat, lng, p.city, p.name));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            main.post(fix);
        }
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(fix);
    }
}
