/*
 * Adds pull-to-refresh and load-more paging to the list activity using SmartRefreshLayout. page,
 * count and the query object o feed every presenter.getList call. initAllMembersView fetches the
 * first page, a pull resets page to 1, and a load-more increments it. addNews replaces the list
 * when page is 1 and appends otherwise, and a page shorter than count marks the footer as having
 * no more data. hideProgress ends whichever header or footer animation is running.
 */
package com.jallalin.driver.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalin.driver.R;
import com.jallalin.driver.presenter.MyListPresenter;

import java.util.List;

public abstract class MySwipeRefreshActivity<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends MyRecycleViewActivity<P, A, M> {

    /**
     * page starts at 1; count is both the page size sent with each request and the threshold for
     * spotting the last page.
     */
    public int page = 1;
    public int count = 10;

    /**
     * For o to be sent with the first request, setO must be called before initAllMembersView runs;
     * otherwise that request passes null.
     */
    public Object o;

    public void setO(Object o) {
        this.o = o;
    }

    SmartRefreshLayout mSwipeRefreshWidget;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    requestDataRefresh();

                }
            });
            mSwipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载
                    loadData();
                }
            });
        }
        // This first request runs even when the layout has no refresh widget.
        presenter.getList(rootView, page, count, o);
    }

    public void requestDataRefresh() {
        // Clears the no-more-data state left by a short page, so load-more works again after a
        // refresh.
        mSwipeRefreshWidget.setNoMoreData(false);
        page = 1;
        presenter.getList(rootView, page, count, o);

    }

    @Override
    public void loadData() {
        // Incremented before the request; for example, the first load-more after the initial page
        // asks for page 2.
        page++;
        presenter.getList(rootView, page, count, o);
    }

    @Override
    public void addNews(List<M> mList,int recordcount) {
        // Clearing on page 1 makes a refresh replace the list instead of adding the new items to
        // the old ones.
        if (page==1){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData(mList);
        int size = mList.size();
        // For example, with count 10 and 7 items returned, the footer switches to no more data,
        // and load-more stays off until requestDataRefresh resets it.
        if (size < count) {
            mSwipeRefreshWidget.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showProgress() {
        // Turns both pull-to-refresh and load-more back on.
        mSwipeRefreshWidget.setEnableRefresh(true);
        mSwipeRefreshWidget.setEnableLoadMore(true);
    }

    @Override
    public void hideProgress() {
        RefreshState state = mSwipeRefreshWidget.getState();
        // A refreshing header or a loading footer is finished after a 500 ms delay; in any other
        // state nothing is done.
        if (state.isHeader) {
            mSwipeRefreshWidget.finishRefresh(500);
        } else if (state.isFooter) {
            mSwipeRefreshWidget.finishLoadMore(500);
        }
    }
}
