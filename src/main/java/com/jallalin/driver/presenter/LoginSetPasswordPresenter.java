/*
 * Saves a new password for a phone number and, on success, calls the StateView's success with no
 * data; this code never uses the UserBean type parameter.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class LoginSetPasswordPresenter extends BasePresenter<StateView<UserBean>> {
    public LoginSetPasswordPresenter() {
    }

    //设置密码
    public void savePassword(View view, String tel, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        // type is fixed at 2 for this screen; tel and password come from the caller unchanged.
        map.put("type", 2);
        map.put("password", password);
        HttpUtils.savePassword(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object s) {
                LoginSetPasswordPresenter.this.view.success();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
