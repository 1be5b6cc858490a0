/*
 * Sends a record id and an order id to HttpUtils.cityDownCar and, once the SubscriberRes bound to
 * rootView reports success, tells the attached StateView success.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class ChengJiInServicePresenter extends BasePresenter<StateView> {
    public void cityDownCar(View rootView,String id,String orderId) {
        Map<String, Object> map = new HashMap<>();
        // Both ids go out unchanged, and HttpUtils.getMap converts the map just before sending;
        // the response body itself is ignored.
        map.put("id", id);
        map.put("orderId", orderId);
        HttpUtils.cityDownCar(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
             view.success();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }


}
