/*
 * Runs the driver login screen, which offers two paths. The first is a phone and password form
 * that is checked on the device before the presenter's password login. The second is a WeChat
 * OAuth path: it trades the returned code for an access token, fetches the user profile, and
 * passes it with the last known location to the presenter's third-party login. Location updates
 * start when members are initialised and stop in onDestroy, so lat and lng stay current for that
 * WeChat call. The WeChat callbacks hand profile data to the main thread as a Handler message with
 * what set to 1. Two view callbacks route the outcome: model checks the car type authentication
 * state and opens the matching screen, while tiaozhuan stores the user and opens phone binding.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.api.WXApi;
import com.tsy.sdk.social.listener.AuthListener;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarTwoActivity;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.LoginPresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.view.TiaozhuanEntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's view through TiaozhuanEntityView, as the WeChat auth listener and as the
 * location callback, so every result lands back in this class.
 */
public class LoginActivity extends ToolBarTwoActivity<LoginPresenter> implements TiaozhuanEntityView<UserBean>, AuthListener, LocationCallBack {


    @BindView(R.id.edit_phone)
    EditText editPhone;       //电话
    @BindView(R.id.edit_password)
    EditText editPassword;    //密码
    @BindView(R.id.iv_open)
    ImageView ivOpen;    //密码可见

    /**
     * Assigned the newest instance in onCreate, so it always points at the last login screen
     * created.
     */
    public static LoginActivity mLoginActivity;

    /**
     * True means the password is masked; each tap on lin_open flips it along with the field's
     * transformation and icon.
     */
    boolean flag = true;

