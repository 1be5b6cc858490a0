/*
 * Runs the trip confirmation screen for the order whose id arrives in the "orderId" intent extra:
 * the presenter loads the order, and model() chooses between a fixed total (orders_total above
 * zero, custom fee block hidden) and four editable fee fields whose sum is kept in tvMoney and
 * tvHejiMoney. Pressing tv_fasongjiage first fetches a token; if it differs from the stored one
 * while a user is saved, the driver is logged out and sent to LoginActivity. Otherwise a positive
 * total opens OnlinePaymentPopup, where choice 1 sends the price through the presenter and choice
 * 2 posts the fees through HttpUtils.xianxia. Pressing tv_shouche calls presenter.shouChucar, and
 * the presenter's success callbacks close the screen.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.lxj.xpopup.XPopup;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.EventBean;
import com.jallalin.driver.beans.OrderdetailBean;
import com.jallalin.driver.beans.TokenBean;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.ChuzucheXingchengQuerenPresenter;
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
 * Implementing KuaicheQuerenView with OrderdetailBean is what makes the presenter's order result
 * arrive in model() as an OrderdetailBean.
 */
public class ChuZuCheXingChengQueRenActivity extends ToolBarActivity<ChuzucheXingchengQuerenPresenter> implements KuaicheQuerenView<OrderdetailBean> {

  @BindView(R.id.et_dabiao_money)
  EditText etDabiaoMoney;
  @BindView(R.id.et_luqiao_money)
  EditText etLuqiaoMoney;
  @BindView(R.id.et_qita_money)
  EditText etQitaMoney;
  @BindView(R.id.et_denghou_money)
  EditText etDenghouMoney;
  @BindView(R.id.tv_fasongjiage)
  XUIAlphaTextView tvFasongjiage;


