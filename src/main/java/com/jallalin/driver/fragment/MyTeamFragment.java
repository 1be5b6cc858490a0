/*
 * Lists team entries in a vertical swipe-refresh list, selected by a "type" argument. getInstance
 * stores the type in the fragment's arguments. initAllMembersView hands that type to setO before
 * the base setup runs. The overrides supply the layout, a linear layout manager, a MyTeamAdapter
 * and a MyTeamPresenter to the MySwipeRefreshFragment base.
 */
package com.jallalin.driver.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallalin.driver.R;
import com.jallalin.driver.adapter.MyTeamAdapter;
import com.jallalin.driver.base.MySwipeRefreshFragment;
import com.jallalin.driver.beans.TeamBean;
import com.jallalin.driver.presenter.MyTeamPresenter;

public class MyTeamFragment extends MySwipeRefreshFragment<MyTeamPresenter, MyTeamAdapter, TeamBean> {

    public static MyTeamFragment getInstance(int type) {
        MyTeamFragment fm = new MyTeamFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fm.setArguments(b);
        return fm;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_swipe_common;
    }

    @Override
    protected void initAllMembersView(View view) {
        // Instances must come from getInstance, since a fragment created without arguments gets
        // null from getArguments() and fails here. setO is called before super.initAllMembersView,
        // so the base setup already sees the type.
        int type = getArguments().getInt("type");
        setO(type);
        super.initAllMembersView(view);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyTeamAdapter provideAdapter() {
        return new MyTeamAdapter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public MyTeamPresenter createPresenter() {
        return new MyTeamPresenter();
    }

}
