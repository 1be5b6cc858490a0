/*
 * Requests the current driver's system messages, with the driver id as the only parameter, and
 * passes the returned list to the view.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.SystemNewsBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * System messages of the current driver; the whole list goes to view.model.
 */
public class TongzhiPresenter extends BasePresenter<EntityView<ArrayList<SystemNewsBean>>> {
    public void getSystemNewList(View rootView) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        // The reply is typed by SubscriberRes's generic argument, so it must deserialize as
        // ArrayList<SystemNewsBean>; the list is handed over whole, with no filtering or paging.
        HttpUtils.user_system_news(new SubscriberRes<ArrayList<SystemNewsBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<SystemNewsBean> news) {
                view.model(news);
            }
        }, HttpUtils.getMap(map));
    }
}
