/*
 * Drives a home screen with three requests sharing one HomeChengXiangCheView. notstart loads a
 * ChengXiangShouYeBean for a driver and day and hands it to model. shouChucar sends fr with
 * car_type 4 to chuShouCar and calls chuche or shouche depending on fr. startcar sends a driver id
 * and shift_id to HttpUtils.startcar and calls starcar. None of the methods calls another.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.ChengXiangShouYeBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.HomeChengXiangCheView;

import java.util.HashMap;
import java.util.Map;

public class HomeChengXiangPresenter extends BasePresenter<HomeChengXiangCheView<ChengXiangShouYeBean>> {


    /**
     * driverId comes from the caller here, while shouChucar reads it from BaseApp. time is the
     * day the home shows.
     */
    public void notstart(View rootView,String driverId,String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", driverId);
        map.put("time", time);
        HttpUtils.notstart(new SubscriberRes<ChengXiangShouYeBean>(rootView) {
            @Override
            public void onSuccess(ChengXiangShouYeBean chengXiangShouYeBean) {
                // The bean goes to model as received, so the view holds the only copy of this
                // day's state.
                view.model(chengXiangShouYeBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }


    public void shouChucar(View rootView, final int fr) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("fr", fr);
        // car_type 4 separates this request from the one HomeChengJiPresenter sends to chuShouCar
        // with car_type 3.
        map.put("car_type", 4);
        HttpUtils.chuShouCar(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                // With fr 1 the view gets chuche and with 0 shouche; other values reach the server
                // but call neither method.
                if (fr == 1)
                    view.chuche();
                else if (fr == 0)
                    view.shouche();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }


    public void startcar(View rootView, String driverId, String shift_id) {
        Map<String, Object> map = new HashMap<>();
        // Both ids come from the caller here, and nothing is read from BaseApp.
        map.put("driverId", driverId);
        map.put("shift_id", shift_id);
        HttpUtils.startcar(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                // starcar receives no data, so the view gets no new state from this call; any
                // refresh would have to go through notstart.
                view.starcar();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }


}
