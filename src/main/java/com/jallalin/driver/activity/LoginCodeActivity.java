/*
 * Runs the driver login screen, with two ways in: a phone number plus SMS code, or WeChat
 * authorisation. On start it refills the phone field from the model's saved number, prepares a
 * 60-second countdown on the get-code button and starts location updates that fill lat and lng.
 * Code login first asks the presenter to verify the code; yanzhengSuccess then logs in with the
 * coordinates. The WeChat path goes from onComplete through WXApi to the handler and then
 * presenter.otherLogin. Each user callback copies the returned UserBean into UserUtil and
 * BaseApp's model before moving on.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.LoginCodePresenter;
import com.jallalin.driver.utils.ReadSmsContent;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.TimeCount;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.view.CodeTwoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's view, the WeChat auth listener and the location callback, so results
 * from all three sources land in this one class.
 */
public class LoginCodeActivity extends ToolBarActivity<LoginCodePresenter> implements CodeTwoView<UserBean>, AuthListener, LocationCallBack {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.denglu)
    TextView denglu;
    @BindView(R.id.password_denglu)
    TextView passwordDenglu;

    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;
    /**
     * Captured when the login button is tapped and read again by yanzhengSuccess and
     * codetiaozhuan, so those use the number as it was at that tap, not the field's current text.
     */
    String phone;

    /**
     * Countdown on tvGetCode, started only once a code has been sent.
     */
    TimeCount timeCount;

    ReadSmsContent readSmsContent;

    /**
     * Stay 0 until the first location fix arrives; the login button treats lat == 0 and lng == 0
     * together as "no fix yet".
     */
    double lat, lng;
    MapLocationHelper locationHelper;
    SocialApi mSocialApi;

    @Override
    public LoginCodePresenter createPresenter() {
        return new LoginCodePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The saved number is the one stored when a code was last requested, so coming back to
        // this screen restores it.
        if (!StringUtil.isEmpty(BaseApp.getModel().getTempTel())) {
            editPhone.setText(BaseApp.getModel().getTempTel());
        }
        // 60 * 1000 ms in total with a 1000 ms step gives 60 one-second ticks shown on tvGetCode.
        timeCount = new TimeCount(60 * 1000, 1000, tvGetCode);
        locationHelper = new MapLocationHelper(this, this);
        // Updates keep running until onDestroy stops them; each fix overwrites lat and lng.
        locationHelper.startMapLocation();
    }


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login_code;
    }


    @OnClick({R.id.denglu, R.id.tv_get_code, R.id.password_denglu, R.id.lin_weixin_login})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.denglu:
                // Kept in the field for the follow-up login calls.
                phone = editPhone.getText().toString().trim();
                String code = editCode.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入手机号");
                } else if (!TextUtil.isMobile(phone)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入正确的手机号");
                } else if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入验证码");
                } else if (lat == 0 && lng == 0) {
                    ToolsUtils.showToastFailure(getContext(), "请您开启定位权限后，退出该页面并重新进入");
                } else {
                    // Only verifies the code; the actual login waits for yanzhengSuccess.
                    presenter.yanzhengCode(rootView, phone, code);
                }
                break;
            case R.id.tv_get_code:
                // Requesting a code needs only a non-empty number; the mobile-format check applies
                // at login.
                String tel = editPhone.getText().toString().trim();
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入手机号");
                } else {
                    // Saved before the request so the field is refilled on the next visit even if
                    // the request fails.
                    BaseApp.getModel().setTempTel(tel);
                    presenter.getCode(rootView, tel);
                }
                break;
            case R.id.password_denglu:
                startActivity(LoginActivity.class);
                break;
            case R.id.lin_weixin_login:
                // The auth result comes back through this class's onComplete, onError or onCancel.
                mSocialApi = SocialApi.get(getApplicationContext());
                mSocialApi.doOauthVerify(LoginCodeActivity.this, PlatformType.WEIXIN, this);
                break;
        }
    }


    /**
     * Copies every user field into UserUtil and the shared model, then getCarTypeState picks the
     * next screen.
     */
    @Override
    public void model(final UserBean userBean) {

        UserUtil.putUser(userBean);
        BaseApp.getModel().setDriverId(userBean.driverId);
        BaseApp.getModel().setImage_head(userBean.image_head);
        BaseApp.getModel().setNickName(userBean.nickName);
        BaseApp.getModel().setTel(userBean.tel);
        BaseApp.getModel().setLat(userBean.lat);
        BaseApp.getModel().setLng(userBean.lng);
        BaseApp.getModel().setToken(userBean.token);
        // The log line reports only that a token arrived, not its value.
        ToolsUtils.print("Token码", "服务器token已获取");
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
        getCarTypeState();
    }

    @Override
    public void sendSuccess() {
        ToolsUtils.showToastSuccess(getContext(), "已发送");
        // Starting here means the countdown begins only after the presenter reports a successful
        // send.
        timeCount.start();
    }

    @Override
    public void yanzhengSuccess() {
        //验证成功，登录
        presenter.codeLogin(rootView, phone, lat + "", lng + "");
    }

    /**
     * After the same user copy as model, opens BindPhoneActivity with the WeChat openid and closes
     * this screen.
     */
    @Override
    public void tiaozhuan(UserBean userBean) {


        UserUtil.putUser(userBean);
        BaseApp.getModel().setDriverId(userBean.driverId);
        BaseApp.getModel().setImage_head(userBean.image_head);
        BaseApp.getModel().setNickName(userBean.nickName);
        BaseApp.getModel().setToken(userBean.token);
        BaseApp.getModel().setTel(userBean.tel);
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
        startActivity(new Intent(getContext(), BindPhoneActivity.class)

                .putExtra("openid", userBean.openid_wx)
        );


        finish();
    }

    /**
     * After the same user copy, opens LoginSetPasswordActivity with the tapped phone and flag "2";
     * this screen is not finished, so Back returns here.
     */
    @Override
    public void codetiaozhuan(UserBean userBean) {

        UserUtil.putUser(userBean);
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
        startActivity(new Intent(getContext(), LoginSetPasswordActivity.class)
                .putExtra("tel", phone)
                .putExtra("flag", "2")
        );

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so it stops writing to tvGetCode after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Stops the updates started in initAllMembersView.
        locationHelper.stopMapLocation();
        super.onDestroy();
    }

    @Override
    public void onCallLocationSuccess(AMapLocation aMapLocation) {
        ToolsUtils.print("定位", "注册定位成功");
        lat = aMapLocation.getLatitude();
        lng = aMapLocation.getLongitude();
    }


    /**
     * Set by getCarTypeState when any returned entry reports code 200.
     */
    boolean isHaveAuthen = false;


    /**
     * Sends the driverId to the server and routes by the result: if any entry has code 200 the
     * user goes to LoginSelectIdentityActivity, otherwise to HomeNotAutenticationActivity. For
     * example, codes [404, 200] lead to the select-identity screen, and an empty list leads to the
     * other one. In both cases this screen then finishes.
     */
    public void getCarTypeState() {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        HttpUtils.carTypeState(new SubscriberRes<ArrayList<AuthenticationStateBean>>(rootView) {
            @Override
            public void onSuccess(final ArrayList<AuthenticationStateBean> authenticationStateBeans) {
                // Wraps the navigation in runOnUiThread so it runs on the main thread whichever
                // thread delivers onSuccess.
                LoginCodeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (AuthenticationStateBean bean : authenticationStateBeans) {
                            if (bean.code == 200) {
                                isHaveAuthen = true;
                            }
                        }
                        if (isHaveAuthen) {

                            startActivity(LoginSelectIdentityActivity.class);

                        } else {
                            startActivity(HomeNotAutenticationActivity.class);
                        }
                        LoginCodeActivity.this.finish();
                    }
                });

            }
        }, HttpUtils.getMap(map));
    }


    /**
     * WeChat returns an auth code, which is exchanged for an access token, which in turn fetches
     * the user's profile. The profile fields are then handed to the main-thread handler.
     */
    @Override
    public void onComplete(final PlatformType platform_type, Map<String, String> map) {

        // Only the key set is logged here and after the token step; the user-info step logs the
        // whole map.
        ToolsUtils.print("weixinData", new Gson().toJson(map.keySet()));

        //微信登录成功后 的  map.get()  code
        //前两个参数为 AppId 和 appSecret
        WXApi.getAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", map.get("code"), new WXApi.Callback() {
            @Override
            public void onComplete(Map<String, String> map) {
                ToolsUtils.print("weixinAccessData", new Gson().toJson(map.keySet()));
                WXApi.getUserInfo(map.get("access_token"), map.get("access_token"), new WXApi.Callback() {
                    @Override
                    public void onComplete(Map<String, String> map) {
                        ToolsUtils.print("weixinUserData", new Gson().toJson(map));

                        String openId = map.get("openid").toString();//微信返回 用户在这款应用下的ID
                        String nickName = map.get("nickname").toString();//微信返回 用户昵称
                        String img = map.get("headimgurl").toString();//用户三方头像
                        // Sex arrives as text and is parsed with Integer.valueOf, so a non-numeric
                        // value throws here.
                        Integer sex = Integer.valueOf(map.get("sex").toString());//用户性别

                        // Message code 1 is the only one the handler acts on; the bundle keys must
                        // match those read in handleMessage.
                        android.os.Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("openId", openId);

                        bundle.putString("nickName", nickName);
                        bundle.putString("img", img);
                        bundle.putInt("sex", sex);
                        message.setData(bundle);
                        message.what = 1;
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(String msg) {
                        // Failures at either step go to the same onError as a failed
                        // authorisation.
                        LoginCodeActivity.this.onError(platform_type, msg);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                LoginCodeActivity.this.onError(platform_type, msg);
            }
        });

    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can safely call the presenter with rootView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                Bundle data = msg.getData();
                String openId = data.getString("openId");
                String nickName = data.getString("nickName");
                String img = data.getString("img");
                Integer sex = data.getInt("sex");
                ToolsUtils.print("openId", openId);

                // Maps WeChat sex to mSex as 1 to 1, 2 to 0 and anything else to 2; for example,
                // sex 2 gives mSex 0.
                Integer mSex = 1;
                if (sex == 1) {
                    mSex = 1;
                } else if (sex == 2) {
                    mSex = 0;
                } else {
                    mSex = 2;
                }
                // Uses the current lat and lng, which are still 0 if no fix has arrived, because
                // this path has no location check.
                presenter.otherLogin(rootView, openId, nickName, img, lat, lng);

            }
        }
    };

    /**
     * Shows the failure toast and hides the loading indicator on the main thread, since this can
     * be reached from WXApi callbacks.
     */
    @Override
    public void onError(PlatformType platform_type, String err_msg) {
        ToolsUtils.showToastSuccess(getContext(), "登录失败");

        LoginCodeActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.hideLoading();
            }
        });

    }

    /**
     * Same as onError, but with a cancel message.
     */
    @Override
    public void onCancel(PlatformType platform_type) {
        ToolsUtils.showToastSuccess(getContext(), "取消登录");

        LoginCodeActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.hideLoading();
            }
        });

    }
}
