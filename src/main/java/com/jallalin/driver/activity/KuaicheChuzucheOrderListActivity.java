/*
 * Lists the driver's order records in the shared swipe-refresh base screen and opens a detail
 * screen when an order is tapped. The base class does the loading and paging, and this class only
 * supplies the layout manager, adapter, presenter, title and layout. After a tap, every later
 * resume reloads the list so changes made in a detail screen appear.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.KuaicheChuzucheOrderListAdapter;
import com.jallalin.driver.base.MySwipeRefreshActivity;
import com.jallalin.driver.beans.OrderListBean;
import com.jallalin.driver.presenter.KuaicheChuzucheOrderListPresenter;

/**
 * 快车 出租车 订单记录
 */
public class KuaicheChuzucheOrderListActivity extends MySwipeRefreshActivity<KuaicheChuzucheOrderListPresenter, KuaicheChuzucheOrderListAdapter, OrderListBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected KuaicheChuzucheOrderListAdapter provideAdapter() {
        return new KuaicheChuzucheOrderListAdapter();
    }

    @Override
    public KuaicheChuzucheOrderListPresenter createPresenter() {
        return new KuaicheChuzucheOrderListPresenter();
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_swipe_cmmon;
    }

    /**
     * Set on any tap, even one that opens no detail screen, and never reset. From then on each
     * onResume refreshes the list.
     */
    boolean isEnterDetail = false;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                isEnterDetail = true;
                OrderListBean bean = (OrderListBean) adapter.getData().get(position);

                // Only states 1, 3, 5, 6 and 8 open a detail screen. Type then picks the screen: 1
                // opens ChuZuCheDingDanDetailActivity, 2 opens KuaiCheDingDanDetailActivity and 7
                // opens KuaiCheFenliuDingDanDetailActivity. Other types do nothing, and the
                // numeric orderId is passed as a String extra.
                if (bean.state == 1 || bean.state == 3|| bean.state == 5|| bean.state == 6||bean.state == 8) {
                    if (bean.type == 1) {
                        startActivity(new Intent(getContext(), ChuZuCheDingDanDetailActivity.class).putExtra("orderId", String.valueOf(bean.orderId)));

                    } else if (bean.type == 2) {
                        startActivity(new Intent(getContext(), KuaiCheDingDanDetailActivity.class).putExtra("orderId", String.valueOf(bean.orderId)));
                    } else if (bean.type == 7) {
                        startActivity(new Intent(getContext(), KuaiCheFenliuDingDanDetailActivity.class).putExtra("orderId", String.valueOf(bean.orderId)));
                    }
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation skips the refresh because the flag is still false, so
        // the base class's own first load is not repeated.
        if (isEnterDetail) {
            requestDataRefresh();
        }
    }
}
