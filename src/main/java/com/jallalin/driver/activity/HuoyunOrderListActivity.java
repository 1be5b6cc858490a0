/*
 * Shows the driver's order list through the swipe-refresh base activity by supplying its title,
 * layout, vertical list layout, adapter and presenter. Tapping a row opens
 * HuoyunOrderDetailActivity for qualifying orders, and a flag set by that tap makes the list
 * reload whenever the screen resumes afterwards.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.HuoyunOrderListAdapter;
import com.jallalin.driver.base.MySwipeRefreshActivity;
import com.jallalin.driver.beans.OrderListBean;
import com.jallalin.driver.presenter.KuaicheChuzucheOrderListPresenter;

public class HuoyunOrderListActivity
        extends MySwipeRefreshActivity<KuaicheChuzucheOrderListPresenter, HuoyunOrderListAdapter, OrderListBean>{



    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_swipe_cmmon;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The tapped row is read back from the adapter's data as OrderListBean; any failure in
        // that lookup or cast is swallowed, so a bad row does nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Set on every tap, before the state check, so even a tap that opens nothing
                // triggers a refresh on the next resume.
                isEnterDetail = true;
                try {
                    OrderListBean bean = (OrderListBean) adapter.getData().get(position);
                    // Only type 5 orders in state 1 or 3 open details: state 3 with type 5 opens,
                    // while state 2 with type 5 does not. The order id is passed as a String.
                    if((bean.state == 1 || bean.state == 3) && bean.type == 5) {
                        startActivity(new Intent(getContext(), HuoyunOrderDetailActivity.class)
                                .putExtra("orderId", String.valueOf(bean.orderId)));
                    }
                }catch (Exception e){
                }
            }
        });

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected HuoyunOrderListAdapter provideAdapter() {
        return new HuoyunOrderListAdapter();
    }

    @Override
    public KuaicheChuzucheOrderListPresenter createPresenter()    {
        return new KuaicheChuzucheOrderListPresenter();
    }




    /**
     * Nothing here resets it to false, so once it is set every later resume refreshes.
     */
    boolean isEnterDetail = false;
    @Override
    protected void onResume() {
        super.onResume();
        if(isEnterDetail){
            requestDataRefresh();
        }
    }
}
