/*
 * Supplies only a layout and a toolbar title to ToolBarActivity, returns null for the toolbar
 * button and the presenter, and adds no behaviour of its own.
 */
package com.jallalin.driver.activity;

import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;

public class DaiJiaTripConfirmActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_daijia_trip_confirm;
    }

    @Override
    protected String provideTitle() {
        return "行程确认";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
