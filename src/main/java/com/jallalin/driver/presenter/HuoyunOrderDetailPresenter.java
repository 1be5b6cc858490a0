/*
 * Carries one freight order through its steps on a detail screen: load the order, cancel it, mark
 * it as yiquhuo, and mark it as yisongda. Each method sends only the order id, plus an optional
 * reason for cancelling. Each calls one HuoyunOrderDetailView callback when the request succeeds.
 * Loading shares kuaicheOrderDetail with KuaicheOrderDetailPresenter, and yiquhuo shares
 * confrim_geton with its confirm step.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.OrderdetailBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.view.HuoyunOrderDetailView;

import java.util.HashMap;
import java.util.Map;

public class HuoyunOrderDetailPresenter extends BasePresenter<HuoyunOrderDetailView<OrderdetailBean>> {
    /**
     * The parameter named view hides the presenter's view field. That is why the callbacks below
     * write HuoyunOrderDetailPresenter.this.view; a bare view would refer to the Android View.
     */
    public void getOrderinfo(View view, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.kuaicheOrderDetail(new SubscriberRes<OrderdetailBean>(view) {
            @Override
            public void onSuccess(OrderdetailBean orderdetailBean) throws AMapException {
                // onSuccess may throw AMapException, so the view's model handling is allowed to
                // raise it back into SubscriberRes.
                HuoyunOrderDetailPresenter.this.view.model(orderdetailBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Cancels an order. The reason is optional: an empty or null reason, as judged by
     * StringUtil.isEmpty, leaves refund_reason out of the request entirely.
     */
    public void cancelOrder(View view, String orderId, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        if (!StringUtil.isEmpty(reason)) map.put("refund_reason", reason);
        HttpUtils.cancel_order_free(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object o) {
                HuoyunOrderDetailPresenter.this.view.cancelOrder();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Sends the order id to confrim_geton. Only after the server accepts does the view's yiquhuo
     * callback run.
     */
    public void yiquhuo(View view, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.confrim_geton(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object o) {
                HuoyunOrderDetailPresenter.this.view.yiquhuo();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Sends the order id to come_end_place and calls yisongda on the view once the request
     * succeeds.
     */
    public void yisongda(View view, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.come_end_place(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object o) {
                HuoyunOrderDetailPresenter.this.view.yisongda();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
