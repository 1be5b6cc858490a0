/*
 * Shows the fare breakdown for one order and lets the driver add three extra charges before
 * sending the price or calling presenter.shouChucar. initAllMembersView reads the order id from
 * the intent and asks the presenter for the price. model(), the view callback that receives a
 * PriceGusuanBean, stores it in data and fills the labels. Text watchers on etLuqiaoMoney,
 * etTingcheMoney and etQitaMoney keep luqiaoPrice, tingchePrice and otherPrice current and redraw
 * the totals. The send button first checks the session token: a mismatch logs the user out, and a
 * match opens a popup that submits the amounts through the presenter or through HttpUtils.xianxia.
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

public class DaijiaPriceQueRenActivity extends ToolBarActivity<KuaicheXingchengQuerenPresenter> implements KuaicheQuerenView<PriceGusuanBean> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_fasongjiage)
    XUIAlphaTextView tvFasongjiage;
    @BindView(R.id.tv_shouche)
    XUIAlphaTextView tvShouche;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_qibu_money)
    TextView tvQibuMoney;
    @BindView(R.id.tv_licheng_money)
    TextView tvLichengMoney;
    @BindView(R.id.tv_shichang_money)
    TextView tvShichangMoney;
    @BindView(R.id.et_luqiao_money)
    EditText etLuqiaoMoney;
    @BindView(R.id.et_tingche_money)
    EditText etTingcheMoney;
    @BindView(R.id.et_qita_money)
    EditText etQitaMoney;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;


    /**
     * Read once from the intent extra and reused for the price request, presenter.sendPrice and
     * the xianxia map. A missing extra leaves it null, and it is passed on as is.
     */
    String orderId;
    /**
     * Null until model() runs. While it is null, the watchers skip redrawing and the popup's
     * second option refuses to submit.
     */
    PriceGusuanBean data;


    @Override
    public KuaicheXingchengQuerenPresenter createPresenter() {
        return new KuaicheXingchengQuerenPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId = getIntent().getStringExtra("orderId");
        presenter.getSendPrice(rootView, orderId);
        // Fetched here because the token-mismatch path in onViewClicked uses it to remove the push
        // alias.
        pushService = PushServiceFactory.getCloudPushService();
        // All three watchers re-parse their own field and rebuild both totals from
        // data.total_price plus the three extras. Until model() has set data they only record the extras.
        // Example: a fare of 50, toll 10, parking 5 and other 0 shows 65 in both views.
        etLuqiaoMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field counts as 0, so clearing etLuqiaoMoney drops that charge from
                // the sum instead of keeping the last value.
                if (StringUtil.isEmpty(editable.toString())) {
                    luqiaoPrice = 0;
                } else {
                    luqiaoPrice = ToolsUtils.parseAmount(editable.toString());
                }
                if (data == null) {
                    return;
                }
                tvMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price + luqiaoPrice + tingchePrice + otherPrice));
                tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price + luqiaoPrice + tingchePrice + otherPrice) + "元");
            }
        });
        etTingcheMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString())) {
                    tingchePrice = 0;
                } else {
                    tingchePrice = ToolsUtils.parseAmount(editable.toString());
                }
                if (data == null) {
                    return;
                }
                tvMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price + luqiaoPrice + tingchePrice + otherPrice));
                tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price + luqiaoPrice + tingchePrice + otherPrice) + "元");
            }
        });
        etQitaMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString())) {
                    otherPrice = 0;
                } else {
                    otherPrice = ToolsUtils.parseAmount(editable.toString());
                }
                if (data == null) {
                    return;
                }
                tvMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price + luqiaoPrice + tingchePrice + otherPrice));
                tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(data.total_price + luqiaoPrice + tingchePrice + otherPrice) + "元");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        return "行程确认";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_daijia_price_queren;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Stores the bean for the watchers and both submit paths, then fills the labels from its
     * fields with a 元 suffix. Here tvMoney and tvHejiMoney show total_price alone. Extras typed
     * before this call are therefore left out of the display until one of the three fields changes
     * again, although luqiaoPrice and the others already hold them.
     */
    @Override
    public void model(PriceGusuanBean model) {
        this.data = model;
        tvMoney.setText(model.total_price + "元");
        tvQibuMoney.setText(model.ji_price + "元");
        tvLichengMoney.setText(model.xing_money + "元");
        tvShichangMoney.setText(model.hour_price + "元");
        tvHejiMoney.setText(model.total_price + "元");
    }


    /**
     * Posts an EventBean of type 1 on the default EventBus so subscribers elsewhere can react,
     * then closes this screen.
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
    public void sendPriceSuccess() {
        ToolsUtils.showToastSuccess(getContext(), "价格已发送");
        finishActivity();
    }

    /**
     * Extra charges in the same unit as total_price. Each stays 0 until its field holds text and
     * returns to 0 when the field is emptied. Both submit paths send them as separate values next
     * to total_price.
     */
    double luqiaoPrice = 0;
    double tingchePrice = 0;
    double otherPrice = 0;

    CloudPushService pushService;

    @OnClick({R.id.tv_fasongjiage, R.id.tv_shouche})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fasongjiage:
                // The whole send flow runs inside the getToken callback, which compares the
                // returned token with the one stored in BaseApp's model. Nothing else happens on
                // this button until that callback fires.
                getToken(new TokenCallBack() {
                    @Override
                    public void callBack(TokenBean bean) {
                        // A differing token is treated as a login on another device. The logout
                        // steps run only if UserUtil still holds a user; otherwise the tap does
                        // nothing.
                        if (!bean.token.equals(BaseApp.getModel().getToken())) {
                            if (UserUtil.getUser() != null) {
                                ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                // Any exception in these steps silently skips the rest of the
                                // logout, so later screens stay open and LoginActivity is not
                                // started.
                                try {
                                    // The alias is driver_ followed by the driver id; for example,
                                    // id 17 gives driver_17. The steps below run without waiting
                                    // for this callback, and a failed removal is ignored.
                                    pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                                        @Override
                                        public void onSuccess(String s) {
                                            Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + s);
                                        }

                                        @Override
                                        public void onFailed(String s, String s1) {

                                        }
                                    });
                                    UserUtil.removeUserInfo();
                                    // Each screen is reached through a static instance field and
                                    // is null-checked, since it may not exist at this point.
                                    if (LoginSelectIdentityActivity.mLoginSelectIdentityActivity != null) {
                                        LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();
                                    }
                                    // Const.chexing picks which home screen to close. Values 0 to
                                    // 6 each map to one screen, and any other value closes
                                    // HomeNotAutenticationActivity.
                                    switch (Const.chexing) {
                                        case 0://出租车
                                            if (HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity != null) {
                                                HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity.finishActivity();
                                            }
                                            break;
                                        case 1://快车
                                            if (HomeKuaiCheActivity.mHomeKuaiCheActivity != null) {
                                                HomeKuaiCheActivity.mHomeKuaiCheActivity.finishActivity();
                                            }
                                            break;
                                        case 2://城际
                                            if (HomeChengJiActivity.mHomeChengJiActivity != null) {
                                                HomeChengJiActivity.mHomeChengJiActivity.finishActivity();
                                            }
                                            break;
                                        case 3://城乡
                                            if (HomeChengXiangActivity.mHomeChengXiangActivity != null) {
                                                HomeChengXiangActivity.mHomeChengXiangActivity.finishActivity();
                                            }
                                            break;
                                        case 4://货运
                                            if (HomeHuoyunActivity.mHomeHuoYunActivity != null) {
                                                HomeHuoyunActivity.mHomeHuoYunActivity.finishActivity();
                                            }
                                            break;
                                        case 5://代驾
                                            if (HomeDaiJiaActivity.mHomeDaiJiaActivity != null) {
                                                HomeDaiJiaActivity.mHomeDaiJiaActivity.finishActivity();
                                            }
                                            break;
                                        case 6://出租车
                                            if (HomeChuZuCheActivity.mHomeChuZuCheActivity != null) {
                                                HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                                            }
                                            break;
                                        default:
                                            if (HomeNotAutenticationActivity.mHomeNotAutenticationActivity != null) {
                                                HomeNotAutenticationActivity.mHomeNotAutenticationActivity.finishActivity();
                                            }
                                            break;
                                    }
                                    // finishAffinity closes this activity and those below it in
                                    // the task that share its affinity; LoginActivity is then
                                    // started as the next screen.
                                    finishAffinity();
                                    startActivity(LoginActivity.class);
                                    finishActivity();
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            // A new popup is built on every tap. Its listener is attached after
                            // show() and handles positions 1 and 2; any other position does
                            // nothing.
                            OnlinePaymentPopup popup = new OnlinePaymentPopup(getContext());
                            if (!popup.isShown()) {
                                new XPopup.Builder(getContext())
                                        .asCustom(popup)
                                        .show();
                            }
                            popup.setMyClickListener(new OnlinePaymentPopup.MyClickListener() {
                                @Override
                                public void check(int position) {
                                    if (position == 1) {
                                        // Position 1 submits through the presenter. If data is
                                        // still null, reading total_price throws and the catch
                                        // drops it, so nothing is sent and no message appears.
                                        try {
                                            presenter.sendPrice(rootView, orderId, data.total_price, luqiaoPrice, tingchePrice, otherPrice);
                                        } catch (Exception ignored) {
                                        }
                                    } else if (position == 2) {
                                        // Unlike position 1, this path checks data first and tells
                                        // the driver the price has not been fetched yet.
                                        if (data == null) {
                                            ToolsUtils.toast(getContext(), "价格尚未获取");
                                            return;
                                        }
                                        // The fetched total goes as ji_money and the three extras
                                        // as round_money, wait_money and other_money. For example,
                                        // a total of 50 with extras 10, 5 and 0 sends those four
                                        // numbers separately, not their sum of 65.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("orderId", orderId);
                                        map.put("ji_money", data.total_price);
                                        map.put("round_money", luqiaoPrice);
                                        map.put("wait_money", tingchePrice);
                                        map.put("other_money", otherPrice);
                                        HttpUtils.xianxia(new SubscriberRes<Object>(rootView) {
                                            @Override
                                            public void onSuccess(Object model) {
                                                // Only a successful response closes the screen;
                                                // other outcomes are left to SubscriberRes.
                                                finishActivity();
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        }, HttpUtils.getMap(map));
                                    }
                                }
                            });
                            try {
                                // stopReport runs as soon as the popup is shown, before the driver
                                // picks an option and even if the popup is dismissed. Any
                                // exception it throws is swallowed.
                                stopReport();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
                break;
            case R.id.tv_shouche:
                // Passes only the root view; no amounts from this screen go with this request.
                presenter.shouChucar(rootView);
                break;
        }
    }
}
