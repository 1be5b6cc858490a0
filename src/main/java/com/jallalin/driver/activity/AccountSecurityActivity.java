/*
 * Shows the driver's phone number on an account-security screen. Tapping the update-password row
 * opens LoginForgetPasswordInputCodeActivity with that number and type "2". ToolBarActivity's
 * hooks supply the layout and title, and this class returns null for the presenter and the button.
 * initAllMembersView asks getDriverInfo for the driver details, then stores the tel both in
 * driverTel and in tvTel.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.DriverDetailBean;

/**
 * 账号安全
 */
public class AccountSecurityActivity extends ToolBarActivity {

    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.rl_update_password)
    RelativeLayout rlUpdatePassword;

    /**
     * Stays null until the getDriverInfo callback stores bean.tel, and onViewClicked reads it
     * before opening the next screen.
     */
    private String driverTel;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_account_security;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "账号安全";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views. It runs
        // after super.onCreate.
        ButterKnife.bind(this);

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        getDriverInfo(new CallBack() {
            @Override
            public void callBack(DriverDetailBean bean) {
                // Until this callback runs, tvTel holds only the layout's text. A click before
                // then is ignored.
                driverTel = bean.tel;
                tvTel.setText(bean.tel);
            }
        });
    }

    @OnClick(R.id.rl_update_password)
    public void onViewClicked() {
        if (driverTel == null) {
            return;
        }
        // Both extras are strings, and "type" is passed as the literal "2" next to the stored tel.
        startActivity(new Intent(getContext(), LoginForgetPasswordInputCodeActivity.class).putExtra("tel", driverTel).putExtra("type", "2"));
    }
}
