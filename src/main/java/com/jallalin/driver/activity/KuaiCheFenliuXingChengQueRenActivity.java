/*
 * Trip-confirmation screen where the driver enters road-toll, parking and other fees for one
 * order. Three text watchers keep a running total of the fees in two labels as the driver types.
 * One button asks the presenter to end the service, and on the success callback the screen posts
 * an event of type 1 and closes. The other button sends the three amounts with the order id from
 * the launching intent, stops reporting and disables itself. The presenter reaches this screen
 * through the KuaicheQuerenView interface, whose shoucheSuccess and sendPriceSuccess callbacks
 * show a toast and finish the activity.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.EventBean;
import com.jallalin.driver.beans.PriceGusuanBean;
import com.jallalin.driver.presenter.KuaicheXingchengQuerenPresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.KuaicheQuerenView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import org.greenrobot.eventbus.EventBus;

public class KuaiCheFenliuXingChengQueRenActivity extends ToolBarActivity<KuaicheXingchengQuerenPresenter> implements KuaicheQuerenView<PriceGusuanBean> {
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
    @BindView(R.id.tv_qibu_money)
    TextView tvQibuMoney;
    @BindView(R.id.tv_licheng_money)
    TextView tvLichengMoney;
    @BindView(R.id.tv_shichang_money)
    TextView tvShichangMoney;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.tv_shouche)
    XUIAlphaTextView tvShouche;
    @BindView(R.id.tv_fasongjiage)
    XUIAlphaTextView tvFasongjiage;
    @BindView(R.id.et_luqiao_money)
    EditText etLuqiaoMoney;
    @BindView(R.id.et_tingche_money)
    EditText etTingcheMoney;
    @BindView(R.id.et_qita_money)
    EditText etQitaMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Each of these three holds the latest amount parsed from one fee box and is 0.0 while that
     * box is empty; every watcher sums all three. For example, "12.5" as the toll, an empty
     * parking box and "3" as other give a total of 15.5.
     */
    double luqiaoPrice = 0.0;
    double tingchePrice = 0.0;
    double otherPrice = 0.0;
    /**
     * Read from the launching intent's "orderId" extra in initAllMembersView and sent with the new
     * price; it is null if the extra was not supplied.
     */
    String orderId;

    @Override
    public KuaicheXingchengQuerenPresenter createPresenter() {
        return new KuaicheXingchengQuerenPresenter();
    }

    @Override
    public void model(PriceGusuanBean data) {

    }

    /**
     * Posts an EventBean of type 1 on the default EventBus before finishing, so subscribers learn
     * that the car was handed back even though this screen closes.
     */
    @Override
    public void shoucheSuccess() {
        ToolsUtils.showToastSuccess(getContext(), "收车成功");
        EventBean eventBean = new EventBean();
        eventBean.setType(1);
        EventBus.getDefault().post(eventBean);
        finishActivity();
    }

    /**
     * Only shows a toast and closes; unlike shoucheSuccess, it posts no event.
     */
    @Override
    public void sendPriceSuccess() {
        ToolsUtils.showToastSuccess(getContext(), "价格已发送");
        finishActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kuaiche_xingcheng_queren;
    }

    @Override
    protected String provideTitle() {
        return "行程确认";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Calls the base setup first, then reads the order id and attaches one watcher per fee box.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        orderId = getIntent().getStringExtra("orderId");
        etLuqiaoMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box counts as 0.0, so clearing a field takes its amount out of the
                // total instead of keeping the old value.
                if (StringUtil.isEmpty(s.toString())) {
                    luqiaoPrice = 0.0;
                } else {
                    luqiaoPrice = ToolsUtils.parseAmount(s.toString());
                }
                // Both labels show the same formatted sum, and the second one has the yuan suffix
                // added.
                tvMoney.setText(ToolsUtils.getDoubleVlaue(luqiaoPrice + tingchePrice + otherPrice));
                tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(luqiaoPrice + tingchePrice + otherPrice) + "元");
            }
        });
        etTingcheMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same reset-or-parse step as the toll box, applied to the parking fee.
                if (StringUtil.isEmpty(s.toString())) {
                    tingchePrice = 0.0;
                } else {
                    tingchePrice = ToolsUtils.parseAmount(s.toString());
                }
                tvMoney.setText(ToolsUtils.getDoubleVlaue(luqiaoPrice + tingchePrice + otherPrice));
                tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(luqiaoPrice + tingchePrice + otherPrice) + "元");
            }
        });
        etQitaMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same reset-or-parse step, applied to the other fee.
                if (StringUtil.isEmpty(s.toString())) {
                    otherPrice = 0.0;
                } else {
                    otherPrice = ToolsUtils.parseAmount(s.toString());
                }
                tvMoney.setText(ToolsUtils.getDoubleVlaue(luqiaoPrice + tingchePrice + otherPrice));
                tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(luqiaoPrice + tingchePrice + otherPrice) + "元");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the @OnClick handler after the base activity's onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_shouche, R.id.tv_fasongjiage})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id chooses the action.
        switch (view.getId()) {
            case R.id.tv_shouche:
                // Ending the service passes only the root view; the success result comes back
                // through shoucheSuccess.
                presenter.shouChucar(rootView);
                break;
            case R.id.tv_fasongjiage:
                try{
                    // Sends the order id and the three current amounts; stopReport runs only if
                    // this call returns without throwing.
                    presenter.sendNewPrice(rootView, orderId, luqiaoPrice,tingchePrice,otherPrice);
                    stopReport();
                }catch (Exception e){

                }

                // Runs whether or not the send threw, so the send button can be pressed once per
                // screen.
                tvFasongjiage.setClickable(false);
                break;
        }
    }
}
