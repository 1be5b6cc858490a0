/*
 * Phone binding flow for a third-party login. getCode asks the server to send a code to tel, and
 * yanzhengCode checks the entered code. bindPhone links tel to the openid_wx account and hands the
 * raw response to view.model. Each step reports success through its own view callback, and the
 * view decides the order of calls, since this class keeps no state between them.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.CodeView;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenter<CodeView> {

    public void bindPhone(View rootView, String tel, String openid_wx) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("openid_wx", openid_wx);
        // The raw SubscriberRes leaves the response untyped, so data reaches view.model as a plain
        // Object and the view must cast it.
        HttpUtils.otherLoginBindPhone(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) throws AMapException {
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    public void getCode(View rootView, String tel) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        HttpUtils.get_code(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                // The response body is ignored. The view only learns that the code request
                // succeeded, through sendSuccess.
                view.sendSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Sends tel together with the entered code, so it should use the same number that getCode was
     * called with. Success is reported only through yanzhengSuccess.
     */
    public void yanzhengCode(View rootView, String tel, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("code", code);
        HttpUtils.yanzheng_code(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                view.yanzhengSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

}
