/*
 * Pages through one driver's order list. getList sends the driver id and car type from BaseApp
 * together with the page number and page size to HttpUtils.chengjiOrderList. It shows the progress
 * indicator first and passes each returned page of OrderListBean to addNews along with its item
 * count.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.OrderListBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChengjiOrderListPresenter extends MyListPresenter<ArrayView<OrderListBean>> {


    @Override
    public void getList(View rootView, int page, int count, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("car_type", BaseApp.getModel().getCar_type());
        // page and count go out under the keys page and size, so a call with page 2 and count 10
        // sends page=2 and size=10.
        map.put("page", page);
        map.put("size", count);
        view.showProgress();
        HttpUtils.chengjiOrderList(new SubscriberRes<ArrayList<OrderListBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<OrderListBean> data) {
                view.hideProgress();
                // data.size() travels with the page, for example 10 for a full page of 10 or 0 for
                // an empty one.
                view.addNews(data, data.size());
            }

            @Override
            public void onCompleted() {
                // Progress is hidden here as well as in onSuccess, so completion also clears it.
                view.hideProgress();
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }


}
