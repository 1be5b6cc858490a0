// Stand-in for the AMap search SDK (it needs AMap's cloud): suggests places of the place data whose name, city or district holds the keyword.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the place list by plain substring on the main looper, with no ranking; the city limit
 * passes when either city name starts with the other.
 */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                String k = query.keyword, c = query.city;
                for (PlaceData.Place p : PlaceData.all()) {
                    boolean inCity = !query.cityLimit || c == null || p.city.startsWith(c) || c.startsWith(p.city);
                    if (inCity && (p.name.contains(k) || p.city.contains(k) || p.district.contains(k))) {
                        tips.add(new Tip(p.name, p.city + p.district, new LatLonPoint(p.lat, p.lng)));
                    }
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
