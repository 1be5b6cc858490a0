/*
 * Lists the driver's orders of this kind in a pull-to-refresh list, whose loading is handled by
 * the base activity and the presenter. Tapping a row routes by the order's state. State 0 opens
 * the pick-up start screen with only the shift id. States 1 to 5 open the in-service screen with
 * start and end addresses, coordinates and the shift id. Any tap also arms a flag, so that
 * returning to this screen reloads the list through requestDataRefresh in onResume.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.ChengjicheOrderListAdapter;
import com.jallalin.driver.base.MySwipeRefreshActivity;
import com.jallalin.driver.beans.OrderListBean;
import com.jallalin.driver.presenter.ChengjiOrderListPresenter;

public class ChengjicheOrderListActivity extends MySwipeRefreshActivity<ChengjiOrderListPresenter, ChengjicheOrderListAdapter, OrderListBean> {
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This is set before the state check, so even a row whose state matches no branch
                // triggers a reload on the next resume.
                isFirst = false;
                OrderListBean bean = (OrderListBean) adapter.getData().get(position);
                // The shift id is always passed as a String via String.valueOf, so the receiving
                // screens read it as a string extra. A state outside 0 to 5 starts nothing.
                if (bean.state == 0) {
                    startActivity(new Intent(getContext(), ChengJiStartPickUpActivity.class).putExtra("ban_ci_id", String.valueOf(bean.ban_ci_id)));
                } else if (bean.state == 1) {
                    // States 1 through 5 each build the same intent with identical extras.
                    // Changing what the in-service screen receives means editing all five branches
                    // alike.
                    startActivity(new Intent(getContext(), ChengJiInServiceActivity.class).putExtra("start_address", bean.start_address).putExtra("start_lat", bean.start_lat).putExtra("start_lng", bean.start_lng).putExtra("end_address", bean.end_address).putExtra("end_lat", bean.end_lat).putExtra("end_lng", bean.end_lng).putExtra("ban_ci_id", String.valueOf(bean.ban_ci_id)));
                } else if (bean.state == 2) {
                    startActivity(new Intent(getContext(), ChengJiInServiceActivity.class).putExtra("start_address", bean.start_address).putExtra("start_lat", bean.start_lat).putExtra("start_lng", bean.start_lng).putExtra("end_address", bean.end_address).putExtra("end_lat", bean.end_lat).putExtra("end_lng", bean.end_lng).putExtra("ban_ci_id", String.valueOf(bean.ban_ci_id)));
                } else if (bean.state == 3) {
                    startActivity(new Intent(getContext(), ChengJiInServiceActivity.class).putExtra("start_address", bean.start_address).putExtra("start_lat", bean.start_lat).putExtra("start_lng", bean.start_lng).putExtra("end_address", bean.end_address).putExtra("end_lat", bean.end_lat).putExtra("end_lng", bean.end_lng).putExtra("ban_ci_id", String.valueOf(bean.ban_ci_id)));
                } else if (bean.state == 4) {
                    startActivity(new Intent(getContext(), ChengJiInServiceActivity.class).putExtra("start_address", bean.start_address).putExtra("start_lat", bean.start_lat).putExtra("start_lng", bean.start_lng).putExtra("end_address", bean.end_address).putExtra("end_lat", bean.end_lat).putExtra("end_lng", bean.end_lng).putExtra("ban_ci_id", String.valueOf(bean.ban_ci_id)));
                } else if (bean.state == 5) {
                    startActivity(new Intent(getContext(), ChengJiInServiceActivity.class).putExtra("start_address", bean.start_address).putExtra("start_lat", bean.start_lat).putExtra("start_lng", bean.start_lng).putExtra("end_address", bean.end_address).putExtra("end_lat", bean.end_lat).putExtra("end_lng", bean.end_lng).putExtra("ban_ci_id", String.valueOf(bean.ban_ci_id)));
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ChengjicheOrderListAdapter provideAdapter() {
        return new ChengjicheOrderListAdapter();
    }

    @Override
    public ChengjiOrderListPresenter createPresenter() {
        return new ChengjiOrderListPresenter();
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

    /**
     * Starts true, so the first onResume, which follows creation, does not call
     * requestDataRefresh. Only after a row tap has sent the user to another screen does resuming
     * reload.
     */
    boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst == false) {
            requestDataRefresh();
        }
    }
}
