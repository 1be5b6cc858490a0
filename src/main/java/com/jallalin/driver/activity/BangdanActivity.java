/*
 * Shows a ranking screen fed by BangdanPresenter: setup, each pull-to-refresh and each tab tap
 * call presenter.driver_pai with the current type, and the result comes back through model().
 * model fills five ranked rows and the user's own row from the response lists, and renders the
 * response's HTML content in the web view. The type field is the state shared by the tabs and the
 * refresh listener, so a refresh repeats whichever period was last chosen. View fields are filled
 * by ButterKnife in onCreate after super.onCreate returns.
 */
package com.jallalin.driver.activity;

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

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.PaihangBean;
import com.jallalin.driver.beans.PaihangUserBean;
import com.jallalin.driver.presenter.BangdanPresenter;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.view.EntityView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.util.List;

public class BangdanActivity extends ToolBarActivity<BangdanPresenter> implements EntityView<PaihangUserBean> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tv_jidu)
    XUIAlphaTextView tvJidu;
    @BindView(R.id.tv_niandu)
    XUIAlphaTextView tvNiandu;
    @BindView(R.id.tv_two_name)
    TextView tvTwoName;
    @BindView(R.id.tv_two_money)
    TextView tvTwoMoney;
    @BindView(R.id.iv_two_head)
    ImageView ivTwoHead;
    @BindView(R.id.tv_one_name)
    TextView tvOneName;
    @BindView(R.id.tv_one_money)
    TextView tvOneMoney;
    @BindView(R.id.iv_one_head)
    ImageView ivOneHead;
    @BindView(R.id.tv_three_name)
    TextView tvThreeName;
    @BindView(R.id.tv_three_money)
    TextView tvThreeMoney;
    @BindView(R.id.iv_three_head)
    ImageView ivThreeHead;
    @BindView(R.id.iv_four_head)
    ImageView ivFourHead;
    @BindView(R.id.tv_four_name)
    TextView tvFourName;
    @BindView(R.id.tv_four_money)
    TextView tvFourMoney;
    @BindView(R.id.iv_five_head)
    ImageView ivFiveHead;
    @BindView(R.id.tv_five_name)
    TextView tvFiveName;
    @BindView(R.id.tv_five_money)
    TextView tvFiveMoney;
    @BindView(R.id.iv_me_head)
    ImageView ivMeHead;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.tv_me_desc)
    TextView tvMeDesc;
    @BindView(R.id.tv_me_money)
    TextView tvMeMoney;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    /**
     * Ranking period sent with every request: 1 after a tap on tv_jidu, 2 after a tap on
     * tv_niandu, and 1 until either is tapped.
     */
    private int type=1;
    @BindView(R.id.my_webview)
    BridgeWebView myWebview;
    ImmersionBar immersionBar;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Created once and reused, so a repeated setup call does not build a second ImmersionBar.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar
                .fitsSystemWindows(true)
                .reset().init();
        // First load, with type still at its default of 1.
        presenter.driver_pai(rootView, type);
        final MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeColors(getContext().getResources().getColor(R.color.theme_text_color));
        swipeRefreshWidget.setRefreshHeader(header);
        // Only pull-down refresh is enabled; every response replaces the whole ranking, so there
        // is no paging to load more of.
        swipeRefreshWidget.setEnableLoadMore(false);
        swipeRefreshWidget.setEnableRefresh(true);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reads type when the pull happens, so after a tap on tv_niandu a refresh asks for
                // type 2.
                presenter.driver_pai(rootView, type);
            }

        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_paiming;
    }

    @Override
    protected String provideTitle() {
        return "流水排行";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Receives each ranking response. It has to close an open refresh header itself, because the
     * refresh listener only starts a request and does not end the spinner.
     */
    @Override
    public void model(PaihangUserBean data) {
        // Checked because loads started by setup or by a tab tap do not open the header, and then
        // there is nothing to finish.
        if (swipeRefreshWidget.getState().isOpening){
            swipeRefreshWidget.finishRefresh();
        }
        // Slots are filled in order. A slot with no matching entry in list is cleared, and the
        // user's row is cleared when me_pai is empty, so nothing from the previous response stays.
        try {

            // Steps run in order under one catch: a null list throws here and nothing on screen
            // changes, while a null me_pai only throws at the user's row, after the five slots and
            // the web view are already updated.
            showSlot(data.list, 0, ivOneHead, tvOneName, tvOneMoney);
            showSlot(data.list, 1, ivTwoHead, tvTwoName, tvTwoMoney);
            showSlot(data.list, 2, ivThreeHead, tvThreeName, tvThreeMoney);
            showSlot(data.list, 3, ivFourHead, tvFourName, tvFourMoney);
            showSlot(data.list, 4, ivFiveHead, tvFiveName, tvFiveMoney);

            // Settings are applied on each response, before the content is loaded, so the HTML is
            // read as UTF-8 with scripts enabled.
            myWebview.getSettings().setDefaultTextEncodingName("utf-8");
            myWebview.getSettings().setJavaScriptEnabled(true);

            // Renders the response's HTML string directly, with no base URL; the page is replaced
            // on every response.
            myWebview.loadDataWithBaseURL(null, data.content, "text/html", "utf-8", null);

            // The user's row reuses showSlot with the first me_pai entry; for an entry with rownum
            // 7 the description reads 您当前排名：7,继续加油.
            showSlot(data.me_pai, 0, ivMeHead, tvMeName, tvMeMoney);
            if (data.me_pai.size() > 0) {
                TextUtil.setText(tvMeDesc,"您当前排名："+data.me_pai.get(0).rownum+",继续加油");
            } else {
                tvMeDesc.setText("");
            }
        }catch (Exception e){
            // malformed ranking data leaves the remaining views untouched
        }
    }

    /** Fills a ranking row from the entry at index, or clears it when list has no such entry. */
    private void showSlot(List<PaihangBean> list, int index, ImageView head, TextView name, TextView money) {
        // Example: with a three-entry list, indexes 0 to 2 are filled and the calls for indexes 3
        // and 4 take the clearing branch.
        if (list.size() > index) {
            TextUtil.getImagePath(getContext(), list.get(index).image_head, head, 1);
            TextUtil.setText(name, list.get(index).nickName);
            TextUtil.setText(money, "流水：" + list.get(index).money2);
        } else {
            // Clearing matters because the same views are reused for every response; a shorter
            // list would otherwise keep names from the previous period.
            head.setImageDrawable(null);
            name.setText("");
            money.setText("");
        }
    }

    @Override
    public BangdanPresenter createPresenter() {
        return new BangdanPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through BangdanActivity_ViewBinding, which searches the window's decor view
        // and fails on any missing id, so the layout has to be in the window by this point.
        ButterKnife.bind(this);
    }

    /**
     * Clicks arrive through the debounced listeners that the binding class attaches to these three
     * views.
     */
    @OnClick({R.id.tv_jidu, R.id.tv_niandu, R.id.iv_fanhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            // Each tab tap sets type, restyles both tabs so the chosen one shows white text, and
            // requests at once; tapping the tab already selected simply reloads it.
            case R.id.tv_jidu:
                type = 1;
                tvJidu.setTextColor(getContext().getResources().getColor(R.color.white));
                tvNiandu.setTextColor(getContext().getResources().getColor(R.color.theme_text_color));
                tvJidu.setBackground(getContext().getResources().getDrawable(R.drawable.bangdanleft));
                tvNiandu.setBackground(getContext().getResources().getDrawable(R.drawable.bangdanright));
                presenter.driver_pai(rootView, type);
                break;
            case R.id.tv_niandu:
                type = 2;
                tvJidu.setTextColor(getContext().getResources().getColor(R.color.theme_text_color));
                tvNiandu.setTextColor(getContext().getResources().getColor(R.color.white));
                tvJidu.setBackground(getContext().getResources().getDrawable(R.drawable.bangdanright1));
                tvNiandu.setBackground(getContext().getResources().getDrawable(R.drawable.bangdanleft1));
                presenter.driver_pai(rootView, type);
                break;
        }
    }

}
