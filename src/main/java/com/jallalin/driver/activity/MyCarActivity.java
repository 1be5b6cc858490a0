/*
 * Shows the driver's vehicles in a vertical list. initAllMembersView asks MyCarPresenter for the
 * list and sets up the RecyclerView with a MyCarAdapter. The presenter's result comes back through
 * model, which replaces the adapter's data.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalin.driver.R;
import com.jallalin.driver.adapter.MyCarAdapter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.MyCarBean;
import com.jallalin.driver.presenter.MyCarPresenter;
import com.jallalin.driver.view.EntityView;

import java.util.ArrayList;

public class MyCarActivity extends ToolBarActivity<MyCarPresenter> implements EntityView<ArrayList<MyCarBean>> {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    MyCarAdapter myCarAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_common;
    }

    @Override
    protected String provideTitle() {
        return "我的车辆";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The request starts before the adapter is created below, and model relies on myCarAdapter
        // being set, so the result must not arrive before the adapter exists.
        presenter.getMyCarList(rootView);

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        myCarAdapter = new MyCarAdapter();
        recycleView.setAdapter(myCarAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public MyCarPresenter createPresenter() {
        return new MyCarPresenter();
    }

    @Override
    public void model(ArrayList<MyCarBean> myCarBeans) {
        // Replaces the whole list rather than appending to it, then redraws.
        myCarAdapter.setNewData(myCarBeans);
        myCarAdapter.notifyDataSetChanged();
    }
}
