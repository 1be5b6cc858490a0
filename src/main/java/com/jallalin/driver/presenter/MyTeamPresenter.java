/*
 * Loads one page of the driver's team members for a list screen, filtered by the type passed
 * through getList's Object argument, and appends that page to the ArrayView with addNews.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.TeamBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyTeamPresenter extends MyListPresenter<ArrayView<TeamBean>> {
    public MyTeamPresenter() {
    }

    /**
     * @param view
     * @param page
     * @param count
     * @param type  拓展
     */
    @Override
    public void getList(View view, int page, int count, Object type) {
        // type has to be an Integer: null fails unboxing with a NullPointerException, and any
        // other type fails with a ClassCastException.
        int myType = (Integer) type;
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getDriverId());
        map.put("page", page);
        map.put("size", count);
        map.put("type", myType);
        // this.view is the presenter's ArrayView; the View parameter shadows the name and only
        // goes to SubscriberRes.
        this.view.showProgress();
        HttpUtils.my_team(new SubscriberRes<ArrayList<TeamBean>>(view) {
            @Override
            public void onSuccess(ArrayList<TeamBean> beans) {
                MyTeamPresenter.this.view.hideProgress();
                // addNews gets the number of items actually returned, e.g. 4 on a request made
                // with count 10.
                MyTeamPresenter.this.view.addNews(beans, beans.size());
            }

            @Override
            public void onCompleted() {
                // hideProgress sits in both callbacks, so the progress shown before the request is
                // cleared whichever one runs.
                MyTeamPresenter.this.view.hideProgress();
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
