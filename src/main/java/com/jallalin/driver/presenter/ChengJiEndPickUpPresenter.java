/*
 * Loads the list of ChengJiStartPickUpBean entries for one id and shows it. After a cityDownCar
 * call succeeds, it reloads that same list so the view shows the updated entries without the
 * caller requesting a refresh.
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

public class ChengJiEndPickUpPresenter extends BasePresenter<EntityView<ArrayList<ChengJiStartPickUpBean>>> {

    /**
     * The id is sent as a string under "id", and the result list goes straight to view.model.
     */
    public void cityFenList(View rootView, String id) {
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

    public void cityDownCar(View rootView, String banci_id, String orderId) {
        Map<String, Object> map = new HashMap<>();
        // banci_id travels under the same "id" key that cityFenList uses, which lets the success
        // handler reuse it to reload the list.
        map.put("id", banci_id);
        map.put("orderId", orderId);
        HttpUtils.cityDownCar(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                // The reload uses banci_id, not orderId. If the first request fails, the reload is
                // skipped and the list shown stays as it was.
                cityFenList(rootView,banci_id);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

}