    /**
     * Last fix from onCallLocationSuccess; both stay 0.0, the Java default, until the first fix
     * arrives.
     */
    double lat,lng;
    MapLocationHelper locationHelper;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Passing this as the callback routes each fix to onCallLocationSuccess.
        locationHelper = new MapLocationHelper(this, this);
        locationHelper.startMapLocation(); //获取定位

    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so no further fixes are delivered to a destroyed screen.
        locationHelper.stopMapLocation();
        super.onDestroy();
    }

    @Override
    public void model(UserBean data) {
        // The received UserBean is not read here; getCarTypeState takes the driver id from the
        // BaseApp model, so that model must already hold it.
        getCarTypeState();
    }

    /**
     * One handler serves all six views; the click wiring, with debouncing, lives in
     * LoginActivity_ViewBinding.
     */
    @OnClick({R.id.register, R.id.denglu, R.id.code_deng_lu, R.id.forget_password, R.id.lin_open, R.id.lin_weixin_login})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.register:
                //注册
                startActivity(LoginRegisterActivity.class);
                break;
            case R.id.denglu:
                //登录

                String phone = editPhone.getText().toString().trim();
                // Checks run in order: empty phone, then phone format, then empty password. The
                // first failure shows a toast and returns, so no request is sent; for example, a
                // blank phone field gives "请输入手机号".
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入手机号");
                    return;
                } else {
                    // An empty branch means a number that passes isMobile simply falls through to
                    // the password check.
                    if (TextUtil.isMobile(phone)) {

                    } else {
                        ToolsUtils.showToastFailure(getContext(), "请输入正确的手机号");
                        return;
                    }
                }

                String password = editPassword.getText().toString().trim();
                if (StringUtil.isEmpty(password)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入密码");
                    return;
                }

                // Both values are trimmed; the outcome comes back through model or tiaozhuan.
                presenter.pwdLogin(rootView, phone, password);

                break;
            case R.id.code_deng_lu:
                //验证码登录
                startActivity(LoginCodeActivity.class);
                break;
            case R.id.forget_password:
                //忘记密码
                startActivity(LoginForgetPassword01Activity.class);
                break;
            case R.id.lin_open:
                //密码可见
                if (flag) {
                    flag = false;
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivOpen.setImageResource(R.mipmap.login_kai);
                } else {
                    flag = true;
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivOpen.setImageResource(R.mipmap.login_yin);
                }
                break;
            case R.id.lin_weixin_login:  //微信登录
                // Fetched again on each tap from the application context; the activity serves as
                // both the auth host and the listener, so the result arrives in onComplete,
                // onError or onCancel.
                mSocialApi = SocialApi.get(this.getApplicationContext());
                mSocialApi.doOauthVerify(this, PlatformType.WEIXIN, this);
                break;
        }
    }

    @Override
    public void sendSuccess() {

    }

    @Override
    public void yanzhengSuccess() {
    }

    @Override
    public void tiaozhuan(UserBean userBean) {
        // Persists the user through UserUtil, then copies each field into the shared BaseApp model
        // one by one.
        UserUtil.putUser(userBean); //保存司机数据
        //保存司机信息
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
        // The WeChat openid goes under the extra key "openid"; finish removes the login screen
        // from the back stack.
        startActivity(new Intent(getContext(), BindPhoneActivity.class).putExtra("openid", userBean.openid_wx));
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login_password;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mLoginActivity = this;
    }


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * Set to true when any returned row has code 200; nothing in this class sets it back to false.
     */
    boolean isHaveAuthen = false;

    /**
     * Sends the driver id, wrapped by HttpUtils.getMap, to the car type state call; the success
     * handler does its screen work on the UI thread.
     */
    public void getCarTypeState() {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        HttpUtils.carTypeState(new SubscriberRes<ArrayList<AuthenticationStateBean>>(rootView) {
            @Override
            public void onSuccess(final ArrayList<AuthenticationStateBean> authenticationStateBeans) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A single row with code 200 is enough. For example, codes [400, 200] lead
                        // to identity selection, while an empty list leads to
                        // HomeNotAutenticationActivity.
                        for (AuthenticationStateBean row : authenticationStateBeans) {
                            if (row.code == 200) {
                                isHaveAuthen = true;
                            }
                        }
                        if (isHaveAuthen) {
                            startActivity(LoginSelectIdentityActivity.class);
                        } else {
                            startActivity(HomeNotAutenticationActivity.class);
                        }
                        finish();
                    }
                });
            }
        }, HttpUtils.getMap(map));
    }


    SocialApi mSocialApi;


    /**
     * Created with the no-argument constructor during field setup, so it handles messages on the
     * activity's main thread; only what == 1 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                String openId = bundle.getString("openId");
                String nickName = bundle.getString("nickName");
                String img = bundle.getString("img");
                Integer sex;
                // Bundle.getInt returns 0 when the key is absent. The value maps as 1 to 1, 2 to 0
                // and anything else, including that 0, to 2.
                Integer sexw = bundle.getInt("sex");
                ToolsUtils.print("openId", openId);
                if (sexw == 1) {
                    sex = 1;
                } else if (sexw == 2) {
                    sex = 0;
                } else {
                    sex = 2;
                }

                // Uses whatever location is stored when the message is handled, which is 0.0, 0.0
                // if no fix has arrived yet.
                presenter.otherLogin(rootView, openId, nickName, img, lat,lng);
            }
        }
    };

    @Override
    public void onComplete(PlatformType platform_type, Map<String, String> res) {

        // only the keys are logged, the auth code stays out of the log
        ToolsUtils.print("weixinData", String.valueOf(res.keySet()));
        // First step: exchange the authorization code from the auth result for an access token.
        WXApi.getAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", res.get("code"), new WXApi.Callback() {
            @Override
            public void onComplete(Map<String, String> res1) {
                // only the keys are logged, the access token stays out of the log
                ToolsUtils.print("weixinAccessData", String.valueOf(res1.keySet()));
                // Second step: fetch the WeChat user profile with the token from the first step.
                WXApi.getUserInfo(res1.get("access_token"), res1.get("access_token"), new WXApi.Callback() {
                    @Override
                    public void onComplete(Map<String, String> res2) {

                        ToolsUtils.print("weixinUserData",new Gson().toJson(res2));

                        // Packs openid, nickname, headimgurl and sex into a Bundle; sex is parsed
                        // with Integer.valueOf, so a non-numeric value throws
                        // NumberFormatException, and a missing key fails on toString.
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("openId", res2.get("openid").toString());
                        bundle.putString("nickName", res2.get("nickname").toString());
                        bundle.putString("img", res2.get("headimgurl").toString());
                        bundle.putInt("sex", Integer.valueOf(res2.get("sex").toString()));
                        msg.setData(bundle);
                        msg.what = 1;
                        // Hands the profile to the main-thread handler instead of calling the
                        // presenter from this callback's thread.
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(String err_msg) {
                        // Failures in either nested request go through the same onError as auth
                        // failures from the SDK.
                        LoginActivity.this.onError(PlatformType.WEIXIN, err_msg);
                    }
                });
            }

            @Override
            public void onError(String err_msg) {
                LoginActivity.this.onError(PlatformType.WEIXIN, err_msg);
            }
        });
    }

    @Override
    public void onError(PlatformType platform_type, String err_msg) {
        // Shows the toast, then hides the loading indicator through runOnUiThread, because this
        // callback may arrive off the main thread.
        ToolsUtils.showToastSuccess(getContext(), "登录失败");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.hideLoading();
            }
        });
    }

    @Override
    public void onCancel(PlatformType platform_type) {
        // Cancellation is handled like onError: a toast, then the loading indicator is hidden on
        // the UI thread.
        ToolsUtils.showToastSuccess(getContext(), "取消登录");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.hideLoading();
            }
        });
    }

    @Override
    public void onCallLocationSuccess(AMapLocation aMapLocation) {
        // Each fix overwrites the previous one; only the latest pair is kept.
        lat = aMapLocation.getLatitude();
        lng = aMapLocation.getLongitude();
    }
}
