/*
 * Shows cumulative distribution totals for one level chosen by a "type" argument. getInstance
 * stores the type in the fragment's arguments. initAllMembersView reads it, sets the matching
 * first-level or second-level labels and asks MyTeamParentPresenter for the team counts. model
 * then fills the count and money views from the count1/price1 or count2/price2 fields of the
 * returned bean. Types other than 1 and 2 leave every text unchanged.
 */
package com.jallalin.driver.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarFragment;
import com.jallalin.driver.beans.MyTeamCountBean;
import com.jallalin.driver.presenter.MyTeamParentPresenter;
import com.jallalin.driver.view.EntityView;

public class MyNewTeamFragment extends ToolBarFragment<MyTeamParentPresenter> implements EntityView<MyTeamCountBean> {
    @BindView(R.id.tv_ren)
    TextView tvRen;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_ticheng)
    TextView tvTicheng;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * This is boxed and set only in initAllMembersView. Because model compares it with 1 and 2,
     * model running before that setup would unbox null and throw.
     */
    Integer type;

    public static MyNewTeamFragment getInstance(int type) {
        MyNewTeamFragment fragment = new MyNewTeamFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    protected void initAllMembersView(View view) {
        type = getArguments().getInt("type");
        if (type == 1) {
            tvRen.setText("一级分销累计人数：");
            tvTicheng.setText("一级分销累计提成：");
        } else if (type == 2) {
            tvRen.setText("二级分销累计人数：");
            tvTicheng.setText("二级分销累计提成：");
        }
            // The request goes out for every type, so for types other than 1 and 2 the result
            // arrives but model writes nothing.
            presenter.getTeamCount(rootView);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_new_team;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public MyTeamParentPresenter createPresenter() {
        return new MyTeamParentPresenter();
    }

    @Override
    public void model(MyTeamCountBean data) {
        if (type == 1) {
            tvNum.setText(data.count1);
            tvMoney.setText(data.price1);
        } else if (type == 2) {
            tvNum.setText(data.count2);
            tvMoney.setText(data.price2);
        }

    }
}
