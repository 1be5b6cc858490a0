/*
 * Collects and confirms a new password for the phone number passed in the intent, then hands it to
 * the presenter. success(), the StateView callback, routes on the intent's "flag" extra. Flag "1"
 * returns to login. Flag "2" fetches the driver's certification states and opens either the
 * identity-selection screen or the not-certified home screen, then closes this one. Each field has
 * an eye toggle that switches between shown and masked text.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.LoginSetPasswordPresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginSetPasswordActivity extends ToolBarActivity<LoginSetPasswordPresenter> implements StateView {

    @BindView(R.id.edit_password01)
    EditText editPassword01;
    @BindView(R.id.edit_password02)
    EditText editPassword02;

    String password01;
    private String tel;
    private String flag;
    @BindView(R.id.iv_open01)
    ImageView ivOpen01;
    @BindView(R.id.iv_open02)
    ImageView ivOpen02;
    /**
     * True while the matching field is masked, so the first tap on its toggle reveals the text.
     */
    boolean flag01 = true;
    boolean flag02 = true;
    /**
     * Set when any certification entry has code 200. Nothing in this class resets it to false.
     */
    boolean isHaveAuthen = false;

    @Override
    public LoginSetPasswordPresenter createPresenter() {
        return new LoginSetPasswordPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Both extras are null when the intent lacks them; a null flag makes success() do nothing.
        flag = getIntent().getStringExtra("flag");
        tel = getIntent().getStringExtra("tel");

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
        return R.layout.ui_activity_login_set_password;
    }


    @OnClick({R.id.chongzhimima, R.id.lin_open01, R.id.lin_open02})
    public void onClickButton(View view) {

        switch (view.getId()) {
            case R.id.chongzhimima:

                // Input is trimmed, so leading and trailing spaces are ignored both when comparing
                // and in the saved password.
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

                // Both fields are checked for emptiness before this comparison. After trimming,
                // "abc" and " abc " count as equal.
                if (!password01.equals(password02)) {
                    ToolsUtils.showToastFailure(getContext(), "您2次输入的密码不一致");
                    return;
                }

                // Saves the first entry against the phone number from the intent; the outcome
                // arrives through success().
                presenter.savePassword(rootView, tel, password01);
                break;
            case R.id.lin_open01:
                // Switches between plain text (open-eye icon) and masked text (closed-eye icon),
                // flipping the flag each tap.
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
            default:
                break;

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void success() {

        // The string literal is the receiver of equals, so a null flag is safe here. Any flag
        // other than "1" or "2" leaves the user on this screen.
        if ("1".equals(flag)) {
            ToolsUtils.showToastSuccess(getContext(), "设置密码成功");
            startActivity(LoginActivity.class);

        } else if ("2".equals(flag)) {
            getCarTypeState();
        }

    }

    //获得车辆认证状态
    public void getCarTypeState() {

        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());


        HttpUtils.carTypeState(new SubscriberRes<ArrayList<AuthenticationStateBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<AuthenticationStateBean> authenticationStateBeans) {

                // Routing is posted to the UI thread because it starts activities and calls
                // finish().
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (AuthenticationStateBean authenticationStateBean : authenticationStateBeans) {
                            if (authenticationStateBean.code == 200) {
                                isHaveAuthen = true;
                            }
                        }
                        if (isHaveAuthen) {
                            startActivity(LoginSelectIdentityActivity.class);
                        } else {
                            startActivity(HomeNotAutenticationActivity.class);
                        }
                        // Finishing after either start keeps back navigation from returning to the
                        // password form.
                        finish();
                    }
                });

            }
        }, HttpUtils.getMap(map));

    }

}
