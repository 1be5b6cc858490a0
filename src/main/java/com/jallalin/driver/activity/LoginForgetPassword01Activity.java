/*
 * Takes the first step of a password reset: the user enters a phone number and, if it is
 * non-empty, moves to the code-input screen with that number as "tel" and "type" set to "1". There
 * is no presenter; the next screen does all the network work.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;

public class LoginForgetPassword01Activity extends ToolBarActivity {

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.next)
    TextView next;

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen makes no presenter calls.
        return null;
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
        return R.layout.ui_activity_login_forget_password01;
    }


    @OnClick(R.id.next)
    public void onClickButton(View view) {

        switch (view.getId()) {
            case R.id.next:
                // Only emptiness is checked, and the number is passed on untrimmed.
                String tel = etTel.getText().toString();
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入手机号");
                } else {
                    // This screen is not finished, so Back from the code screen returns here with
                    // the number kept.
                    startActivity(new Intent(getContext(), LoginForgetPasswordInputCodeActivity.class)
                            .putExtra("tel", tel)
                            .putExtra("type", "1")
                    );
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds etTel, next and the click handler to the layout.
        ButterKnife.bind(this);
    }


}
