/*
 * Handles a single order's detail screen: load the order, cancel it, and confirm that the
 * passenger got on. Each method sends the order id and calls one KuaicheOrderDetailView callback
 * when the request succeeds. Loading uses kuaicheOrderDetail, the same endpoint
 * HuoyunOrderDetailPresenter uses. The confirm step uses confrim_geton.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.OrderdetailBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.view.KuaicheOrderDetailView;

import java.util.HashMap;
import java.util.Map;

public class KuaicheOrderDetailPresenter extends BasePresenter<KuaicheOrderDetailView<OrderdetailBean>> {
    /**
     * The Android View parameter is named view, which hides the presenter's field. The callbacks
     * therefore reach the screen through KuaicheOrderDetailPresenter.this.view.
     */
    public void getOrderDetail(View view, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.kuaicheOrderDetail(new SubscriberRes<OrderdetailBean>(view) {
            @Override
            public void onSuccess(OrderdetailBean orderdetailBean) throws AMapException {
                // AMapException is declared on onSuccess, so errors raised while the view handles
                // the model reach SubscriberRes.
                KuaicheOrderDetailPresenter.this.view.model(orderdetailBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    public void cancelOrder(View view, String orderId, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // refund_reason is sent only when StringUtil.isEmpty rejects the reason. With no reason,
        // the map holds just orderId.
        if (!StringUtil.isEmpty(reason)) map.put("refund_reason", reason);
        HttpUtils.cancel_order_free(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object o) {
                KuaicheOrderDetailPresenter.this.view.cancelOrder();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Calls confirmGeton on the view only after the server accepts the request.
     */
    public void querenShangche(View view, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.confrim_geton(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object o) {
                KuaicheOrderDetailPresenter.this.view.confirmGeton();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
