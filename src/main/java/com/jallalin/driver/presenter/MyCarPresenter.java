/*
 * Loads the driver's list of vehicles: getMyCarList sends the driverId from BaseApp's model to
 * HttpUtils.many_car and hands the returned list of MyCarBean to the EntityView's model.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.MyCarBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyCarPresenter extends BasePresenter<EntityView<ArrayList<MyCarBean>>> {
    public MyCarPresenter() {
    }

    /**
     * 获取多车辆列表
     *
     * @param view
     */
    public void getMyCarList(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        HttpUtils.many_car(new SubscriberRes<ArrayList<MyCarBean>>(view) {
            // The whole list is passed on at once; this presenter keeps no copy and does no
            // paging.
            @Override
            public void onSuccess(ArrayList<MyCarBean> list) throws AMapException {
                MyCarPresenter.this.view.model(list);
            }

            // Calling only super keeps the base completion handling.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
