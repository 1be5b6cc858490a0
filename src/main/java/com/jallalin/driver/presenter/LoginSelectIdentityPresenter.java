/*
 * Fetches the review results for the driver's vehicle types and passes the returned list of
 * AuthenticationStateBean to the EntityView's model.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginSelectIdentityPresenter extends BasePresenter<EntityView<ArrayList<AuthenticationStateBean>>> {
    public LoginSelectIdentityPresenter() {
    }

    /**
     * 获取车型审核结果
     *
     * @param view
     */
    public void getCarTypeState(View view) {
        Map<String, Object> map = new HashMap<>();
        // driverId is read from BaseApp's model, which the login and registration presenters fill;
        // before that has run, whatever value the model holds is sent.
        map.put("driverId", BaseApp.getModel().getDriverId());
        HttpUtils.carTypeState(new SubscriberRes<ArrayList<AuthenticationStateBean>>(view) {
            // The list goes to the view as received, with no filtering or sorting.
            @Override
            public void onSuccess(ArrayList<AuthenticationStateBean> list) throws AMapException {
                LoginSelectIdentityPresenter.this.view.model(list);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
