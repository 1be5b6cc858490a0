/*
 * Lists orders in a swipe-to-refresh screen. The presenter, adapter, linear layout manager and
 * layout all come from the base class's provide and create hooks. Tapping a row marks the list for
 * reloading. For orders whose state is 1, 3, 5, 6 or 8 and whose type is 6, the tap also opens
 * DaijiaOrderDetailActivity with the order id. After any tap, onResume calls requestDataRefresh.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.DaijiaOrderListAdapter;
import com.jallalin.driver.base.MySwipeRefreshActivity;
import com.jallalin.driver.beans.OrderListBean;
import com.jallalin.driver.presenter.KuaicheChuzucheOrderListPresenter;

public class DaijiaOrderListActivity extends MySwipeRefreshActivity<KuaicheChuzucheOrderListPresenter, DaijiaOrderListAdapter, OrderListBean> {
    /**
     * Set by the first tap and never cleared, so from then on every onResume reloads the list.
     */
    boolean isEnterDetail = false;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Set before the state filter, so even a tap on a row that opens nothing causes a
                // reload on the next resume.
                isEnterDetail = true;
                OrderListBean bean = (OrderListBean) adapter.getData().get(position);
                // Any other state ends the tap here; for example, a state of 2 returns without
                // opening anything.
                if (bean.state != 1 && bean.state != 3 && bean.state != 5 && bean.state != 6 && bean.state != 8) {
                    return;
                }
                if (bean.type == 6) {
                    startActivity(new Intent(getContext(), DaijiaOrderDetailActivity.class)
                            .putExtra("orderId", String.valueOf(bean.orderId)));
                }
            }
        });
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
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected DaijiaOrderListAdapter provideAdapter() {
        return new DaijiaOrderListAdapter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public KuaicheChuzucheOrderListPresenter createPresenter() {
        return new KuaicheChuzucheOrderListPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isEnterDetail) {
            requestDataRefresh();
        }
    }
}
