/*
 * Toolbar screen that only supplies its layout; it returns no presenter, no title and no toolbar
 * button text.
 */
package com.jallalin.driver.activity;

import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;

public class KuaiCheTingDanLeiXingActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kuaiche_tingdan_leixing ;
    }


    @Override
    public BasePresenter createPresenter() {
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
}
