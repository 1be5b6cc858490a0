/*
 * Drives the verification-code login screen: codeLogin and otherLogin log the driver in by phone
 * or by openid, and getCode and yanzhengCode request and check an SMS code. Each method packs its
 * arguments into a HashMap and passes it through HttpUtils.getMap to the matching HttpUtils call.
 * Each call also gets a SubscriberRes bound to the given View. Results reach the presenter's
 * CodeTwoView: model for a returned user, sendSuccess and yanzhengSuccess for the code steps, and
 * codetiaozhuan or tiaozhuan when a login reply carries code 20001.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.network.BaseEntityRes;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.view.CodeTwoView;

import java.util.HashMap;
import java.util.Map;

public class LoginCodePresenter extends BasePresenter<CodeTwoView<UserBean>> {
    public LoginCodePresenter() {
    }

    //验证码登录
    public void codeLogin(View view, String tel, String lat, String lng) {
        // The request holds only tel and the position, both as strings; no code field is put into
        // the map.
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("lat", lat);
        map.put("lng", lng);
        HttpUtils.codeLogin(new SubscriberRes<UserBean>(view) {
            // The user goes straight to the view; unlike LoginPresenter, nothing is written to
            // UserUtil or to BaseApp's model here.
            @Override
            public void onSuccess(UserBean userBean) throws AMapException {
                ((CodeTwoView<UserBean>) LoginCodePresenter.this.view).model(userBean);
            }

            @Override
            public void onNext(BaseEntityRes<UserBean> userBeanBaseEntityRes) {
                super.onNext(userBeanBaseEntityRes);
                // super.onNext hands 200 to onSuccess and shows an error code's message; code
                // 20001 goes to codetiaozhuan here.
                if (userBeanBaseEntityRes.code == 20001) {
                    ((CodeTwoView<UserBean>) LoginCodePresenter.this.view).codetiaozhuan(userBeanBaseEntityRes.data);
                }
            }
        }, HttpUtils.getMap(map));
    }

    //获取验证码
    public void getCode(View view, String tel) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        // Asks the server to send a code to tel; only the success path reaches the view, through
        // sendSuccess.
        HttpUtils.get_code(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                ((CodeTwoView<UserBean>) LoginCodePresenter.this.view).sendSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    //验证验证码
    public void yanzhengCode(View view, String tel, String code) {
        // tel and code travel together; yanzhengSuccess is called only from onSuccess, so a
        // rejected code leads to no view call from this presenter.
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("code", code);
        HttpUtils.yanzheng_code(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                ((CodeTwoView<UserBean>) LoginCodePresenter.this.view).yanzhengSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    //第三方登录
    public void otherLogin(View view, String openid_wx, String nickName, String image_head, double lat, double lng) {
        // Unlike codeLogin, lat and lng arrive as doubles and are boxed into the map as Double
        // values.
        Map<String, Object> map = new HashMap<>();
        map.put("openid_wx", openid_wx);
        map.put("nickName", nickName);
        map.put("image_head", image_head);
        map.put("lat", lat);
        map.put("lng", lng);
        HttpUtils.otherLogin(new SubscriberRes<UserBean>(view) {
            // Same direct hand-off as codeLogin: the returned user is not persisted by this
            // presenter.
            @Override
            public void onSuccess(UserBean userBean) throws AMapException {
                ((CodeTwoView<UserBean>) LoginCodePresenter.this.view).model(userBean);
            }

            @Override
            public void onNext(BaseEntityRes<UserBean> userBeanBaseEntityRes) {
                super.onNext(userBeanBaseEntityRes);
                // Same as codeLogin, but code 20001 goes to tiaozhuan rather than codetiaozhuan.
                if (userBeanBaseEntityRes.code == 20001) {
                    ((CodeTwoView<UserBean>) LoginCodePresenter.this.view).tiaozhuan(userBeanBaseEntityRes.data);
                }
            }
        }, HttpUtils.getMap(map));
    }
}
