/*
 * Lists the driver's orders of this kind and acts on a tap according to the order's state. State 1
 * asks the server to start the vehicle and, on success, opens the running screen. State 2 opens
 * that screen directly, and state 3 or any other value does nothing. The running screen receives
 * the order's id under the key "id", which it reads as its shift id. A flag set just before
 * leaving makes onResume reload the list on return, so a started or finished run shows its new
 * state.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.ChengxiangOrderListAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.MySwipeRefreshActivity;
import com.jallalin.driver.beans.ChengxiangOrderListBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.ChengxiangOrderListPresenter;

import java.util.HashMap;
import java.util.Map;

public class ChengxiangOrderListActivity extends MySwipeRefreshActivity<ChengxiangOrderListPresenter, ChengxiangOrderListAdapter, ChengxiangOrderListBean> {
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChengxiangOrderListBean bean = (ChengxiangOrderListBean) adapter.getData().get(position);
                if (bean.state == 1) {
                    // The row's id goes in here as ban_ci_id and is sent to the server as
                    // shift_id. The screen only changes once that request succeeds.
                    startcar(rootView, String.valueOf(bean.id));
                } else if (bean.state == 2) {
                    // Arms the refresh, so coming back from the running screen reloads the list.
                    isFirst = false;
                    startActivity(new Intent(getContext(), ChengXiangInProcessDrivingActivity.class).putExtra("id", String.valueOf(bean.id)));
                } else if (bean.state == 3) {

                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ChengxiangOrderListAdapter provideAdapter() {
        return new ChengxiangOrderListAdapter();
    }

    @Override
    public ChengxiangOrderListPresenter createPresenter() {
        return new ChengxiangOrderListPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_swipe_cmmon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Sends the driver id and the given shift id, wrapped by HttpUtils.getMap. Nothing happens on
     * this screen unless onSuccess is called.
     */
    public void startcar(View rootView, String ban_ci_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("shift_id", ban_ci_id);
        HttpUtils.startcar(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
                // Switching to the UI thread keeps the flag change and the activity start on the
                // main thread, whatever thread delivers onSuccess.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isFirst = false;
                        startActivity(new Intent(getContext(), ChengXiangInProcessDrivingActivity.class).putExtra("id", ban_ci_id));
                    }
                });

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Stays true until a row sends the user to the running screen, so the resume right after
     * creation does not reload.
     */
    boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh only after returning from the running screen.
        if (isFirst == false) {
            requestDataRefresh();
        }
    }
}
