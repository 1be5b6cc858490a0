/*
 * Screen for changing the login password, with two password fields that each have a show/hide
 * toggle and a submit button. On submit it validates both entries and then passes the tel extra
 * from the intent and the new password to the presenter. It reuses the set-password layout and
 * presenter, and initAllMembersView replaces the header and button text. When the presenter's
 * request succeeds, success() shows a toast and closes the screen.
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

import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.presenter.LoginSetPasswordPresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.StateView;

public class LoginUpdatePasswordActivity
        extends ToolBarActivity<LoginSetPasswordPresenter> implements StateView {
    @BindView(R.id.iv_open01)
    ImageView ivOpen01;
    @BindView(R.id.iv_open02)
    ImageView ivOpen02;
    @BindView(R.id.edit_password01)
    EditText editPassword01;
    @BindView(R.id.edit_password02)
    EditText editPassword02;
    @BindView(R.id.chongzhimima)
    TextView chongzhimima;
    @BindView(R.id.lin_open01)
    LinearLayout linOpen01;
    @BindView(R.id.lin_open02)
    LinearLayout linOpen02;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String tel;

    /**
     * true means the field is currently masked, and each toggle flips its flag and the field's
     * transformation method together.
     */
    boolean flag01 = true, flag02 = true;
    /**
     * Holds the trimmed first entry from the most recent submit attempt.
     */
    String password01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view after the base setup.
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // tel is null if the launching intent lacks the extra, and it is passed to savePassword
        // unchanged.
        tel = this.getIntent().getStringExtra("tel");
        tvTitle.setText("修改登录密码");
        chongzhimima.setText("修改密码");
    }

    /**
     * Handles both toggle rows and the submit button, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.chongzhimima, R.id.lin_open01, R.id.lin_open02})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.lin_open01://是否显示密码
                if (flag01) {//显示密码
                    flag01 = false;
                    // HideReturnsTransformationMethod shows the typed characters as plain text,
                    // and the icon switches to match.
                    editPassword01.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivOpen01.setImageResource(R.mipmap.login_kai);
                } else {//隐藏密码
                    flag01 = true;
                    editPassword01.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivOpen01.setImageResource(R.mipmap.login_yin);
                }
                break;
            case R.id.lin_open02://是否显示密码
                if (flag02) {//显示密码
                    flag02 = false;
                    editPassword02.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivOpen02.setImageResource(R.mipmap.login_kai);
                } else {//隐藏密码
                    flag02 = true;
                    editPassword02.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivOpen02.setImageResource(R.mipmap.login_yin);
                }
                break;
            case R.id.chongzhimima:
                // Both entries are trimmed, so surrounding spaces are dropped before the checks
                // and are never saved.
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
                // The comparison is exact and case-sensitive after trimming, so "abc " and "abc"
                // match but "Abc" and "abc" do not.
                if (!password01.equals(password02)) {
                    ToolsUtils.showToastFailure(getContext(), "您2次输入的密码不一致");
                    return;
                }
                // Only reached when both entries are non-empty and equal.
                presenter.savePassword(rootView, tel, password01);
                break;
        }
    }

    @Override
    public void success() {
        ToolsUtils.showToastSuccess(getContext(), "修改成功");
        finishActivity();
    }

    @Override
    protected String provideTitle() {
        // No title is supplied here because the header text is written to tvTitle directly.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // Uses the set-password layout, which is why the header and button text are overwritten in
        // initAllMembersView.
        return R.layout.ui_activity_login_set_password;
    }

    @Override
    public LoginSetPasswordPresenter createPresenter() {
        return new LoginSetPasswordPresenter();
    }
}
