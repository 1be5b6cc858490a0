/*
 * Shows three rows, and tapping one dials a fixed short number through PhoneUtils.dial. The screen
 * has no presenter and loads no data. ButterKnife binds the rows in onCreate and sends taps to
 * onViewClicked, which picks the number from the tapped view's id.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;

public class MineSafeCenterActivity extends ToolBarActivity {


    @Override
    protected String provideTitle() {
        return "安全中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mine_safe_center;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.ll_baojing)
    LinearLayout llBaojing;
    @BindView(R.id.ll_jijiu)
    LinearLayout llJijiu;
    @BindView(R.id.ll_shigu)
    LinearLayout llShigu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so ButterKnife finds the rows in the window's layout.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.ll_baojing, R.id.ll_jijiu, R.id.ll_shigu})
    public void onViewClicked(View view) {
        // The binding routes only the three row ids here, and any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_baojing:
                PhoneUtils.dial("110");
                break;
            case R.id.ll_jijiu:
                PhoneUtils.dial("120");
                break;
            case R.id.ll_shigu:
                PhoneUtils.dial("122");
                break;
        }
    }
}
