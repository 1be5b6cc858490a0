/*
 * Runs the home screen for car_type 2 drivers. Every request takes the driver id from BaseApp's
 * model. getList also takes car_type from that model and asks kuaiche_index for one page. The
 * page's order_list is added to the HomeKuaicheView, followed by the whole bean. shouChucar sends
 * a fixed car_type of 2 with the caller's fr. qiangdan grabs an order. Each call reports back
 * through one view callback.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.KuaicheIndexBean;
import com.jallalin.driver.beans.KuaicheIndexOrderListBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.HomeKuaicheView;

import java.util.HashMap;
import java.util.Map;

public class HomeKuaiPresenter extends MyListPresenter<HomeKuaicheView<KuaicheIndexOrderListBean,KuaicheIndexBean>> {
    @Override
    public void getList(View v, int page, int size, Object o) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        // Unlike shouChucar's fixed car_type, the list request uses whatever car type the model
        // holds, so the list follows the logged-in driver's type.
        map.put("car_type", BaseApp.getModel().getCar_type());
        map.put("page",page);
        map.put("size",size);
        view.showProgress();
        HttpUtils.kuaiche_index(new SubscriberRes<KuaicheIndexBean>(v) {
            @Override
            public void onSuccess(KuaicheIndexBean indexBean) {
                view.hideProgress();
                // The reply's order_list must be non-null. Its length is the count of added rows,
                // for example 0 when the page is empty.
                view.addNews(indexBean.order_list,indexBean.order_list.size());
                view.model(indexBean);
            }

            @Override
            public void onCompleted() {
                // Progress is also hidden on completion, so the indicator goes away even if no
                // page was delivered through onSuccess.
                view.hideProgress();
                super.onCompleted();

            }
        }, HttpUtils.getMap(map));
    }

    public void shouChucar(View v,int fr) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("fr", fr);
        map.put("car_type", 2);//6是代驾 2是快车 5是货运 1是出租车
        HttpUtils.chuShouCar(new SubscriberRes(v) {
            @Override
            public void onSuccess(Object o) {
                // Only fr 1 and fr 0 lead to a view change; other values are sent without one.
                if (fr == 1){
                    view.chuche();
                }else if (fr == 0)
                    view.shouche();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    public void qiangdan(View v, int orderId) {
        Map<String, Object> map = new HashMap<>();
        // The grab call keys the driver as driver_id, which differs from driverId in the other
        // maps.
        map.put("driver_id", BaseApp.getModel().getDriverId());
        map.put("orderId", orderId);
        HttpUtils.chuzucheQiangdan(new SubscriberRes(v) {
            @Override
            public void onSuccess(Object o) {
                view.success();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
