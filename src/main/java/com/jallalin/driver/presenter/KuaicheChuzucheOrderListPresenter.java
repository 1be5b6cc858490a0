/*
 * Loads a driver's order list a page at a time and feeds it to an ArrayView. getList, overriding
 * MyListPresenter, sends the driver id and car type from BaseApp's model with the page and size.
 * The reply arrives as an ArrayList of OrderListBean and is appended directly.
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

public class KuaicheChuzucheOrderListPresenter extends MyListPresenter<ArrayView<OrderListBean>> {
    @Override
    public void getList(View v, int page, int size, Object o) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("car_type",BaseApp.getModel().getCar_type());
        map.put("page",page);
        map.put("size",size);
        view.showProgress();
        // The reply is the list itself, with no wrapper. For example, page 1 and size 20 might
        // return 20 items, which become addNews(list, 20).
        HttpUtils.kuaiche_chuzuche_chengji_order_list(new SubscriberRes<ArrayList<OrderListBean>>(v) {
            @Override
            public void onSuccess(ArrayList<OrderListBean> orderListBean) {

                view.hideProgress();
                // The list must not be null. An empty list passes a count of 0, which the view can
                // treat as no more pages.
                view.addNews(orderListBean,orderListBean.size());
            }

            @Override
            public void onCompleted() {
                // Hiding progress on completion too means the indicator clears even when onSuccess
                // is skipped.
                view.hideProgress();
                super.onCompleted();

            }
        }, HttpUtils.getMap(map));

    }
}