  /**
   * Assigned only in model(), in the same call that sets isOnePrice, and read only in the
   * fixed-price send path.
   */
  OrderdetailBean orderData;
  @BindView(R.id.tv_shouche)
  XUIAlphaTextView tvShouche;
  @BindView(R.id.tv_heji_money)
  TextView tvHejiMoney;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.ll_self_price)
  LinearLayout llSelfPrice;
  String orderId;
  /**
   * Each of these four values mirrors one EditText, with 0 while the field is empty, and every
   * watcher adds all four together so the total never lags behind the other fields.
   */
  double dabiaoPrice = 0;
  double luqiaoPrice = 0;
  double otherPrice = 0;
  double denghouPrice = 0;
  /**
   * True when the loaded orders_total is above zero. It decides whether orders_total or the four
   * typed fees are sent.
   */
  boolean isOnePrice = false;
  /**
   * Set in initAllMembersView and used only to remove the push alias during a forced logout.
   */
  CloudPushService pushService;

  @Override
  protected void initAllMembersView() {
    super.initAllMembersView();
    // If the extra is missing this is null, and it is passed unchanged to the presenter, sendPrice
    // and the offline map.
    orderId = getIntent().getStringExtra("orderId");
    pushService = PushServiceFactory.getCloudPushService();
    // The loaded details come back through model(), which fills orderData and picks the pricing
    // mode.
    presenter.getOrderDetail(rootView, orderId);
    etDabiaoMoney.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Clearing the field counts as 0, so deleting a fee removes it from the total and does not
        // keep its old value.
        if (StringUtil.isEmpty(s.toString())) {
          dabiaoPrice = 0;
        } else {
          dabiaoPrice = ToolsUtils.parseAmount(s.toString());
        }


        // For example, dabiaoPrice 10 and luqiaoPrice 5.5 with the other two fields empty give
        // 15.5, which goes to getDoubleVlaue for both labels. Only tvHejiMoney gets the unit
        // suffix.
        tvMoney.setText(ToolsUtils.getDoubleVlaue(dabiaoPrice + luqiaoPrice + otherPrice + denghouPrice));
        tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(dabiaoPrice + luqiaoPrice + otherPrice + denghouPrice) + "元");
      }
    });
    etLuqiaoMoney.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (StringUtil.isEmpty(s.toString())) {
          luqiaoPrice = 0;
        } else {
          luqiaoPrice = ToolsUtils.parseAmount(s.toString());
        }
        tvMoney.setText(ToolsUtils.getDoubleVlaue(dabiaoPrice + luqiaoPrice + otherPrice + denghouPrice));
        tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(dabiaoPrice + luqiaoPrice + otherPrice + denghouPrice) + "元");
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
        if (StringUtil.isEmpty(s.toString())) {
          otherPrice = 0;
        } else {
          otherPrice = ToolsUtils.parseAmount(s.toString());
        }
        tvMoney.setText(ToolsUtils.getDoubleVlaue(dabiaoPrice + luqiaoPrice + otherPrice + denghouPrice));
        tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(dabiaoPrice + luqiaoPrice + otherPrice + denghouPrice) + "元");
      }
    });
    etDenghouMoney.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (StringUtil.isEmpty(s.toString())) {
          denghouPrice = 0;
        } else {
          denghouPrice = ToolsUtils.parseAmount(s.toString());
        }
        // tvMoney holds a plain number; it is parsed when the price is sent
        tvMoney.setText(ToolsUtils.getDoubleVlaue(dabiaoPrice + luqiaoPrice + otherPrice + denghouPrice));
        tvHejiMoney.setText(ToolsUtils.getDoubleVlaue(dabiaoPrice + luqiaoPrice + otherPrice + denghouPrice) + "元");
      }
    });

  }

  @Override
  public ChuzucheXingchengQuerenPresenter createPresenter() {
    return new ChuzucheXingchengQuerenPresenter();
  }

  @Override
  public void shoucheSuccess() {
    // The EventBean of type 2 is posted on the default EventBus before finishing, so subscribers
    // registered elsewhere hear about the vehicle return.
    ToolsUtils.showToastSuccess(getContext(), "收车成功");
    EventBean bean = new EventBean();
    bean.setType(2);
    EventBus.getDefault().post(bean);
    finishActivity();
  }

  @Override
  public void sendPriceSuccess() {
    ToolsUtils.showToastSuccess(getContext(), "价格已发送");
    // Clicks are disabled before finishing so that a second send cannot be fired while the screen
    // closes.
    tvFasongjiage.setClickable(false);
    finishActivity();
  }

  @Override
  public void model(OrderdetailBean data) {
    orderData = data;
    // orders_total must parse as a number. "25" selects fixed-price mode, while "0" or a negative
    // value shows the editable fee block.
    if (Double.valueOf(data.orders_total) > 0) {
      isOnePrice = true;
      llSelfPrice.setVisibility(View.GONE);
      // tvMoney takes the raw orders_total string here, and the send handler later parses it as
      // the fee to check.
      tvMoney.setText(data.orders_total);
    } else {
      isOnePrice = false;
      llSelfPrice.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }


  @Override
  protected int provideContentViewId() {
    return R.layout.ui_activity_chuzuche_xingcheng_queren;
  }


  @Override
  protected String provideTitle() {
    return "行程确认";
  }

  @OnClick({R.id.tv_fasongjiage, R.id.tv_shouche})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_fasongjiage:
        // The server token is checked on every send, so a session replaced on another device is
        // caught before any price goes out.
        getToken(new TokenCallBack() {
          @Override
          public void callBack(TokenBean bean) {
            // A token mismatch does nothing at all when UserUtil.getUser() is null. Only a stored
            // user triggers the logout.
            if (!bean.token.equals(BaseApp.getModel().getToken())) {
              //异地登录，清除数据
              if (UserUtil.getUser() != null) {
                ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                try {
                  //清除推送账户
                  pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                      Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + s);
                    }

                    @Override
                    public void onFailed(String s, String s1) {

                    }
                  });
                  //清除本地身份
                  UserUtil.removeUserInfo();
                  //关闭其他页面
                  //LoginSelectIdentityActivity
                  if (LoginSelectIdentityActivity.mLoginSelectIdentityActivity != null)
                    LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();
                  // Const.chexing picks which home screen's static instance to close. Values 0 to
                  // 6 each map to one screen, any other value closes HomeNotAutenticationActivity,
                  // and each reference is null-checked first.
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

                  //finish当前页面
                  finishAffinity();
                  startActivity(LoginActivity.class);
                  finishActivity();


                } catch (Exception e) {

                }

              }
            } else {
              // In fixed-price mode this reads orders_total, and in editable mode it reads the
              // watchers' formatted sum. The text must parse as a double. The four raw strings are
              // captured now, so edits made while the popup is open are not sent.
              final double fee = Double.valueOf(tvMoney.getText().toString());
              final String dbFee = etDabiaoMoney.getText().toString();
              final String lqFee = etLuqiaoMoney.getText().toString();
              final String qtFee = etQitaMoney.getText().toString();
              final String dhFee = etDenghouMoney.getText().toString();
              // A zero total, for example with all four fields empty, shows a failure toast and
              // does not open the payment popup.
              if (fee <= 0) {
                ToolsUtils.showToastFailure(getContext(), "请输入费用");
              } else {
                OnlinePaymentPopup popup = new OnlinePaymentPopup(getContext());
                if (!popup.isShown()) {
                  new XPopup.Builder(getContext())
                    .asCustom(popup)
                    .show();
                }
                // The listener is attached after show(), and it works on the fee and mode values
                // captured when the click happened.
                popup.setMyClickListener(new OnlinePaymentPopup.MyClickListener() {
                  @Override
                  public void check(int position) {
                    // Position 1 sends the price through the presenter, position 2 takes the
                    // offline route, and any other position does nothing.
                    if (position == 1) {
                      if (isOnePrice) {
                        presenter.sendPrice(rootView, orderId, orderData.orders_total, "0", "0", "0");
                      } else {
                        // The presenter argument order is dabiao, luqiao, denghou, qita, which
                        // differs from the order of the fields on screen.
                        presenter.sendPrice(rootView, orderId, dbFee, lqFee, dhFee, qtFee);
                      }
                    } else if (position == 2) {
                      //线下
                      Map<String, Object> map = new HashMap<>();
                      map.put("orderId", orderId);
                      // In fixed-price mode the offline request sends integer 0 for all four fee
                      // keys. Otherwise it sends the raw field strings, which may be empty.
                      if (isOnePrice) {
                        map.put("ji_money", 0);
                        map.put("round_money", 0);
                        map.put("wait_money", 0);
                        map.put("other_money", 0);
                      } else {
                        map.put("ji_money", dbFee);
                        map.put("round_money", lqFee);
                        map.put("wait_money", dhFee);
                        map.put("other_money", qtFee);
                      }
                      // The screen closes only when the offline request succeeds. onCompleted just
                      // defers to SubscriberRes.
                      HttpUtils.xianxia(new SubscriberRes(rootView) {
                        @Override
                        public void onCompleted() {
                          super.onCompleted();
                        }

                        @Override
                        public void onSuccess(Object mo) {
                          finishActivity();
                        }
                      }, HttpUtils.getMap(map));
                    }
                  }
                });
              }
            }
          }
        });

        break;
      case R.id.tv_shouche:
        // The vehicle-return result comes back through shoucheSuccess.
        presenter.shouChucar(rootView);
        break;
    }
  }
}
