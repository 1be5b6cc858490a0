package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.view.ArrayView;

/**
 * Base for paged lists. type is an extra argument that each subclass reads or ignores in its own
 * way.
 */
public abstract class MyListPresenter<V extends ArrayView> extends BasePresenter<V> {
    /**
     * @param view
     * @param page
     * @param count
     * @param type 拓展参数
     */
    public abstract void getList(View view, int page, int count, Object type);

}
