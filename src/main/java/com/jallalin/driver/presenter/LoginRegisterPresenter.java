/*
 * Registers a new driver by phone and password and handles the SMS code steps around it. telReg
 * sends tel, password and the position as strings. On success it stores the returned UserBean
 * through UserUtil, copies its fields into BaseApp's model, and then calls the CodeView's model.
 * getCode and yanzhengCode send tel, or tel and code, and report to the view through sendSuccess
 * and yanzhengSuccess. Every request goes through HttpUtils with a SubscriberRes tied to the
 * passed View.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.view.CodeView;

import java.util.HashMap;
import java.util.Map;

public class LoginRegisterPresenter extends BasePresenter<CodeView<UserBean>> {
    public LoginRegisterPresenter() {
    }

    /**
     * No verification code is put into the registration map, only tel, password, lat and lng.
     */
    public void telReg(View view, String tel, String password, String lat, String lng) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", password);
        map.put("lat", lat);
        map.put("lng", lng);

        HttpUtils.telReg(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean userBean) throws AMapException {
                // Same copy sequence as LoginPresenter.pwdLogin.
                UserUtil.putUser(userBean);
                // LoginPresenter.keep is private, so this block repeats its setters; the two lists
                // have to be kept in step by hand, or a login and a registration will leave
                // different fields in the model.
                BaseApp.getModel().setDriverId(userBean.driverId);
                BaseApp.getModel().setImage_head(userBean.image_head);
                BaseApp.getModel().setNickName(userBean.nickName);
                BaseApp.getModel().setTel(userBean.tel);
                BaseApp.getModel().setToken(userBean.token);
                BaseApp.getModel().setLat(userBean.lat);
                BaseApp.getModel().setLng(userBean.lng);

                BaseApp.getModel().setMoney(userBean.money);
                BaseApp.getModel().setCar_type(userBean.car_type);
                BaseApp.getModel().setCarnumber(userBean.carnumber);
                BaseApp.getModel().setLigntime(userBean.ligntime);
                BaseApp.getModel().setType(userBean.type);

                BaseApp.getModel().setProvince_id(userBean.province_id);
                BaseApp.getModel().setProvince_name(userBean.province_name);

                BaseApp.getModel().setDistrict_id(userBean.district_id);
                BaseApp.getModel().setDistrict_name(userBean.district_name);

                BaseApp.getModel().setTown_id(userBean.town_id);
                BaseApp.getModel().setTown_name(userBean.town_name);

                BaseApp.getModel().setCity_id(userBean.city_id);
                BaseApp.getModel().setCity_name(userBean.city_name);

                BaseApp.getModel().setPassword(userBean.password);

                BaseApp.getModel().setOpenid_wx(userBean.openid_wx);
                BaseApp.getModel().setSex(userBean.sex);

                BaseApp.getModel().setCode(userBean.code);
                BaseApp.getModel().setRealname_state(userBean.realname_state);
                BaseApp.getModel().setCar_state(userBean.car_state);
                BaseApp.getModel().setTid(userBean.tid);
                // Called last, after putUser and every setter, so the view can read an already
                // filled BaseApp.getModel().
                LoginRegisterPresenter.this.view.model(userBean);
            }

            // Left empty, so the base completion handling is skipped for registration, as it is
            // for password login.
            @Override
            public void onCompleted() {
            }
        }, HttpUtils.getMap(map));
    }

    public void getCode(View view, String tel) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        HttpUtils.get_code(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                LoginRegisterPresenter.this.view.sendSuccess();
            }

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
        // Only success reaches the view; a failed check makes no call on CodeView from here.
        HttpUtils.yanzheng_code(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                LoginRegisterPresenter.this.view.yanzhengSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }
}
