/*
 * Shows the system message list. initAllMembersView asks the presenter to load the messages and
 * sets up the RecyclerView with a TongzhiAdapter. The presenter delivers the loaded list through
 * model(), which hands it to the adapter.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.TongzhiAdapter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.SystemNewsBean;
import com.jallalin.driver.presenter.TongzhiPresenter;
import com.jallalin.driver.view.EntityView;

import java.util.ArrayList;

//系统消息
public class TongzhiActivity extends ToolBarActivity<TongzhiPresenter> implements EntityView<ArrayList<SystemNewsBean>> {
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_head)
    TextView tvHead;

    /**
     * Created in initAllMembersView, and model() writes into it every time the presenter delivers
     * a list.
     */
    TongzhiAdapter tongzhiAdapter;

    @Override
    protected String provideTitle() {
        return "系统消息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_common;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The presenter is given rootView along with the request, and its result comes back
        // through model() as an ArrayList of SystemNewsBean.
        presenter.getSystemNewList(rootView);
        tongzhiAdapter = new TongzhiAdapter();
        // A LinearLayoutManager lays the messages out as a single vertical list.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(tongzhiAdapter);
    }

    @Override
    public TongzhiPresenter createPresenter() {
        return new TongzhiPresenter();
    }

    @Override
    public void model(ArrayList<SystemNewsBean> datas) {
        // The delivered list goes to the adapter through setNewData, and notifyDataSetChanged then
        // asks the list to redraw every row.
        tongzhiAdapter.setNewData(datas);
        tongzhiAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
