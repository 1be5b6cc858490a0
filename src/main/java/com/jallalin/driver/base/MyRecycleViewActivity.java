/*
 * Base activity for screens that show one RecyclerView list. During initAllMembersView it asks the
 * subclass for a layout manager and an adapter, wires both to the recycle_view widget, and adds an
 * optional item decoration and a default item animator. As an ArrayView it takes pages of items
 * through addNews and appends them to the adapter. Its loading and progress hooks do nothing here
 * and are left for subclasses to override.
 */
package com.jallalin.driver.base;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallalin.driver.R;
import com.jallalin.driver.view.ArrayView;

import java.util.List;

public abstract class MyRecycleViewActivity<P extends BasePresenter, A extends BaseQuickAdapter, M> extends ToolBarActivity<P> implements ArrayView<M> {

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
    protected void initAllMembersView() {
        super.initAllMembersView();
        layoutManager = provideLayoutManager();
        // The lookup assigns the field directly, so it does not depend on the @BindView binding
        // having run.
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // provideAdapter is called once per setup, and the adapter field must be set before
        // addNews is called, or addData throws.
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

    }

    @Override
    public void addNews(List<M> mList,int recordcount) {
        adapter.addData(mList);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
