/*
 * Drives a home screen with two requests. driverCityList loads a ChengJiShouYeBean for a driver
 * and time and passes it to model. shouChucar sends fr with car_type 3 to HttpUtils.chuShouCar,
 * then calls chuche or shouche depending on fr.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.ChengJiShouYeBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.HomeChengXiangCheView;

import java.util.HashMap;
import java.util.Map;

public class HomeChengJiPresenter extends BasePresenter<HomeChengXiangCheView<ChengJiShouYeBean>> {


    public void shouChucar(View rootView, final int fr) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("fr", fr);
        // car_type 3 is fixed for this presenter, and only fr varies between calls.
        map.put("car_type", 3);
        HttpUtils.chuShouCar(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                // fr is final so the callback can read it. With 1 the view gets chuche and with 0
                // shouche, while any other value reaches the server and notifies neither.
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


    public void driverCityList(View rootView,String driverId,String time) {
        Map<String, Object> map = new HashMap<>();
        // driverId is taken from the caller here, while shouChucar reads it from BaseApp.
        map.put("driverId", driverId);
        map.put("time", time);
        HttpUtils.driverCityList(new SubscriberRes<ChengJiShouYeBean>(rootView) {
            @Override
            public void onSuccess(ChengJiShouYeBean chengJiShouYeBean) {
              view.model(chengJiShouYeBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }
}
