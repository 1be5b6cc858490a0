/*
 * Withdrawal request screen that loads the driver's balance, checks the typed amount whenever it
 * changes, and on submit validates the card fields before handing the request to the presenter.
 * The amount watcher writes any problem into tvTip and shows it, and submit treats a visible tip
 * as a block and repeats its text as a toast. The balance arrives through a callback and is
 * applied on the UI thread. Until it lands, driverData is null and an amount that passes the
 * hundred rules is still rejected as exceeding the balance.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.XPopup;
import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.presenter.MineApplyWithdrawalPresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.StateView;
import com.jallalin.driver.widget.TixianFangshiPopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaRelativeLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class MineApplyWithdrawalActivity extends ToolBarActivity<MineApplyWithdrawalPresenter> implements StateView {

    @BindView(R.id.tv_yue_desc)
    TextView tvYueDesc;
    @BindView(R.id.rl_tixian_type)
    XUIAlphaRelativeLayout rlTixianType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_all_tixian)
    TextView tvAllTixian;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_tixian_money)
    EditText etTixianMoney;
    @BindView(R.id.et_kahao)
    EditText etKahao;
    @BindView(R.id.et_kaihuhang)
    EditText etKaihuhang;
    @BindView(R.id.et_huzhu_name)
    EditText etHuzhuName;
    @BindView(R.id.ll_yinhangka_tixian)
    LinearLayout llYinhangkaTixian;
    @BindView(R.id.tv_tijiao)
    XUIAlphaTextView tvTijiao;
    /**
     * Null until getDriverInfo's callback runs, and it is read by the amount watcher and the
     * withdraw-all button.
     */
    DriverDetailBean driverData;
    /**
     * Only 3 is ever assigned, and it is sent to the presenter as the withdrawal type.
     */
    int type = 3;//3:提现到银行卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        getDriverInfo(new CallBack() {
            @Override
            public void callBack(DriverDetailBean bean) {
                driverData = bean;
                // The balance text is built inside runOnUiThread, so the view is updated on the
                // main thread whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // setForegroundColor applies to the span appended just before it, so only
                        // the amount is coloured.
                        SpanUtils.with(tvYueDesc)
                                .append("可提现余额")
                                .append(driverData.money + "")
                                .setForegroundColor(getContext().getResources().getColor(R.color.theme_yellow))
                                .append("元")
                                .create();
                    }
                });
            }
        });
        etTixianMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the tip, and any other text is parsed and checked against
                // the 100-yuan rules and then the balance.
                String moneyStr = s.toString();
                if (!StringUtil.isEmpty(moneyStr)) {
                    double money = ToolsUtils.parseAmount(moneyStr);
                    // Below 100 the shortfall is computed as a double, so typing 30 shows 还差70.0元.
                    if (money < 100) {
                        tvTip.setVisibility(View.VISIBLE);
                        SpanUtils.with(tvTip)
                                .append("提现金额需")
                                .append("满100元")
                                .setForegroundColor(getContext().getResources().getColor(R.color.red1))
                                .append("才能提现，还差")
                                .append(100 - money + "元")
                                .setForegroundColor(getContext().getResources().getColor(R.color.red1))
                                .create();
                    } else if (money > 100 && money % 100 != 0) {
                        // Reached for amounts above 100 that are not whole hundreds, such as 250
                        // or 150.5, while exactly 100 skips this check.
                        tvTip.setVisibility(View.VISIBLE);
                        SpanUtils.with(tvTip)
                                .append("提现金额需为")
                                .append("100的倍数")
                                .setForegroundColor(getContext().getResources().getColor(R.color.theme_color))
                                .create();
                    } else {
                        // Exactly 100 or a multiple of 100 reaches here, and an amount of 300
                        // against a balance of 250 is rejected. An unloaded balance is treated as
                        // insufficient.
                        if (driverData == null || money > Double.valueOf(driverData.money)) {
                            tvTip.setVisibility(View.VISIBLE);
                            SpanUtils.with(tvTip)
                                    .append("可提现金额不足")
                                    .create();
                        } else {
                            tvTip.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Clearing the field hides the tip, so submit then falls through to the
                    // empty-amount check.
                    tvTip.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected String provideTitle() {
        return "申请提现";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_person_shenqing_tixian;
    }

    @OnClick({R.id.tv_tijiao, R.id.tv_all_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tixian_type://提现方式
                TixianFangshiPopup notifyPop = new TixianFangshiPopup(getContext());
                notifyPop.setMyOnclickListener(new TixianFangshiPopup.MyOnclickListener() {
                    @Override
                    public void checked(int position) {
                        type = 3;
                        tvType.setText("银行卡");
                        llYinhangkaTixian.setVisibility(View.VISIBLE);
                    }
                });
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .asCustom(notifyPop)
                        .show();
                break;
            case R.id.tv_all_tixian://全部提现
                if (driverData != null) {
                    // Fills in the whole balance, and the text change triggers the watcher, which
                    // checks that value against the 100-yuan rules too.
                    etTixianMoney.setText(driverData.money + "");
                }
                break;
            case R.id.tv_tijiao:
                // A visible tip means the watcher rejected the amount, so its text becomes the
                // failure message.
                if (tvTip.getVisibility() == View.VISIBLE) {
                    ToolsUtils.showToastFailure(getContext(), tvTip.getText().toString());
                } else {
                    // These fields are not trimmed, so spaces are sent as typed.
                    String kahao = etKahao.getText().toString();
                    String kaihuhang = etKaihuhang.getText().toString();
                    String huzhuName = etHuzhuName.getText().toString();
                    String tixianMoney = etTixianMoney.getText().toString();
                    // The checks run amount, then etKahao, etKaihuhang and etHuzhuName in that
                    // order, and only the first missing value is reported.
                    if (StringUtil.isEmpty(tixianMoney)) {
                        ToolsUtils.showToastFailure(getContext(), "请输入提现金额");
                        return;
                    }
                    if (StringUtil.isEmpty(kahao)) {
                        ToolsUtils.showToastFailure(getContext(), "请输入卡号");
                        return;
                    }
                    if (StringUtil.isEmpty(kaihuhang)) {
                        ToolsUtils.showToastFailure(getContext(), "请输入名称");
                        return;
                    }
                    if (StringUtil.isEmpty(huzhuName)) {
                        ToolsUtils.showToastFailure(getContext(), "请输入姓名");
                        return;
                    }
                    // The amount is sent as the raw typed string, and type is always 3 here.
                    presenter.withDrawal(rootView, tixianMoney, type, huzhuName, kahao, kaihuhang);
                }
                break;
        }
    }

    @Override
    public MineApplyWithdrawalPresenter createPresenter() {
        return new MineApplyWithdrawalPresenter();
    }

    @Override
    public void success() {//提交成功
        // StateView callback on an accepted request, which shows the pending-review toast and then
        // closes the screen.
        ToolsUtils.showToastSuccess(getContext(), "申请成功,等待审核!");
        finishActivity();
    }
}
