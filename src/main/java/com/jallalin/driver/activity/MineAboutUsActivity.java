/*
 * About screen that shows a fixed title and the installed app's version name, which it reads at
 * start through AppUtils. It uses no presenter, so createPresenter returns null.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;

public class MineAboutUsActivity extends ToolBarActivity {
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Prefixes the version name with "v", so a version name of 1.2.0 is shown as 版本:v1.2.0.
        tvVersion.setText("版本:v" + AppUtils.getAppVersionName());
    }

    @Override
    protected String provideTitle() {
        return "关于我们";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mine_about_us;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed, since the screen only shows static text and the version.
        return null;
    }
}
