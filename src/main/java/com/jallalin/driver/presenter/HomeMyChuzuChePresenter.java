/*
 * Runs a taxi home list: pages of taxi orders, going on or off duty, and grabbing an order, all
 * reported to a HomeChuzucheView. getList calls the same taxiIndex endpoint as
 * HomeChuZuChePresenter. Instead of converting the reply, it appends the order_list to the list
 * and passes the ChuzucheIndexBean to model as it is. The driver id in every request, and the
 * list's car_type, are read from BaseApp's model.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.ChuzucheIndexBean;
import com.jallalin.driver.beans.ChuzucheIndexOrderListBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.HomeChuzucheView;

import java.util.HashMap;
import java.util.Map;

public class HomeMyChuzuChePresenter extends MyListPresenter<HomeChuzucheView<ChuzucheIndexOrderListBean,ChuzucheIndexBean>> {
    @Override
    public void getList(View v, int page, int size, Object o) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("car_type", BaseApp.getModel().getCar_type());
        map.put("page",page);
        map.put("size",size);
        view.showProgress();
        HttpUtils.taxiIndex(new SubscriberRes<ChuzucheIndexBean>(v) {
            @Override
            public void onSuccess(ChuzucheIndexBean indexBean) {
                view.hideProgress();
                // order_list must be present in the reply. A page of 5 orders calls addNews(list,
                // 5) and then model with the same bean.
                view.addNews(indexBean.order_list,indexBean.order_list.size());
                view.model(indexBean);
            }

            @Override
            public void onCompleted() {
                // This hides progress a second time after a normal reply, and also clears it when
                // onSuccess was not reached.
                view.hideProgress();
                super.onCompleted();

            }
        }, HttpUtils.getMap(map));
    }

    public void shouChucar(View v,int fr) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("fr", fr);
        // car_type is sent as the fixed value 1 here, while getList sends the model's car type.
        map.put("car_type", 1);
        HttpUtils.chuShouCar(new SubscriberRes(v) {
            @Override
            public void onSuccess(Object o) {
                // fr 1 calls chuche and fr 0 calls shouche. Any other fr is sent but changes
                // nothing on screen.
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
        // The order grab uses the key driver_id, while the other requests send driverId.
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
