/*
 * Handles the code step of password recovery: getCode asks the server to send an SMS code to a
 * phone number, and yanzhengCode checks the code the user typed. Both build a tel-based map and
 * call HttpUtils with a SubscriberRes tied to the given View. They tell the SendCodeView only on
 * success, through sendSuccess or yanzhengSuccess.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.SendCodeView;

import java.util.HashMap;
import java.util.Map;

public class LoginForgetPasswordInputCodePresenter extends BasePresenter<SendCodeView> {
    public LoginForgetPasswordInputCodePresenter() {
    }

    //获取验证码
    public void getCode(View view, String tel) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        HttpUtils.get_code(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                LoginForgetPasswordInputCodePresenter.this.view.sendSuccess();
            }

            // Overriding onCompleted only to call super leaves the base completion handling
            // unchanged.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    //验证验证码
    public void yanzhengCode(View view, String tel, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("code", code);
        HttpUtils.yanzheng_code(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                LoginForgetPasswordInputCodePresenter.this.view.yanzhengSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
