/*
 * Shows the driver's team as two tabs inside fl_content, one holding a MyNewTeamFragment created
 * with level 1 and the other with level 2. initAllMembersView builds the tabs from mTitles. model
 * later rewrites both titles with the counts from MyTeamCountBean and resets the tab data, leaving
 * the fragments in place. Selecting a tab switches the visible tab.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.MyTeamCountBean;
import com.jallalin.driver.beans.TabEntity;
import com.jallalin.driver.fragment.MyNewTeamFragment;
import com.jallalin.driver.presenter.MyTeamParentPresenter;
import com.jallalin.driver.view.EntityView;

import java.util.ArrayList;

public class MyTeamActivity extends ToolBarActivity<MyTeamParentPresenter> implements EntityView<MyTeamCountBean> {

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_person_my_tuandui;
    }

    @Override
    protected String provideTitle() {
        return "我的团队";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        initData();
    }

    /**
     * Mutable titles shared by initData and model; model overwrites both entries in place, and tab
     * order follows this array.
     */
    private String[] mTitles = {"一级分销", "二级分销"};

    /** One tab per entry of mTitles. */
    private ArrayList<CustomTabEntity> tabEntities() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        return mTabEntities;
    }

    /**
     * Each call appends two fragments to mFragments, so a second call would leave four; setTabData
     * here attaches the fragments to fl_content in tab order.
     */
    public void initData() {
        mFragments.add(MyNewTeamFragment.getInstance(1));
        mFragments.add(MyNewTeamFragment.getInstance(2));
        tablayout.setTabData(tabEntities(), MyTeamActivity.this, R.id.fl_content, mFragments);
        tablayout.setCurrentTab(0);


        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
    }

    /**
     * Set when the activity is constructed, so it exists before initData runs even though it is
     * declared below it.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public MyTeamParentPresenter createPresenter() {
        return new MyTeamParentPresenter();
    }

    @Override
    public void model(MyTeamCountBean myTeamCountBean) {
        // With count1 3 and count2 0 the titles become 一级分销（3） and 二级分销（0）, with full-width
        // brackets.
        mTitles[0] = "一级分销（" + myTeamCountBean.count1 + "）";
        mTitles[1] = "二级分销（" + myTeamCountBean.count2 + "）";
        // Only the tab labels are rebuilt; the fragments attached in initData stay as they are.
        tablayout.setTabData(tabEntities());
    }
}
