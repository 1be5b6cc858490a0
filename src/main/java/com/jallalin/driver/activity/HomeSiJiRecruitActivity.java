/*
 * Shows a driver's verification status for five service types and lets the driver start
 * verification for any service not yet approved. Each onResume and each pull-to-refresh asks the
 * presenter for the states through getCarTypeState. The results arrive in model as a list, where
 * an item's position picks the service and its code picks a label and a style index. The labels
 * and indices are kept in the state0..4 and color0..4 fields between calls and applied to five
 * text/icon pairs. onClickButton reads a label back from its text view to decide between a toast
 * and opening a verification screen.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.presenter.LoginSelectIdentityPresenter;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.EntityView;

import java.util.ArrayList;

//司机招募
public class HomeSiJiRecruitActivity extends ToolBarActivity<LoginSelectIdentityPresenter> implements EntityView<ArrayList<AuthenticationStateBean>> {

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * The five lin_ rows are the click targets handled by onClickButton.
     */
    @BindView(R.id.lin_daijia)
    LinearLayout linDaijia;
    @BindView(R.id.lin_chuzuche)
    LinearLayout linChuzuche;
    @BindView(R.id.lin_huoyun)
    LinearLayout linHuoyun;
    @BindView(R.id.lin_fenliu)
    LinearLayout linFenliu;
    @BindView(R.id.lin_shineikuaiche)
    LinearLayout linShineikuaiche;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;

    /**
     * Display slot index to service, as filled in by model: 0 市内快车, 1 出租车, 2 货运, 3 代驾, 4 分流.
     */
    @BindView(R.id.tv_state0)
    TextView tvState0;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    @BindView(R.id.tv_state4)
    TextView tvState4;
    /**
     * Each icon uses the same slot index as the tvState view with the same digit.
     */
    @BindView(R.id.iv_img0)
    ImageView ivImg0;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.iv_img4)
    ImageView ivImg4;

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id bound above, or binding fails for the missing view.
        return R.layout.ui_activity_home_siji_recruit;
    }

    @Override
    protected String provideTitle() {
        return "司机招募";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Load-more is turned off, so pull-to-refresh is the only gesture that triggers a request. It
     * repeats the same status query that onResume makes.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        swipeRefreshWidget.setEnableLoadMore(false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCarTypeState(rootView);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // The status is requested again on every return to the foreground, for example after a
        // verification screen opened from onClickButton closes, so the labels reflect any change.
        super.onResume();
        presenter.getCarTypeState(rootView);
    }

    @Override
    public LoginSelectIdentityPresenter createPresenter() {
        return new LoginSelectIdentityPresenter();
    }

    /**
     * The labels persist across responses. A slot whose item is missing or has an unrecognised
     * code keeps its previous label, or null if no response has set it yet.
     */
    String state0, state1, state2, state3, state4;
    /**
     * Style index per slot: 0 verified, 1 not verified, 2 awaiting payment, 3 under technical
     * review, 4 rejected. An int field starts at 0, so a slot that has never been set is styled as
     * verified while its text stays null.
     */
    int color0, color1, color2, color3, color4;

    @Override
    public void model(ArrayList<AuthenticationStateBean> models) {
        // The refresh is finished only when a pull-to-refresh is in progress; loads started from
        // onResume have no refresh animation to end.
        if (swipeRefreshWidget.getState().isOpening) {
            swipeRefreshWidget.finishRefresh();
        }
        // List position maps to slot as follows: 0 to slot 1, 1 to slot 0, 4 to slot 2, 5 to slot
        // 3 and 6 to slot 4. Positions 2, 3 and anything past 6 are skipped. A shorter list leaves
        // the remaining slots as they were, and an empty list only repaints the stored values.
        for (int i = 0; i < models.size(); i++) {
            AuthenticationStateBean item = models.get(i);
            if (i == 0) {//出租车
                // The same five codes are handled at every position. For example, code 4002 at
                // position 4 sets state2 to 认证待支付 and color2 to 2, which later gives tvState2 the
                // state2 colour and the zhao_4 icon.
                if (item.code == 200) {//已完成
                    state1 = "认证成功";
                    color1 = 0;
                } else if (item.code == 4001) {//未认证
                    state1 = "立即认证";
                    color1 = 1;
                } else if (item.code == 4002) {//待支付
                    state1 = "认证待支付";
                    color1 = 2;
                } else if (item.code == 4003) {//已认证待技术审核
                    state1 = "认证中";
                    color1 = 3;
                } else if (item.code == 4004) {//审核不通过
                    state1 = "认证未通过";
                    color1 = 4;
                }
            } else if (i == 1) {//市内快车
                if (item.code == 200) {//已完成
                    state0 = "认证成功";
                    color0 = 0;
                } else if (item.code == 4001) {//未认证
                    state0 = "立即认证";
                    color0 = 1;
                } else if (item.code == 4002) {//待支付
                    state0 = "认证待支付";
                    color0 = 2;
                } else if (item.code == 4003) {//已认证待技术审核
                    state0 = "认证中";
                    color0 = 3;
                } else if (item.code == 4004) {//审核不通过
                    state0 = "认证未通过";
                    color0 = 4;
                }
            } else if (i == 2) {//不显示
            } else if (i == 3) {//不显示
            } else if (i == 4) {//货运
                if (item.code == 200) {//已完成
                    state2 = "认证成功";
                    color2 = 0;
                } else if (item.code == 4001) {//未认证
                    state2 = "立即认证";
                    color2 = 1;
                } else if (item.code == 4002) {//待支付
                    state2 = "认证待支付";
                    color2 = 2;
                } else if (item.code == 4003) {//已认证待技术审核
                    state2 = "认证中";
                    color2 = 3;
                } else if (item.code == 4004) {//审核不通过
                    state2 = "认证未通过";
                    color2 = 4;
                }
            } else if (i == 5) {//代驾
                if (item.code == 200) {//已完成
                    state3 = "认证成功";
                    color3 = 0;
                } else if (item.code == 4001) {//未认证
                    state3 = "立即认证";
                    color3 = 1;
                } else if (item.code == 4002) {//待支付
                    state3 = "认证待支付";
                    color3 = 2;
                } else if (item.code == 4003) {//已认证待技术审核
                    state3 = "认证中";
                    color3 = 3;
                } else if (item.code == 4004) {//审核不通过
                    state3 = "认证未通过";
                    color3 = 4;
                }
            } else if (i == 6) {//分流
                if (item.code == 200) {//已完成
                    state4 = "认证成功";
                    color4 = 0;
                } else if (item.code == 4001) {//未认证
                    state4 = "立即认证";
                    color4 = 1;
                } else if (item.code == 4002) {//待支付
                    state4 = "认证待支付";
                    color4 = 2;
                } else if (item.code == 4003) {//已认证待技术审核
                    state4 = "认证中";
                    color4 = 3;
                } else if (item.code == 4004) {//审核不通过
                    state4 = "认证未通过";
                    color4 = 4;
                }
            }
        }
        // Each slot gets its label, a text colour from state0..state4 and an icon chosen by its
        // style index. Indices 1 and 4 share the zhao_1 icon and differ only in text colour and
        // label.
        tvState0.setText(state0);
        if (color0 == 0) {
            tvState0.setTextColor(getContext().getResources().getColor(R.color.state0));
            ivImg0.setImageResource(R.mipmap.zhao_2);
        } else if (color0 == 1) {
            tvState0.setTextColor(getContext().getResources().getColor(R.color.state1));
            ivImg0.setImageResource(R.mipmap.zhao_1);
        } else if (color0 == 2) {
            tvState0.setTextColor(getContext().getResources().getColor(R.color.state2));
            ivImg0.setImageResource(R.mipmap.zhao_4);
        } else if (color0 == 3) {
            tvState0.setTextColor(getContext().getResources().getColor(R.color.state3));
            ivImg0.setImageResource(R.mipmap.zhao_3);
        } else if (color0 == 4) {
            tvState0.setTextColor(getContext().getResources().getColor(R.color.state4));
            ivImg0.setImageResource(R.mipmap.zhao_1);
        }
        tvState1.setText(state1);
        if (color1 == 0) {
            tvState1.setTextColor(getContext().getResources().getColor(R.color.state0));
            ivImg1.setImageResource(R.mipmap.zhao_2);
        } else if (color1 == 1) {
            tvState1.setTextColor(getContext().getResources().getColor(R.color.state1));
            ivImg1.setImageResource(R.mipmap.zhao_1);
        } else if (color1 == 2) {
            tvState1.setTextColor(getContext().getResources().getColor(R.color.state2));
            ivImg1.setImageResource(R.mipmap.zhao_4);
        } else if (color1 == 3) {
            tvState1.setTextColor(getContext().getResources().getColor(R.color.state3));
            ivImg1.setImageResource(R.mipmap.zhao_3);
        } else if (color1 == 4) {
            tvState1.setTextColor(getContext().getResources().getColor(R.color.state4));
            ivImg1.setImageResource(R.mipmap.zhao_1);
        }
        tvState2.setText(state2);
        if (color2 == 0) {
            tvState2.setTextColor(getContext().getResources().getColor(R.color.state0));
            ivImg2.setImageResource(R.mipmap.zhao_2);
        } else if (color2 == 1) {
            tvState2.setTextColor(getContext().getResources().getColor(R.color.state1));
            ivImg2.setImageResource(R.mipmap.zhao_1);
        } else if (color2 == 2) {
            tvState2.setTextColor(getContext().getResources().getColor(R.color.state2));
            ivImg2.setImageResource(R.mipmap.zhao_4);
        } else if (color2 == 3) {
            tvState2.setTextColor(getContext().getResources().getColor(R.color.state3));
            ivImg2.setImageResource(R.mipmap.zhao_3);
        } else if (color2 == 4) {
            tvState2.setTextColor(getContext().getResources().getColor(R.color.state4));
            ivImg2.setImageResource(R.mipmap.zhao_1);
        }
        tvState3.setText(state3);
        if (color3 == 0) {
            tvState3.setTextColor(getContext().getResources().getColor(R.color.state0));
            ivImg3.setImageResource(R.mipmap.zhao_2);
        } else if (color3 == 1) {
            tvState3.setTextColor(getContext().getResources().getColor(R.color.state1));
            ivImg3.setImageResource(R.mipmap.zhao_1);
        } else if (color3 == 2) {
            tvState3.setTextColor(getContext().getResources().getColor(R.color.state2));
            ivImg3.setImageResource(R.mipmap.zhao_4);
        } else if (color3 == 3) {
            tvState3.setTextColor(getContext().getResources().getColor(R.color.state3));
            ivImg3.setImageResource(R.mipmap.zhao_3);
        } else if (color3 == 4) {
            tvState3.setTextColor(getContext().getResources().getColor(R.color.state4));
            ivImg3.setImageResource(R.mipmap.zhao_1);
        }
        tvState4.setText(state4);
        if (color4 == 0) {
            tvState4.setTextColor(getContext().getResources().getColor(R.color.state0));
            ivImg4.setImageResource(R.mipmap.zhao_2);
        } else if (color4 == 1) {
            tvState4.setTextColor(getContext().getResources().getColor(R.color.state1));
            ivImg4.setImageResource(R.mipmap.zhao_1);
        } else if (color4 == 2) {
            tvState4.setTextColor(getContext().getResources().getColor(R.color.state2));
            ivImg4.setImageResource(R.mipmap.zhao_4);
        } else if (color4 == 3) {
            tvState4.setTextColor(getContext().getResources().getColor(R.color.state3));
            ivImg4.setImageResource(R.mipmap.zhao_3);
        } else if (color4 == 4) {
            tvState4.setTextColor(getContext().getResources().getColor(R.color.state4));
            ivImg4.setImageResource(R.mipmap.zhao_1);
        }
    }

    /**
     * The choice is made by comparing the label currently shown with 认证成功. Changing that string in
     * model therefore also needs the same change in every comparison here. Before the first
     * response arrives, the comparison sees whatever text the layout gives these views.
     */
    @OnClick({R.id.lin_daijia, R.id.lin_chuzuche, R.id.lin_huoyun, R.id.lin_fenliu, R.id.lin_shineikuaiche})
    public void onClickButton(View view) {
        switch (view.getId()) {
            // The 代驾 row reads slot 3 and opens its own verification screen without a type extra.
            case R.id.lin_daijia://代驾
                if (tvState3.getText().toString().equals("认证成功"))
                    ToolsUtils.showToastSuccess(getContext(), "已认证");
                else startActivity(AuthenticationDaiJia02Activity.class);
                break;
            // The other four rows open the same screen and differ only in the type extra: 出租车 "4"
            // (slot 1), 货运 "3" (slot 2), 分流 "2" (slot 4), 市内快车 "1" (slot 0).
            case R.id.lin_chuzuche://出租车
                if (tvState1.getText().toString().equals("认证成功"))
                    ToolsUtils.showToastSuccess(getContext(), "已认证");
                else
                    startActivity(new Intent(getContext(), AuthenticationShiNeiKuaiCheActivity.class).putExtra("type", "4"));
                break;
            case R.id.lin_huoyun://货运
                if (tvState2.getText().toString().equals("认证成功"))
                    ToolsUtils.showToastSuccess(getContext(), "已认证");
                else
                    startActivity(new Intent(getContext(), AuthenticationShiNeiKuaiCheActivity.class).putExtra("type", "3"));
                break;
            case R.id.lin_fenliu://分流
                if (tvState4.getText().toString().equals("认证成功"))
                    ToolsUtils.showToastSuccess(getContext(), "已认证");
                else
                    startActivity(new Intent(getContext(), AuthenticationShiNeiKuaiCheActivity.class).putExtra("type", "2"));
                break;
            case R.id.lin_shineikuaiche://市内快车
                if (tvState0.getText().toString().equals("认证成功"))
                    ToolsUtils.showToastSuccess(getContext(), "已认证");
                else
                    startActivity(new Intent(getContext(), AuthenticationShiNeiKuaiCheActivity.class).putExtra("type", "1"));
                break;
        }
    }
}
