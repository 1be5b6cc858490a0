/*
 * Drives one screen's passenger list for an id. cityFenList fetches the list of
 * ChengJiStartPickUpBean and hands it to the EntityView. cityOnCar posts the id and signals the
 * view with a null model. querenShangche confirms one order and then reloads the list by calling
 * cityFenList with ban_ci_id. Each request builds a parameter map, passes it through
 * HttpUtils.getMap and reports through a SubscriberRes bound to rootView.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.ChengJiStartPickUpBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChengJiStartPickUpPresenter extends BasePresenter<EntityView<ArrayList<ChengJiStartPickUpBean>>> {




    public void cityFenList(View rootView,String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.cityFenList(new SubscriberRes<ArrayList<ChengJiStartPickUpBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ChengJiStartPickUpBean> chengJiInServiceBeans) throws AMapException {
               view.model(chengJiInServiceBeans);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }



    public void cityOnCar(View rootView,String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.cityOnCar(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) throws AMapException {
                // The null is the only signal this call gives, so the view's model handler has to
                // accept null as well as a list.
                view.model(null);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }


    public void querenShangche(View rootView, String orderId, String ban_ci_id) {
        Map<String, Object> map = new HashMap<>();
        // Only orderId is sent; ban_ci_id is kept solely for the reload after success.
        map.put("orderId", orderId);
        HttpUtils.confrim_geton(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                // Reloading after the confirmation keeps the shown list in step with the server
                // without the screen issuing a second call itself.
                cityFenList(rootView,ban_ci_id);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }
}
