/*
 * Logs the driver in either with phone and password or with an openid plus profile data and
 * position. Each call sends a parameter map through HttpUtils. On success, keep writes the
 * returned UserBean to UserUtil and copies it field by field into the shared model from
 * BaseApp.getModel(), which other presenters later read, for example for driverId. Only otherLogin
 * also watches for reply code 20001 and routes its data to the view's tiaozhuan.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.network.BaseEntityRes;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.view.TiaozhuanEntityView;

import java.util.HashMap;
import java.util.Map;

/**
 * Password login and openid login. Both store the user before they tell the view.
 */
public class LoginPresenter extends BasePresenter<TiaozhuanEntityView<UserBean>> {

    public LoginPresenter() {
    }

    //密码登录
    public void pwdLogin(View view, String tel, String password) {
        // The password is put into the map as received; nothing in this method transforms it.
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", password);

        HttpUtils.pwdLogin(new SubscriberRes<UserBean>(view) {

            @Override
            public void onSuccess(UserBean userBean) {
                keep(userBean);
                LoginPresenter.this.view.model(userBean);
            }

            // Overridden empty, so the base SubscriberRes completion handling does not run for
            // password login, unlike the code presenters that call super.
            @Override
            public void onCompleted() {
            }
        }, HttpUtils.getMap(map));
    }

    //第三方登录
    public void otherLogin(View view, String openid_wx, String nickName, String image_head, double lat, double lng) {
        // lat and lng are doubles here and are boxed into the map as Double.
        Map<String, Object> map = new HashMap<>();
        map.put("openid_wx", openid_wx);
        map.put("nickName", nickName);
        map.put("image_head", image_head);
        map.put("lat", lat);
        map.put("lng", lng);
        HttpUtils.otherLogin(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean userBean) {
                keep(userBean);
                LoginPresenter.this.view.model(userBean);
            }

            @Override
            public void onNext(BaseEntityRes<UserBean> userBeanBaseEntityRes) {
                super.onNext(userBeanBaseEntityRes);
                // Checked after super.onNext, which hands 200 to onSuccess and shows an error
                // code's message. Code 20001 goes to tiaozhuan.
                if (userBeanBaseEntityRes.code == 20001) {
                    LoginPresenter.this.view.tiaozhuan(userBeanBaseEntityRes.data);
                }
            }
        }, HttpUtils.getMap(map));
    }

    /** The logged-in driver, as pwdLogin and otherLogin keep it. */
    private static void keep(UserBean userBean) {
        // Persist the user first, then copy it into BaseApp's model; the callers call view.model
        // after this, so the view reads an already filled BaseApp.getModel().
        UserUtil.putUser(userBean);
        // Each setter fetches BaseApp.getModel() again; these values are what later requests read,
        // e.g. getDriverId is sent as driverId by MyCarPresenter and MyWalletPresenter and as
        // memberId by the team presenters.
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
        // tid is the last field copied; a field added to UserBean reaches the model only if a
        // setter line is added here and in LoginRegisterPresenter.telReg.
        BaseApp.getModel().setTid(userBean.tid);
    }
}
