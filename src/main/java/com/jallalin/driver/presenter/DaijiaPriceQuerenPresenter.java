/*
 * Handles price confirmation through a KuaicheQuerenView. getSendPrice loads a PriceGusuanBean for
 * an order and hands it to model. sendPrice and sendNewPrice both post fees to
 * HttpUtils.send_price and call sendPriceSuccess. shouChucar sends the BaseApp driver id with fr 2
 * and car_type 2 to HttpUtils.liseten_car and calls shoucheSuccess. The two price methods differ
 * only in that sendNewPrice leaves ji_money out of the request.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.PriceGusuanBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.KuaicheQuerenView;

import java.util.HashMap;
import java.util.Map;

public class DaijiaPriceQuerenPresenter extends BasePresenter<KuaicheQuerenView<PriceGusuanBean>> {


    public void getSendPrice(View rootView, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.get_send_price(new SubscriberRes<PriceGusuanBean>(rootView) {
            @Override
            public void onSuccess(PriceGusuanBean data) throws AMapException {
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }


    public void shouChucar(View rootView) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("fr", 2);
        // car_type is 2 here, while ChuzucheXingchengQuerenPresenter sends 1 to the same endpoint
        // with the same fr.
        map.put("car_type", 2);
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


    public void sendPrice(View rootView, String orderId, double ji_money, double round_money, double wait_money, double other_money) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // The fees are doubles, so they are boxed into the map as Double values before
        // HttpUtils.getMap converts it.
        map.put("ji_money", ji_money);
        map.put("round_money", round_money);
        map.put("wait_money", wait_money);
        map.put("other_money", other_money);
        HttpUtils.send_price(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                view.sendPriceSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }


    public void sendNewPrice(View rootView, String orderId, double round_money, double wait_money, double other_money) {
        // The map has no ji_money key at all, so the server's handling of a missing ji_money
        // applies; calling sendPrice with 0 would instead send an explicit 0.0.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("round_money", round_money);
        map.put("wait_money", wait_money);
        map.put("other_money", other_money);
        HttpUtils.send_price(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                // Both price methods report the same sendPriceSuccess, so the view cannot tell
                // which of them succeeded.
                view.sendPriceSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }
}
