/*
 * Shows a running trip for the driver. On start it reads the shift id from the launching intent,
 * sets up a list and asks the presenter for the current run by driver id. The presenter answers
 * through model, which fills the header and the list. A boarding tap in the list goes to the
 * presenter, and confirmSuccess fetches the run again so the list shows the new state. Tapping the
 * arrive button sends the shift id to stopcar, and the screen closes when the presenter calls
 * daodaZhongdian.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.ChengXiangInProcessDrivingAdapter;
import com.jallalin.driver.adapter.ChengXiangInProcessDrivingChengKeAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.ChengXiangRunningBean;
import com.jallalin.driver.presenter.ChengXiangInProcessDrivingPresenter;
import com.jallalin.driver.view.ChengXiangInProcessDrivingView;

import java.util.ArrayList;

public class ChengXiangInProcessDrivingActivity extends ToolBarActivity<ChengXiangInProcessDrivingPresenter> implements ChengXiangInProcessDrivingView<ArrayList<ChengXiangRunningBean>> {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private String shift_id;
    private ChengXiangInProcessDrivingAdapter chengXiangInProcessDrivingAdapter;

    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);
        // The order list puts the shift id under key "id". The field stays null if that extra is
        // absent, and it is sent unchanged to stopcar.
        shift_id = getIntent().getStringExtra("id");
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        chengXiangInProcessDrivingAdapter = new ChengXiangInProcessDrivingAdapter();
        recycleView.setAdapter(chengXiangInProcessDrivingAdapter);

        // Boarding taps arrive here with an order id. When the confirm call succeeds, the
        // presenter reports back through confirmSuccess, which reloads the run.
        chengXiangInProcessDrivingAdapter.setMyOnClickListener(new ChengXiangInProcessDrivingChengKeAdapter.MyOnClickListener() {
            @Override
            public void shangche(String orderId) {
                presenter.chegnxiang_confirm_geton(rootView, orderId);
            }
        });
        presenter.runing(rootView, BaseApp.getModel().getDriverId());

    }

    @OnClick(R.id.tv_daoda)
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.tv_daoda:
                presenter.stopcar(rootView, shift_id);
                break;
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chengxiang_in_process_driving;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public ChengXiangInProcessDrivingPresenter createPresenter() {
        return new ChengXiangInProcessDrivingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void model(ArrayList<ChengXiangRunningBean> data) {
        // The header spans the first and last entries' names: names A, B, C give "A-C", and a
        // single entry gives "A-A". The list must hold at least one item, because an empty one
        // throws IndexOutOfBoundsException here.
        tv_head.setText(data.get(0).name + "-" + data.get(data.size() - 1).name);
        // Clearing first and notifying afterwards makes each reload replace what was shown.
        chengXiangInProcessDrivingAdapter.getData().clear();
        chengXiangInProcessDrivingAdapter.setNewData(data);
        chengXiangInProcessDrivingAdapter.notifyDataSetChanged();
    }

    @Override
    public void confirmSuccess() {
        presenter.runing(rootView, BaseApp.getModel().getDriverId());
    }

    @Override
    public void daodaZhongdian() {
        finishActivity();
    }
}
