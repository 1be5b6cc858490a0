/*
 * Handles the trip-confirmation screen. It fetches a price estimate, submits the final price, and
 * takes the driver off duty. getSendPrice loads a PriceGusuanBean into the KuaicheQuerenView.
 * sendPrice and sendNewPrice both post to send_price; the second one simply leaves out ji_money.
 * shouChucar goes through liseten_car rather than chuShouCar and always sends fr 2 for car_type 2.
 * Each success calls one view callback.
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

public class KuaicheXingchengQuerenPresenter extends BasePresenter<KuaicheQuerenView<PriceGusuanBean>> {
    /**
     * The parameter is named view and hides the field, so the reply is sent to
     * KuaicheXingchengQuerenPresenter.this.view.
     */
    public void getSendPrice(View view, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.get_send_price(new SubscriberRes<PriceGusuanBean>(view) {
            @Override
            public void onSuccess(PriceGusuanBean price) throws AMapException {
                KuaicheXingchengQuerenPresenter.this.view.model(price);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Unlike the home presenters, fr and car_type are fixed here. The caller chooses neither, and
     * success always calls shoucheSuccess.
     */
    public void shouChucar(View v) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("fr", 2);//1是出车 2是收车
        map.put("car_type", 2);//6是代驾 2是快车 5是货运 1是出租车
        HttpUtils.liseten_car(new SubscriberRes(v) {
            @Override
            public void onSuccess(Object o) {
                view.shoucheSuccess();

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Maps the caller's values onto the server's keys: yuanshiMoney goes to ji_money and
     * lichieMoney to round_money. For example, sendPrice(v, "42", 30.0, 5.0, 2.0, 0.0) posts
     * orderId=42, ji_money=30.0, round_money=5.0, wait_money=2.0 and other_money=0.0.
     */
    public void sendPrice(View v, String orderId, double yuanshiMoney, double lichieMoney, double waitMoney, double other_money) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("ji_money", yuanshiMoney);
        map.put("round_money", lichieMoney);
        map.put("wait_money", waitMoney);
        map.put("other_money", other_money);
        HttpUtils.send_price(new SubscriberRes(v) {
            @Override
            public void onSuccess(Object o) {
                KuaicheXingchengQuerenPresenter.this.view.sendPriceSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Posts to the same send_price endpoint, but without ji_money. For example, sendNewPrice(v,
     * "42", 5.0, 2.0, 1.0) sends only orderId, round_money=5.0, wait_money=2.0 and
     * other_money=1.0.
     */
    public void sendNewPrice(View v, String orderId, double lichieMoney, double waitMoney, double other_money) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("round_money", lichieMoney);
        map.put("wait_money", waitMoney);
        map.put("other_money", other_money);
        HttpUtils.send_price(new SubscriberRes(v) {
            @Override
            public void onSuccess(Object o) {
                // Both price submissions end with the same sendPriceSuccess callback, so the view
                // cannot tell which one succeeded.
                KuaicheXingchengQuerenPresenter.this.view.sendPriceSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
