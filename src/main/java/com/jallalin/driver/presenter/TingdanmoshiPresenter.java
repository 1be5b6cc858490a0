/*
 * Sends the driver's chosen order-listening settings to the server in one liseten_car request and
 * tells the StateView once the server accepts them.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.StateView;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves the listen mode (listen_car) into the driver's record under the names driverXiang returns them with
 * (listen_type, shun_address, shun_lat, shun_lng, starttime, endtime, is_auto).
 */
public class TingdanmoshiPresenter extends BasePresenter<StateView> {
    /**
     * The driver id comes from the app's model and the other arguments go into the map unchanged;
     * the map passes through HttpUtils.getMap before the request, and view.success() runs from the
     * subscriber's onSuccess.
     */
    public void tingdan(View rootView, int listen_type, String address, String lat, String lng, String startTime, String endTime, int is_auto) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("listen_type", listen_type);
        map.put("shun_address", address);
        map.put("shun_lat", lat);
        map.put("shun_lng", lng);
        map.put("starttime", startTime);
        map.put("endtime", endTime);
        map.put("is_auto", is_auto);
        HttpUtils.liseten_car(new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object o) {
                view.success();
            }
        }, HttpUtils.getMap(map));
    }
}
