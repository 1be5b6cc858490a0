/*
 * Fragment counterpart of the list activity. initAllMembersView sets up the already-bound
 * recyclerView with the subclass's layout manager and adapter, an optional decoration and a
 * default animator. loadData asks the presenter for a list, and addNews appends each page it is
 * given to the adapter. The progress hooks are empty.
 */
package com.jallalin.driver.base;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallalin.driver.R;
import com.jallalin.driver.presenter.MyListPresenter;
import com.jallalin.driver.view.ArrayView;

import java.util.List;

public abstract class MyRecycleViewFragment<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends ToolBarFragment<P> implements ArrayView<M> {

    public RecyclerView.LayoutManager layoutManager;

    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;

    public A adapter;

    /**
     * 设置布局管理
     */
    protected abstract RecyclerView.LayoutManager provideLayoutManager();


    /**
     * 设置recycleView的adapter
     */
    protected abstract A provideAdapter();

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        layoutManager = provideLayoutManager();
        // There is no findViewById here, so recyclerView must already be bound when super returns,
        // or this call throws a NullPointerException.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null)
            recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    public void loadData() {
        // Requests page 1 with a count of 0 and a new empty Object as the query, passing rootView
        // to the presenter.
        presenter.getList(rootView,1,0,new Object());
    }

    @Override
    public void addNews(List<M> mList,int recordcount) {
        // recordcount is ignored, and items are always appended, never replaced.
        adapter.addData(mList);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
