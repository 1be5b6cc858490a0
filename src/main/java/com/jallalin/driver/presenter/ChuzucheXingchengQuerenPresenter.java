/*
 * Serves a confirm screen through a KuaicheQuerenView. getOrderDetail loads the OrderdetailBean
 * for an order, and sendPrice posts four fee fields for that order and calls sendPriceSuccess.
 * shouChucar sends the BaseApp driver id with fixed fr and car_type values to
 * HttpUtils.liseten_car and calls shoucheSuccess. Each call runs on its own, and none triggers
 * another.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.OrderdetailBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.KuaicheQuerenView;

import java.util.HashMap;
import java.util.Map;

public class ChuzucheXingchengQuerenPresenter extends BasePresenter<KuaicheQuerenView<OrderdetailBean>> {


    public void getOrderDetail(View rootView,String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // Details come through HttpUtils.kuaicheOrderDetail, and the bean goes to model unchanged.
        HttpUtils.kuaicheOrderDetail(new SubscriberRes<OrderdetailBean>(rootView) {
            @Override
            public void onSuccess(OrderdetailBean data) throws AMapException {
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    public void     shouChucar(View rootView) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        // fr 2 and car_type 1 are fixed here; DaijiaPriceQuerenPresenter sends the same request to
        // liseten_car with car_type 2.
        map.put("fr",  2);
        map.put("car_type",   1);


        HttpUtils.liseten_car(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                view.shoucheSuccess();
             }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }


    public void sendPrice(View rootView,String orderId,String ji_money,String round_money,String wait_money,String other_money) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // The fees are sent as the strings the caller gives, and nothing here parses them, so any
        // formatting or checking has to happen before this call.
        map.put("ji_money", ji_money);
        map.put("round_money", round_money);
        map.put("wait_money", wait_money);
        map.put("other_money", other_money);
        HttpUtils.send_price(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                // Success carries no data back, since the response body is ignored.
                view.sendPriceSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }
}
