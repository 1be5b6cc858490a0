/*
 * Shows a trip's fare estimate and lets the driver add three extra charges, keeping the displayed
 * total in step, and then either ends the trip or sends the final price. initAllMembersView reads
 * the order id from the intent and asks the presenter for the estimate. The presenter answers
 * through model(), which stores the bean in data; from then on each of the three TextWatchers adds
 * its parsed amount to data.total_price. The send-price button first fetches a token. If it
 * matches the stored one, a payment popup opens and its choice either calls presenter.sendPrice or
 * posts an offline request; if not, the device is logged out. shoucheSuccess and sendPriceSuccess
 * are the presenter's success callbacks and both close the screen.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.EventBean;
import com.jallalin.driver.beans.PriceGusuanBean;
import com.jallalin.driver.beans.TokenBean;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.KuaicheXingchengQuerenPresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.view.KuaicheQuerenView;
import com.jallalin.driver.widget.OnlinePaymentPopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 快车行程确认
 *
 */
public class KuaiCheXingChengQueRenActivity extends ToolBarActivity<KuaicheXingchengQuerenPresenter> implements KuaicheQuerenView<PriceGusuanBean> {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.et_luqiao_money)
    EditText etLuqiaoMoney;
    @BindView(R.id.et_tingche_money)
    EditText etTingcheMoney;
    @BindView(R.id.et_qita_money)
    EditText etQitaMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_shouche)
    XUIAlphaTextView tvShouche;
    @BindView(R.id.tv_fasongjiage)
    XUIAlphaTextView tvFasongjiage;
    @BindView(R.id.tv_qibu_money)
    TextView tvQibuMoney;
    @BindView(R.id.tv_licheng_money)
    TextView tvLichengMoney;
    @BindView(R.id.tv_shichang_money)
    TextView tvShichangMoney;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;

    /**
     * Taken from the "orderId" intent extra; every request made from this screen carries it.
     */
    String orderId;
    /**
     * Null until model() runs. The watchers skip refreshing the totals while it is null, and the
     * offline branch refuses to send.
     */
    PriceGusuanBean data;
    /**
     * Obtained in initAllMembersView and used only to remove the driver's push alias when the
     * session is found invalid.
     */
    CloudPushService pushService;

    @Override
    public KuaicheXingchengQuerenPresenter createPresenter() {
        return new KuaicheXingchengQuerenPresenter();
    }

    /**
     * Both tvMoney and tvHejiMoney start at total_price with no extras. Amounts typed before this
     * arrives stay in the fields but reach the totals only after the next edit.
     */
    @Override
    public void model(PriceGusuanBean priceGusuanBean) {
        this.data = priceGusuanBean;
        tvMoney.setText(data.total_price + "元");

        tvQibuMoney.setText(data.ji_price+"元");
        tvLichengMoney.setText(data.xing_money+"元");
        tvShichangMoney.setText(data.hour_price+"元");
        tvHejiMoney.setText(data.total_price + "元");
    }

    /**
     * The event is posted before finishActivity so that EventBus subscribers on other screens hear
     * that the trip ended while this screen closes.
     */
    @Override
    public void shoucheSuccess() {
        ToolsUtils.showToastSuccess(getContext(), "收车成功");
        EventBean eventBean = new EventBean();
        eventBean.setType(1);
        EventBus.getDefault().post(eventBean);
        finishActivity();
    }

    @Override
    protected String provideTitle() {
        return "行程确认";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kuaiche_xingcheng_queren;
    }


    /**
     * Each extra holds the last parsed value of its field, or 0 when the field is empty. They stay
     * separate from data.total_price and are summed on demand, so the base price is never altered.
     */
    double luqiaoPrice = 0;
    double tingchePrice = 0;
    double otherPrice = 0;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId = getIntent().getStringExtra("orderId");
        // The request is asynchronous, and its result comes back through model(). orderId is read
        // first because the request needs it.
        presenter.getSendPrice(rootView, orderId);
        // The push service is fetched here rather than in the logout path, so that branch can use
        // the field directly.
        pushService = PushServiceFactory.getCloudPushService();

        etLuqiaoMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resetting to 0 on empty text means clearing the field removes the toll charge
                // instead of keeping its last value.
                if (StringUtil.isEmpty(s.toString())) {
                    luqiaoPrice = 0;
                } else {
                    luqiaoPrice = ToolsUtils.parseAmount(s.toString());
                }
                // Before the estimate arrives only the stored amount is updated, because there is
                // no base price to add it to yet.
                if (data == null) {
                    return;
                }
                // The sum is recomputed from all four values on every edit, not added
                // incrementally. For example, total_price 30 plus 5, 2 and 0 gives 37, formatted
                // by getDoubleVlaue. Only the breakdown line gets the "元" suffix here.
                tvMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price+luqiaoPrice+tingchePrice+otherPrice));
                tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price+luqiaoPrice+tingchePrice+otherPrice)+"元");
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
                // Same rule as the toll field: empty text sets the parking amount back to 0, and
                // the total is refreshed only once data is set.
                if (StringUtil.isEmpty(s.toString())) {
                    tingchePrice = 0;
                } else {
                    tingchePrice = ToolsUtils.parseAmount(s.toString());
                }
                if (data == null) {
                    return;
                }
                tvMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price+luqiaoPrice+tingchePrice+otherPrice));
                tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price+luqiaoPrice+tingchePrice+otherPrice)+"元");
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
                // Same rule for the other-charges field; each watcher updates only its own
                // variable but redraws the full total.
                if (StringUtil.isEmpty(s.toString())) {
                    otherPrice = 0;
                } else {
                    otherPrice = ToolsUtils.parseAmount(s.toString());
                }
                if (data == null) {
                    return;
                }
                tvMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price+luqiaoPrice+tingchePrice+otherPrice));
                tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price+luqiaoPrice+tingchePrice+otherPrice)+"元");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked to the two buttons.
        ButterKnife.bind(this);

    }


    /**
     * One handler serves both buttons, and the view id picks the action.
     */
    @OnClick({R.id.tv_shouche, R.id.tv_fasongjiage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shouche:
                // Ends the trip through the presenter; on success the presenter calls
                // shoucheSuccess.
                presenter.shouChucar(rootView);
                break;
            case R.id.tv_fasongjiage:
                // The token from getToken is compared with the one stored in BaseApp's model. A
                // mismatch is treated as this account being logged in on another device.
                getToken(new TokenCallBack() {
                    @Override
                    public void callBack(TokenBean bean) {

                        if (bean.token.equals(BaseApp.getModel().getToken())) {
                            OnlinePaymentPopup onlinePaymentPopup = new OnlinePaymentPopup(getContext());
                            // The popup is shown only if it is not already showing. Since the
                            // instance is created just above, it is shown on each match.
                            if (!onlinePaymentPopup.isShown()) {
                                new XPopup.Builder(getContext())


                                        .asCustom(onlinePaymentPopup)

                                        .show();

                            }
                            // The listener is attached after show() and receives the driver's
                            // choice as 1 or 2; any other value does nothing.
                            onlinePaymentPopup.setMyClickListener(new OnlinePaymentPopup.MyClickListener() {
                                @Override
                                public void check(int i) {
                                    if (i == 1) {
                                        try {
                                            // Sends the base price and the three extras
                                            // separately; the presenter calls sendPriceSuccess
                                            // when the request succeeds.
                                            presenter.sendPrice(rootView, orderId, data.total_price,luqiaoPrice, tingchePrice, otherPrice);
                                        } catch (Exception e) {
                                        }
                                    } else if (i == 2) {
                                        // Without a fetched estimate there is no base price to
                                        // send, so the driver only gets a toast.
                                        if (data == null) {
                                            ToolsUtils.toast(getContext(), "价格尚未获取");
                                            return;
                                        }
                                        // The base total and the three extras go under the
                                        // server's field names ji_money, round_money, wait_money
                                        // and other_money, keyed alongside orderId.
                                        Map<String, Object> objectMap0808 = new HashMap<>();
                                        objectMap0808.put("orderId", orderId);
                                        objectMap0808.put("ji_money", data.total_price);
                                        objectMap0808.put("round_money", luqiaoPrice);
                                        objectMap0808.put("wait_money", tingchePrice);
                                        objectMap0808.put("other_money", otherPrice);
                                        // The screen closes only in onSuccess; SubscriberRes,
                                        // built with rootView, handles the other outcomes.
                                        HttpUtils.xianxia(new SubscriberRes(rootView) {
                                            @Override
                                            public void onSuccess(Object o) {
                                                finishActivity();
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        }, HttpUtils.getMap(objectMap0808));
                                    }

                                }
                            });
                            // stopReport runs as soon as the popup is set up, before the driver
                            // has picked either option.
                            try {
                                stopReport();
                            } catch (Exception e) {
                            }
                        } else {
                            // The logout steps run only when a user is stored locally; otherwise a
                            // token mismatch does nothing.
                            if (UserUtil.getUser() != null) {
                                ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                try {
                                    // Removing the "driver_" + driver id alias stops push messages
                                    // for this driver reaching the device; the result is only
                                    // logged.
                                    pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                                        @Override
                                        public void onSuccess(String s) {
                                            Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + s);
                                        }

                                        @Override
                                        public void onFailed(String s, String s1) {

                                        }
                                    });
                                    // Local user info is cleared before the screens are closed and
                                    // the login screen opens.
                                    UserUtil.removeUserInfo();
                                    if (LoginSelectIdentityActivity.mLoginSelectIdentityActivity != null) {
                                        LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();
                                    }
                                    // Const.chexing decides which home screen's static instance is
                                    // finished. Values 0 to 6 each map to one home activity and
                                    // any other value maps to HomeNotAutenticationActivity. Each
                                    // instance is null-checked because it may not exist.
                                    if (Const.chexing == 0) {
                                        if (HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity != null)
                                            HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity.finishActivity();
                                    } else if (Const.chexing == 1) {
                                        if (HomeKuaiCheActivity.mHomeKuaiCheActivity != null)
                                            HomeKuaiCheActivity.mHomeKuaiCheActivity.finishActivity();
                                    } else if (Const.chexing == 2) {
                                        if (HomeChengJiActivity.mHomeChengJiActivity != null)
                                            HomeChengJiActivity.mHomeChengJiActivity.finishActivity();
                                    } else if (Const.chexing == 3) {
                                        if (HomeChengXiangActivity.mHomeChengXiangActivity != null)
                                            HomeChengXiangActivity.mHomeChengXiangActivity.finishActivity();
                                    } else if (Const.chexing == 4) {
                                        if (HomeHuoyunActivity.mHomeHuoYunActivity != null)
                                            HomeHuoyunActivity.mHomeHuoYunActivity.finishActivity();
                                    } else if (Const.chexing == 5) {
                                        if (HomeDaiJiaActivity.mHomeDaiJiaActivity != null)
                                            HomeDaiJiaActivity.mHomeDaiJiaActivity.finishActivity();
                                    } else if (Const.chexing == 6) {
                                        if (HomeChuZuCheActivity.mHomeChuZuCheActivity != null)
                                            HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                                    } else {
                                        if (HomeNotAutenticationActivity.mHomeNotAutenticationActivity != null)
                                            HomeNotAutenticationActivity.mHomeNotAutenticationActivity.finishActivity();
                                    }
                                    // finishAffinity closes the task's remaining activities, so
                                    // after LoginActivity starts the driver cannot go back into
                                    // the old session.
                                    finishAffinity();
                                    startActivity(LoginActivity.class);
                                    finishActivity();
                                } catch (Exception e) {
                                }
                            }

                        }
                    }
                });
                break;
        }
    }

    /**
     * The presenter calls this once sendPrice succeeds; it shows a toast and closes the screen.
     */
    @Override
    public void sendPriceSuccess() {
        ToolsUtils.showToastSuccess(getContext(), "价格已发送");
        finishActivity();
    }
}
