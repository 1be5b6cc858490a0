/*
 * Submits a withdrawal request for the logged-in driver and calls the StateView's success once the
 * server accepts it.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class MineApplyWithdrawalPresenter extends BasePresenter<StateView> {
    public MineApplyWithdrawalPresenter() {
    }

    /**
     * 申请提现
     *
     * @param view
     * @param amount      提现金额
     * @param type        提现方式
     * @param realname    提现方式真实姓名
     * @param number      账号
     * @param open_blank  开户行地址
     */
    public void withDrawal(View view, String amount, int type, String realname, String number, String open_blank) {
        Map<String, Object> map = new HashMap<>();
        // driverId comes from BaseApp's model rather than from a parameter, so the request is
        // always for the driver the model currently holds.
        map.put("driverId", BaseApp.getModel().getDriverId());
        // amount is sent as the caller's string without parsing, e.g. "50.00" goes out as "50.00".
        map.put("amount", amount);
        map.put("type", type);
        map.put("realname", realname);
        map.put("number", number);
        // When StringUtil.isEmpty reports open_blank as empty, the key is left out of the map
        // rather than sent blank.
        if (!StringUtil.isEmpty(open_blank)) {
            map.put("open_blank", open_blank);
        }
        HttpUtils.driver_tixian(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object s) {
                MineApplyWithdrawalPresenter.this.view.success();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
