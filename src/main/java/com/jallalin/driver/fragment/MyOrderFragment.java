/*
 * Declares a fragment that inflates the shared swipe-list layout with no toolbar title and no
 * presenter, and adds no view setup of its own.
 */
package com.jallalin.driver.fragment;

import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarFragment;

public class MyOrderFragment extends ToolBarFragment {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_swipe_common;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
