/*
 * Shows a placeholder home screen with the shared home layout and title 首页, sets "Home four" as
 * the content text and works without any presenter.
 */
package com.jallalin.driver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarFragment;

public class Home4Fragment extends ToolBarFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }

    @Override
    protected String provideTitle() {
        return "首页";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        tvContent.setText("Home four");

    }
}
