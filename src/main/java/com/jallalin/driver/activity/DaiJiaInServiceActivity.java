/*
 * Shows the in-service screen with no presenter, whose only action is the sure button opening
 * DaiJiaTripConfirmActivity.
 */
package com.jallalin.driver.activity;

import android.view.View;

import butterknife.OnClick;

import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;

public class DaiJiaInServiceActivity extends ToolBarActivity {

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_daijia_in_service;
    }

    @Override
    protected String provideTitle() {
        return "服务中";
    }
    /**
     * Opening the confirm screen does not finish this one, so going back returns here.
     */
    @OnClick({R.id.sure})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.sure:
                startActivity(DaiJiaTripConfirmActivity.class);
                break;
        }
    }
}
