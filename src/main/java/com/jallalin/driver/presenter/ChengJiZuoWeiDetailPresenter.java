/*
 * Loads the seat list for one id together with the logged-in driver's id, read from BaseApp's
 * model, and passes the resulting ArrayList of ChengJiSelSeatCarBean to the EntityView's model.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.ChengJiSelSeatCarBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChengJiZuoWeiDetailPresenter extends BasePresenter<EntityView<ArrayList<ChengJiSelSeatCarBean>>> {




    public void selSeatCar(View rootView, String id) {
        Map<String, Object> map = new HashMap<>();
        // The driver id is read when the request is built, so it reflects whatever model BaseApp
        // holds at that moment.
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("id", id);
        HttpUtils.selSeatCar(new SubscriberRes<ArrayList<ChengJiSelSeatCarBean >>(rootView) {
            @Override
            public void onSuccess(ArrayList<ChengJiSelSeatCarBean > chengJiInServiceBeans) throws AMapException {
                // The list is handed on unchanged, with no filtering or sorting.
                view.model(chengJiInServiceBeans);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

}
