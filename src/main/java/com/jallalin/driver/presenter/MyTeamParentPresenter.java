/*
 * Loads the summary counts for the driver's team and passes the returned MyTeamCountBean to the
 * EntityView's model.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.MyTeamCountBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class MyTeamParentPresenter extends BasePresenter<EntityView<MyTeamCountBean>> {
    public MyTeamParentPresenter() {
    }

    public void getTeamCount(View view) {
        Map<String, Object> map = new HashMap<>();
        // The team endpoint takes the id under the key memberId, but the value is the same
        // driverId that other presenters send as driverId.
        map.put("memberId", BaseApp.getModel().getDriverId());
        HttpUtils.my_team_count(new SubscriberRes<MyTeamCountBean>(view) {
            // The bean goes to the view as returned, and no local state is kept.
            @Override
            public void onSuccess(MyTeamCountBean bean) throws AMapException {
                MyTeamParentPresenter.this.view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
