/*
 * Sends the taxi driver's home-screen requests through HttpUtils: the home data, going on or off
 * duty, and the car's position and heading. Each method fills a parameter map, passes it through
 * HttpUtils.getMap, and gives HttpUtils a SubscriberRes built on the caller's Android View; its
 * onSuccess runs with the parsed reply. Only taxiIndex hands data to the EntityView. The duty call
 * answers with a toast, and the position call does not read the reply.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.ChuzucheIndexBean;
import com.jallalin.driver.beans.HomeChuZuCheBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class HomeChuZuChePresenter extends BasePresenter<EntityView<HomeChuZuCheBean>> {
    /**
     * Requests one page of taxi home data for the given driver and car type. For example, page 2
     * and size 10 are sent as page=2 and size=10, next to the driverId and car_type strings passed
     * in by the caller.
     */
    public void taxiIndex(View v, String driverId, String car_type, int page,
                          int size) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("driverId", driverId);
        map.put("car_type", car_type);
        map.put("page",page);
        map.put("size",size);
        HttpUtils.taxiIndex(new SubscriberRes<ChuzucheIndexBean>(v) {
            @Override
            public void onSuccess(ChuzucheIndexBean data) {
                // the reply read into the screen's bean: the same fields, ids as strings
                view.model(new Gson().fromJson(new Gson().toJson(data), HomeChuZuCheBean.class));
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * fr is sent as a string. On success a toast appears only for "1" or "2"; any other fr still
     * sends the request but shows nothing.
     */
    public void chuShouCar(View v, String driverId, String fr, String car_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", driverId);
        map.put("fr", fr);//1是出车 2是收车
        map.put("car_type", car_type);
        HttpUtils.chuShouCar(new SubscriberRes(v) {
            @Override
            public void onSuccess(Object o) {
                if ("1".equals(fr)){
                    ToolsUtils.showToastSuccess(view.getContext(),"出车成功");
                }else
                if ("2".equals(fr)){
                    ToolsUtils.showToastSuccess(view.getContext(),"收车成功");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }


    /**
     * Sends the car's position and heading. The driver id is read from BaseApp's shared model, not
     * from the caller, so that model must be loaded before this runs. The empty onSuccess means
     * the server's reply is not used.
     */
    public void updateLatlng(View v, double lat, double lng, float direction) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("car_direction", direction);
        HttpUtils.updateLatlng(new SubscriberRes(v) {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
