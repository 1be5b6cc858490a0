/*
 * Backs a running-trip screen with three independent requests that share one view. runing fetches
 * the ChengXiangRunningBean list for a given driver and passes it to model.
 * chegnxiang_confirm_geton confirms one order and calls confirmSuccess. stopcar sends the BaseApp
 * driver id with a shift_id and calls daodaZhongdian. None of the methods calls another, so the
 * screen decides their order.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.ChengXiangRunningBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.ChengXiangInProcessDrivingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChengXiangInProcessDrivingPresenter extends BasePresenter<ChengXiangInProcessDrivingView<ArrayList<ChengXiangRunningBean>>> {




    public void runing(View rootView,String driverId) {
        Map<String, Object> map = new HashMap<>();
        // This driver id comes from the caller, unlike stopcar, which reads it from BaseApp.
        map.put("driverId", driverId);
        HttpUtils.runing(new SubscriberRes<ArrayList<ChengXiangRunningBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ChengXiangRunningBean> runningBeans) {
               view.model(runningBeans);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }





    public void chegnxiang_confirm_geton(View rootView,String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.chegnxiang_confirm_geton(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
              // No refreshed list is fetched here; confirmSuccess receives nothing from the
              // response.
              view.confirmSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }



    public void stopcar(View rootView,String shift_id) {
        Map<String, Object> map = new HashMap<>();
        // The driver is taken from BaseApp's current model; only the shift id comes from the
        // caller.
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("shift_id", shift_id);
        HttpUtils.stopcar(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                view.daodaZhongdian();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }
}
