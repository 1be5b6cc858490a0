/*
 * Loads one page of the driver's balance records: getList sends driverId, page and size to
 * HttpUtils.balance_list and appends the returned BalanceListBean page to the ArrayView with
 * addNews.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.BalanceListBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyWalletPresenter extends MyListPresenter<ArrayView<BalanceListBean>> {
    public MyWalletPresenter() {
    }

    /**
     * @param view
     * @param page
     * @param count
     * @param type  拓展
     */
    @Override
    public void getList(View view, int page, int count, Object type) {
        // The type argument is not read here, so callers may pass null, unlike with
        // MyTeamPresenter.
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("page", page);
        map.put("size", count);
        // Progress is shown before the request and hidden in both onSuccess and onCompleted, so it
        // is cleared whichever callback runs.
        this.view.showProgress();
        HttpUtils.balance_list(new SubscriberRes<ArrayList<BalanceListBean>>(view) {
            @Override
            public void onSuccess(ArrayList<BalanceListBean> balanceListBeans) {
                MyWalletPresenter.this.view.hideProgress();
                // count was sent under the key size; addNews receives the number of records
                // actually returned.
                MyWalletPresenter.this.view.addNews(balanceListBeans, balanceListBeans.size());
            }

            @Override
            public void onCompleted() {
                MyWalletPresenter.this.view.hideProgress();
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
