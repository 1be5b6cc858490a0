/*
 * Loads one ranking result for the logged-in driver and passes it to the view unchanged. The
 * driver id is read from BaseApp's model each time a request is sent, and the caller supplies only
 * the type, which goes out under the key "type".
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.PaihangUserBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class BangdanPresenter extends BasePresenter<EntityView<PaihangUserBean>> {

    public void driver_pai(View rootview, Integer type) {
        Map<String, Object> map = new HashMap<>();
        // This depends on BaseApp.getModel() already holding the logged-in driver when the request
        // is built.
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("type", type);
        HttpUtils.driver_pai(new SubscriberRes<PaihangUserBean>(rootview) {
            @Override
            public void onSuccess(PaihangUserBean data) throws AMapException {
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

}
