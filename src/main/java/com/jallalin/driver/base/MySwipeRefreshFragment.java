/*
 * Shows a paged list that pull-to-refresh reloads from page one and load-more extends one page at
 * a time. Both gestures pass the page, the page size count and o to the presenter's getList. The
 * presenter answers through addNews, which replaces the rows on page one and appends them on later
 * pages. A short page switches load-more off until the next refresh.
 */
package com.jallalin.driver.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalin.driver.R;
import com.jallalin.driver.presenter.MyListPresenter;

import java.util.List;

public abstract class MySwipeRefreshFragment<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends MyRecycleViewFragment<P, A, M> {
    public int page = 1;
    public int count = 10;
    SmartRefreshLayout mSwipeRefreshWidget;
    /**
     * Passed unchanged with every list request, so set it before a refresh for it to apply.
     */
    public Object o;

    public void setO(Object o) {
        this.o = o;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.autoRefresh();
            mSwipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    requestDataRefresh();
                }
            });
            mSwipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadData();
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestDataRefresh() {
        // Undoes the end-of-list state that a short page set, so load-more works again after
        // reloading.
        mSwipeRefreshWidget.setNoMoreData(false);
        page = 1;
        ((MyListPresenter) presenter).getList(rootView,page, count, o);
    }

    @Override
    public void loadData() {
        // Raised before the request, so after page 1 the next load asks for page 2.
        page++;
        ((MyListPresenter) presenter).getList(rootView,page, count, o);
    }


    @Override
    public void addNews(List<M> data, int recordcount) {
        if (page == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData(data);
        //当前页数总数量没有大于所查询的条目数，关闭加载更多
        if (data.size() < count) {
            mSwipeRefreshWidget.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void showProgress() {
        mSwipeRefreshWidget.setEnableRefresh(true);
        mSwipeRefreshWidget.setEnableLoadMore(true);
    }

    @Override
    public void hideProgress() {
        RefreshState state = mSwipeRefreshWidget.getState();
        // Finishes only the animation that is running, after 300 ms; in any other state nothing
        // happens.
        if (state.isHeader) {
            mSwipeRefreshWidget.finishRefresh(300);
        } else if (state.isFooter) {
            mSwipeRefreshWidget.finishLoadMore(300);
        }
    }
}
