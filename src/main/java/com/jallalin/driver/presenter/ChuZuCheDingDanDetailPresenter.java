/*
 * Fetches one order's details by order id through HttpUtils.orderDetails and passes the
 * OrderDetailsBean to the EntityView's model, as a single request with no follow-up.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.OrderDetailsBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ChuZuCheDingDanDetailPresenter extends BasePresenter<EntityView<OrderDetailsBean>> {


    public void orderDetails(View rootView, String orderId) {
        Map<String, Object> map = new HashMap<>();
        // The order id is the only parameter; no driver id is added.
        map.put("orderId", orderId);
        HttpUtils.orderDetails(new SubscriberRes<OrderDetailsBean>(rootView) {
            @Override
            public void onSuccess(OrderDetailsBean orderDetailsBean) throws AMapException {
               // The bean is passed straight to the view with no checks, so the view decides how
               // to show missing fields.
               view.model(orderDetailsBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
