/*
 * Links a phone number to the account whose openid comes in the intent. The user asks for a code,
 * then submits the number and the code; the presenter checks the code and calls yanzhengSuccess,
 * which asks it to bind tel1 with openid, and model() handles the bind result. On success the
 * login screen and this one close and the home screen opens, with the app model marked logged in.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.presenter.BindPhonePresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TimeCount;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.CodeView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class BindPhoneActivity extends ToolBarActivity<BindPhonePresenter> implements CodeView {

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_mima)
    EditText etMima;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_bind)
    XUIAlphaTextView tvBind;
    /**
     * Countdown on the code button, started only from sendSuccess and cancelled in onDestroy so it
     * stops ticking with the screen.
     */
    TimeCount timeCount;
    String openid;
    /**
     * Number taken at the submit tap and reused in yanzhengSuccess, so the bind uses the same
     * number that was sent for verification.
     */
    private String tel1;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        timeCount = new TimeCount(60000L, 1000L, tvGetCode); // 倒计时60s，一次1s
        openid = getIntent().getStringExtra("openid");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bind_mobile;
    }

    @Override
    protected String provideTitle() {
        return "绑定手机号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Null check because timeCount is only created in initAllMembersView.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_bind, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                 // The number is checked before the code, so an empty number is reported first
                 // even when the code is also missing.
                 tel1 = etTel.getText().toString().trim();
                String code = etMima.getText().toString().trim();
                if (StringUtil.isEmpty(tel1)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入手机号");
                } else if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入验证码");
                } else {
                    presenter.yanzhengCode(rootView, tel1, code);
                }
                break;
            case R.id.tv_get_code:
                // Reads the field again on its own; tel1 is set only by the submit tap.
                String tel = etTel.getText().toString().trim();
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入手机号");
                } else {
                    presenter.getCode(rootView, tel);
                }

                break;
        }
    }

    @Override
    public void sendSuccess() {
        ToolsUtils.showToastSuccess(getContext(), "发送成功");
        // The countdown starts when the presenter reports the send, not on the tap.
        timeCount.start();
    }

    @Override
    public void yanzhengSuccess() {
        presenter.bindPhone(rootView, tel1, openid);
    }

    @Override
    public void model(Object data) {
        ToolsUtils.showToastSuccess(getContext(), "绑定成功");
        // The login flag is set before LoginActivity is closed and the home screen is started.
        BaseApp.getModel().setLogin(true);
        LoginActivity.mLoginActivity.finishActivity();
        startActivity(HomeNotAutenticationActivity.class);
        finishActivity();
    }
}
