/*
 * Pages through the driver's order list. getList sends only the BaseApp driver id with page and
 * size to HttpUtils.chengxiang_order_list, with no car_type. It shows progress first and hands
 * each page of ChengxiangOrderListBean to addNews together with its item count.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.ChengxiangOrderListBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChengxiangOrderListPresenter extends MyListPresenter<ArrayView<ChengxiangOrderListBean>> {


    @Override
    public  void getList(View rootView, int page, int count, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("page", page);
        map.put("size", count);
        // Progress is shown before the request goes out and is hidden both on success and on
        // completion.
        view.showProgress();
        HttpUtils.chengxiang_order_list(new SubscriberRes<ArrayList<ChengxiangOrderListBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ChengxiangOrderListBean> data) {
                view.hideProgress();
                // The count passed is the size of this page alone, for example 0 when the server
                // returns an empty list.
                view.addNews(data, data.size());
            }

            @Override
            public void onCompleted() {
                view.hideProgress();
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
