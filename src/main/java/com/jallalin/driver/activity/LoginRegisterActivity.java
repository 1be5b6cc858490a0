/*
 * Runs sign-up: the user enters a phone number, an SMS code and a password twice, while the screen
 * also collects a map location fix. Registration is chained through callbacks. The submit click
 * validates input and calls presenter.yanzhengCode. yanzhengSuccess then calls presenter.telReg
 * with the stored phone, password and coordinates. model, called with the resulting UserBean,
 * queries business-category review states over HTTP to choose the next screen. phone and
 * password01 are fields rather than locals because yanzhengSuccess reads them after the click
 * handler has returned. The last phone entered for a code is kept in BaseApp's model so a later
 * visit can prefill it.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.LoginRegisterPresenter;
import com.jallalin.driver.utils.ReadSmsContent;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.TimeCount;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.CodeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */

public class LoginRegisterActivity extends ToolBarActivity<LoginRegisterPresenter> implements CodeView<UserBean>, LocationCallBack {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password01)
    EditText editPassword01;
    @BindView(R.id.edit_password02)
    EditText editPassword02;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.denglu)
    TextView denglu;
    @BindView(R.id.password_denglu)
    LinearLayout passwordDenglu;
    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;
    @BindView(R.id.iv_open01)
    ImageView ivOpen01;
    @BindView(R.id.iv_open02)
    ImageView ivOpen02;

    /**
     * flag01 and flag02 record whether each password box is masked, and both start true. Trace for
     * box 1: the first tap sees true, sets false and shows plain text with login_kai; the second
     * tap sees false and masks again with login_yin.
     */
    @OnClick({R.id.denglu, R.id.password_denglu, R.id.tv_get_code, R.id.lin_open01, R.id.lin_open02})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.lin_open01:
                if (flag01) {
                    flag01 = false;
                    editPassword01.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivOpen01.setImageResource(R.mipmap.login_kai);
                } else {
                    flag01 = true;
                    editPassword01.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivOpen01.setImageResource(R.mipmap.login_yin);
                }
                break;

            case R.id.lin_open02:
                if (flag02) {
                    flag02 = false;
                    editPassword02.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivOpen02.setImageResource(R.mipmap.login_kai);

                } else {
                    flag02 = true;
                    editPassword02.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivOpen02.setImageResource(R.mipmap.login_yin);

                }
                break;
            case R.id.denglu:
                phone = editPhone.getText().toString().trim();
                String code = editCode.getText().toString().trim();

                // Checks run in order and stop at the first failure with a toast: empty phone,
                // TextUtil.isMobile format, empty code, empty password, empty confirmation, then a
                // mismatch between the two passwords.
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入手机号");
                    return;
                }
                if (!TextUtil.isMobile(phone)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入正确的手机号");
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入验证码");
                    return;
                }
                password01 = editPassword01.getText().toString().trim();
                String password02 = editPassword02.getText().toString().trim();
                if (StringUtil.isEmpty(password01)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(password02)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入确认密码");
                    return;
                }

                if (! password01.equals(password02)) {
                    ToolsUtils.showToastFailure(getContext(), "您2次输入的密码不一致");
                    return;
                }

                // lat and lng stay 0.0 until onCallLocationSuccess runs, so both being exactly
                // zero is taken as no fix yet. A fix at latitude 0 with a nonzero longitude still
                // passes. Stopping here keeps telReg from receiving "0.0" coordinates.
                if (lat==0 && lng==0){
                    ToolsUtils.showToastFailure(getContext(), "请您开启定位权限后，退出该页面并重新进入");
                    return;
                }

                presenter.yanzhengCode(rootView, phone, code);
                break;
            case R.id.password_denglu:
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_get_code:
                // Unlike submit, this path only rejects an empty number, not a badly formatted
                // one.
                String tel = editPhone.getText().toString().trim();

                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入手机号");
                    return;
                }
                // Stored before the request so that initAllMembersView can refill the phone box if
                // the screen is opened again.
                BaseApp.getModel().setTempTel(tel);
                presenter.getCode(rootView, tel);
                break;
        }
    }

    ReadSmsContent readSmsContent;

    TimeCount timeCount;

    String phone, password01;

    double lat, lng;
    MapLocationHelper locationHelper;

    boolean flag01 = true, flag02 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        // locationHelper is created in initAllMembersView; this stops the location request started
        // there.
        locationHelper.stopMapLocation();
        super.onDestroy();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Not started here; sendSuccess starts it once the presenter reports that the code was
        // sent.
        timeCount = new TimeCount(60000, 1000, tvGetCode);

        // This activity is both the context and the LocationCallBack, so fixes arrive in
        // onCallLocationSuccess and fill lat and lng.
        locationHelper = new MapLocationHelper(LoginRegisterActivity.this,LoginRegisterActivity.this);
        locationHelper.startMapLocation();

        if (!StringUtil.isEmpty(BaseApp.getModel().getTempTel())) {
            editPhone.setText(BaseApp.getModel().getTempTel());
        }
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
        return R.layout.ui_activity_login_register;
    }

    @Override
    public LoginRegisterPresenter createPresenter() {
        return new LoginRegisterPresenter();
    }


    @Override
    public void sendSuccess() {
        ToolsUtils.showToastSuccess(getContext(), "已发送");
        timeCount.start();
    }

    @Override
    public void yanzhengSuccess() {
        // Runs only after the code check succeeds. The doubles become strings by concatenation, so
        // 31.23 becomes "31.23". An unfixed location would send "0.0", which the submit checks
        // prevent.
        presenter.telReg(rootView, phone, password01, lat+"", lng+"");
    }

    @Override
    public void model(UserBean data) {
        // The UserBean itself is not used; receiving it is the signal to look up review states for
        // the driver.
        getCarTypeState();
    }

    @Override
    public void onCallLocationSuccess(AMapLocation location) {
        ToolsUtils.print("定位", "注册定位成功");
        lat = location.getLatitude();
        lng = location.getLongitude();
    }


    boolean isHaveAuthen=false;
    /**
     * 查询业务类别审核状态
     */
    public void getCarTypeState() {

        // The request carries only driverId, read from BaseApp's model at call time.
        // HttpUtils.getMap wraps it before HttpUtils.carTypeState sends it, with rootView handed
        // to SubscriberRes.
        Map<String, Object> map = new HashMap<>();

        map.put("driverId", BaseApp.getModel().getDriverId());

        HttpUtils.carTypeState(new SubscriberRes<ArrayList<AuthenticationStateBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<AuthenticationStateBean> authenticationStateBeans) {

                // Navigation and finish are posted to the UI thread so they run there, whichever
                // thread delivers onSuccess.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // 只要有一个业务类别审核通过即可
                        for (AuthenticationStateBean bean:authenticationStateBeans){
                            // Any one bean with code 200 sets isHaveAuthen. An empty list leaves
                            // the flag as it was, so from the initial false the user goes to
                            // HomeNotAutenticationActivity.
                            if (bean.code==200){
                                isHaveAuthen=true;
                            }
                        }


                        if (isHaveAuthen){
                            startActivity(LoginSelectIdentityActivity.class);
                        }
                        else {
                            startActivity(HomeNotAutenticationActivity.class);
                        }
                        // Finished in both branches, so back navigation does not return to the
                        // registration form.
                        LoginRegisterActivity.this.finish();

                    }
                });
            }
        }, HttpUtils.getMap(map));
    }

}
