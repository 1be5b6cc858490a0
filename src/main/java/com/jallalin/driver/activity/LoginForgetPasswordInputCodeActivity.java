/*
 * Drives the screen where a user enters an SMS code for a phone number passed in by Intent. On
 * setup it reads the "tel" and "type" extras and asks the presenter for a code right away. The
 * presenter reports back through sendSuccess, which starts timeCount, and through yanzhengSuccess
 * once it accepts the code sent with yanzhengCode. The "type" extra then chooses the next screen.
 * The tv_get_code button repeats the send, and queren submits the entered code.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.presenter.LoginForgetPasswordInputCodePresenter;
import com.jallalin.driver.utils.ReadSmsToCodeContent;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TimeCount;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.SendCodeView;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

public class LoginForgetPasswordInputCodeActivity extends ToolBarActivity<LoginForgetPasswordInputCodePresenter> implements SendCodeView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    VerifyCodeEditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.queren)
    TextView queren;

    String tel, type;

    /**
     * Both buttons use the tel read in initAllMembersView, and neither checks it, so a missing
     * "tel" extra reaches the presenter as null.
     */
    @OnClick({R.id.tv_get_code, R.id.queren})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                presenter.getCode(rootView, tel);
                break;
            case R.id.queren:
                String code = etCode.getInputValue();

                // An empty input stops here with a failure toast, so yanzhengCode is only called
                // with a non-empty code.
                if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入验证码");
                    return;
                }
                presenter.yanzhengCode(rootView, tel, code);
                break;
        }
    }


    ReadSmsToCodeContent readSmsContent;

    TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // timeCount is only set in initAllMembersView; the null check covers destruction before
        // that ran, and cancel stops the timer that sendSuccess started.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Built here with 60000, 1000 and the get-code TextView but not started; only sendSuccess
        // starts it, so it runs only after a send is confirmed.
        timeCount = new TimeCount(60000, 1000, tvGetCode);
        tel = getIntent().getStringExtra("tel");
        type = getIntent().getStringExtra("type");
        // Sends a code as soon as the screen opens, using the extras read just above, so the user
        // need not press tv_get_code first.
        presenter.getCode(rootView, tel);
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
        return R.layout.ui_activity_login_forget_password_input_code;
    }

    @Override
    public LoginForgetPasswordInputCodePresenter createPresenter() {
        return new LoginForgetPasswordInputCodePresenter();
    }


    @Override
    public void sendSuccess() {
        ToolsUtils.showToastSuccess(getContext(), "已发送");
        timeCount.start();
    }

    @Override
    public void yanzhengSuccess() {
        // type "1" opens LoginSetPasswordActivity with tel and flag "1" and leaves this screen on
        // the back stack. type "2" opens LoginUpdatePasswordActivity and finishes this one. Any
        // other value, including null, does nothing.
        if ("1".equals(type)) {
            startActivity(new Intent(getContext(), LoginSetPasswordActivity.class)
                    .putExtra("tel", tel)
                    .putExtra("flag", "1"));
        }
        else if ("2".equals(type)) {
            startActivity(new Intent(getContext(), LoginUpdatePasswordActivity.class)
                    .putExtra("tel", tel));
            finish();

        }
    }

}
