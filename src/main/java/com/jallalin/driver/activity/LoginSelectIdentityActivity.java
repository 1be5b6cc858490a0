/*
 * Lets a logged-in driver choose which service to enter, from the vehicle types the server reports
 * as certified, and then opens the matching home screen. During setup it requests a registration
 * red packet, asks the presenter for certification states and binds the driver's push alias.
 * model(), the EntityView callback, receives those states, fills the list and preselects the first
 * row. Tapping enter first compares the server token with the stored one. A mismatch logs the
 * driver out and returns to login; a match records the chosen type in Const.chexing and the app
 * model, then starts that type's home activity. Leaving needs two back presses within two seconds.
 */
package com.jallalin.driver.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.amap.api.services.core.AMapException;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.TrackParam;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.ChexingAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.beans.ChexingBean;
import com.jallalin.driver.beans.RedPacketBean;
import com.jallalin.driver.beans.TokenBean;
import com.jallalin.driver.beans.VoiceBean;
import com.jallalin.driver.network.BaseEntityRes;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.LoginSelectIdentityPresenter;
import com.jallalin.driver.utils.TTSXFUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.view.EntityView;
import com.jallalin.driver.widget.HongbaoPopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps a static reference to the live instance so other screens can finish it. It is set in
 * initAllMembersView and cleared in onDestroy only while it still points to this instance.
 */
public class LoginSelectIdentityActivity extends ToolBarActivity<LoginSelectIdentityPresenter> implements EntityView<ArrayList<AuthenticationStateBean>> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_enter_now)
    XUIAlphaTextView tvEnterNow;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.chengxiang)
    TextView chengxiang;
    @BindView(R.id.chengji)
    TextView chengji;
    @BindView(R.id.kuaiche)
    LinearLayout kuaiche;
    @BindView(R.id.huoyun)
    LinearLayout huoyun;
    @BindView(R.id.chuzu)
    TextView chuzu;
    @BindView(R.id.daijia)
    TextView daijia;


    /**
     * Type code of the checked row (the bean's type, which is its index in the certification
     * list), or null until model() or a tap sets it. The enter handler does nothing while it is
     * null.
     */
    Integer xuanPositin;
    ChexingAdapter mChexingAdapter;
    /**
     * Rows shown by the adapter. model() appends to this list, so each call adds to the rows
     * already in it.
     */
    List<ChexingBean> mList = new ArrayList<>();
    public static LoginSelectIdentityActivity mLoginSelectIdentityActivity;
    CloudPushService pushService;
    /**
     * Starts true. When false, tapping enter only shows a prompt to update instead of opening a
     * home screen.
     */
    boolean isNew = true;
    /**
     * Count of recent back presses: each press adds one, and the handler takes one away two
     * seconds later.
     */
    int isExit;
    AMapTrackClient aMapTrackClient;
    TrackParam trackParam;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mLoginSelectIdentityActivity = this;
        // Asks the server for this driver's registration red packet with type 2. A reply with code
        // 200 shows the amount in a popup.
        registerRedPacket();

        //获得车辆认证状态
        presenter.getCarTypeState(rootView);

        mChexingAdapter = new ChexingAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mChexingAdapter);
        // Clears the check on every row, checks the tapped one and stores its type rather than its
        // position. Positions and type codes differ once uncertified types are filtered out; for
        // example, if only types 1 and 4 passed, tapping position 1 stores 4.
        mChexingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                for (ChexingBean mChuZucheBean : mList) {
                    mChuZucheBean.setChecked(false);
                }
                final ChexingBean mChuZucheBean = mList.get(position);

                mChuZucheBean.setChecked(true);

                xuanPositin = mChuZucheBean.getType();
                mChexingAdapter.notifyDataSetChanged();


            }
        });

        // The push service is kept in a field because the forced-logout path later removes the
        // alias through it.
        pushService = PushServiceFactory.getCloudPushService();
        pushService.removeAlias("", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("LogIn", s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("LogIn", s + " s1:" + s1);
            }
        });

        // Binds the alias "driver_" plus the driver id to this device. The forced-logout path
        // removes the same string.
        pushService.addAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
            @Override
            public void onSuccess(String requestId) {
                Log.d("MyMessageReceiver", "阿里云推送别名设置成功:" + requestId);
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });

        // The toolbar back icon shares the double-press counter with the hardware back key.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExit++;
                exit();
            }
        });
    }

    @Override
    public LoginSelectIdentityPresenter createPresenter() {
        return new LoginSelectIdentityPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through exit() and super is skipped, so the default back handling does
        // not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isExit++;
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs two seconds after each press that is too early to exit and takes that press back off
     * the count. A second press therefore has to land inside the window to reach two.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit--;
        }
    };

    /**
     * Finishes the activity only when the dialog's positive button is chosen; other buttons leave
     * it open.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                finish();
            }
        }
    };

    /**
     * Example: the first press makes isExit 1, shows the toast and posts a delayed decrement. A
     * second press within two seconds makes it 2 and closes. After two seconds without one, the
     * count falls back to 0 and the toast appears again.
     */
    private void exit() {
        if (isExit < 2) {
            ToolsUtils.toast(this, "再按一次退出行出行司机");
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login_select_identity;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);


    }

    /**
     * Builds the rows from the certification list, where each entry's index is its vehicle type
     * code. Only entries with code 200 are used; the name is picked from the index.
     */
    @Override
    public void model(ArrayList<AuthenticationStateBean> data) {


        for (int i = 0; i < data.size(); i++) {

            if (data.get(i).code == 200) {
                String name = "";
                ChexingBean bean = new ChexingBean();

                if (i == 0) {
                    name = "顺风车";
                } else if (i == 1) {
                    name = "快车";
                } else if (i == 2) {
                    name = "城际车";
                } else if (i == 3) {
                    name = "城乡车";
                } else if (i == 4) {
                    name = "货运车";
                } else if (i == 5) {
                    name = "代驾";
                } else if (i == 6) {
                    name = "分流车";
                }

                // Only types 0, 1, 4 and 5 get a row, even when other types report code 200.
                if (i == 0 || i == 1 || i == 4 || i == 5) {
                    bean.setType(i);
                    bean.setName(name);

                    mList.add(bean);
                }

            }
        }

        // Preselects the first row and records it as the current type before any tap. The app
        // model's car_type is the type plus one (type 4 gives "5"); type 6 leaves car_type as it
        // was. An empty list skips this, so xuanPositin stays null.
        if (mList.size() > 0) {
            xuanPositin = mList.get(0).type;
            mList.get(0).setChecked(true);
            Const.chexing = xuanPositin;

            if (xuanPositin != 6) {
                BaseApp.getModel().setCar_type((xuanPositin + 1) + "");

            }
        }
        // The adapter gets the same list object that the click listener reads, so positions in
        // both stay aligned.
        mChexingAdapter.setNewData(mList);
        mChexingAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_enter_now, R.id.tv_siji_zhaomu})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_enter_now:
                // A server token that differs from the one in the app model is treated as this
                // account having logged in on another device.
                getToken(new TokenCallBack() {
                    @Override
                    public void callBack(TokenBean bean) {
                        if (!bean.token.equals(BaseApp.getModel().getToken())) {
                            // With no stored user the driver is already logged out, so nothing
                            // more happens.
                            if (UserUtil.getUser() == null) {
                                return;
                            }
                            ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                            try {
                                // Drops this driver's push alias so the device stops receiving
                                // that account's pushes before the user info is cleared.
                                pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                                    @Override
                                    public void onSuccess(String requestId) {
                                        Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + requestId);
                                    }

                                    @Override
                                    public void onFailed(String s, String s1) {

                                    }
                                });

                                UserUtil.removeUserInfo();


                                if (mLoginSelectIdentityActivity != null) {
                                    mLoginSelectIdentityActivity.finishActivity();
                                }

                                // Closes the home screen for the type last entered, as recorded in
                                // Const.chexing. Any value outside 0 to 6 closes the not-certified
                                // home screen instead.
                                if (Const.chexing == 0) {
                                    if (HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity != null) {
                                        HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity.finishActivity();
                                    }
                                } else if (Const.chexing == 1) {
                                    if (HomeKuaiCheActivity.mHomeKuaiCheActivity != null) {
                                        HomeKuaiCheActivity.mHomeKuaiCheActivity.finishActivity();
                                    }
                                } else if (Const.chexing == 2) {
                                    if (HomeChengJiActivity.mHomeChengJiActivity != null) {
                                        HomeChengJiActivity.mHomeChengJiActivity.finishActivity();
                                    }
                                } else if (Const.chexing == 3) {
                                    if (HomeChengXiangActivity.mHomeChengXiangActivity != null) {
                                        HomeChengXiangActivity.mHomeChengXiangActivity.finishActivity();
                                    }
                                } else if (Const.chexing == 4) {
                                    if (HomeHuoyunActivity.mHomeHuoYunActivity != null) {
                                        HomeHuoyunActivity.mHomeHuoYunActivity.finishActivity();
                                    }
                                } else if (Const.chexing == 5) {
                                    if (HomeDaiJiaActivity.mHomeDaiJiaActivity != null) {
                                        HomeDaiJiaActivity.mHomeDaiJiaActivity.finishActivity();
                                    }
                                }  else if (Const.chexing == 6) {
                                    if (HomeChuZuCheActivity.mHomeChuZuCheActivity != null) {
                                        HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                                    }
                                } else {
                                    if (HomeNotAutenticationActivity.mHomeNotAutenticationActivity != null) {
                                        HomeNotAutenticationActivity.mHomeNotAutenticationActivity.finishActivity();
                                    }
                                }
                                // finishAffinity clears the rest of the task before login opens,
                                // so back from the login screen cannot return to a driver screen.
                                finishAffinity();
                                startActivity(LoginActivity.class);
                                finishActivity();

                            } catch (Exception e) {

                            }
                        } else {
                            if (isNew) {

                                if (xuanPositin == null) {
                                    return;
                                }
                                // Each branch stores the type in Const.chexing, sets car_type to
                                // the type plus one and starts its home screen. Types 0, 1, 4 and
                                // 5 also refresh the voice list first; type 6 leaves car_type
                                // unchanged. For example, type 1 requests voices with 2, sets
                                // car_type "2" and opens the express-car home.
                                if (xuanPositin == 0) {
                                    Const.chexing = xuanPositin;

                                    getVoice(1);
                                    BaseApp.getModel().setCar_type(1 + "");

                                    startActivity(HomeMyChuzuCheActivity.class);
                                } else if (xuanPositin == 1) {
                                    Const.chexing = xuanPositin;
                                    getVoice(2);

                                    BaseApp.getModel().setCar_type(2 + "");

                                    startActivity(HomeKuaiCheActivity.class);
                                } else if (xuanPositin == 2) {
                                    Const.chexing = xuanPositin;
                                    BaseApp.getModel().setCar_type(3 + "");

                                    startActivity(HomeChengJiActivity.class);
                                } else if (xuanPositin == 3) {
                                    Const.chexing = xuanPositin;
                                    BaseApp.getModel().setCar_type(4 + "");

                                    startActivity(HomeChengXiangActivity.class);
                                } else if (xuanPositin == 4) {
                                    Const.chexing = xuanPositin;
                                    getVoice(4);
                                    BaseApp.getModel().setCar_type(5 + "");

                                    startActivity(HomeHuoyunActivity.class);
                                } else if (xuanPositin == 5) {
                                    Const.chexing = xuanPositin;
                                    getVoice(3);
                                    BaseApp.getModel().setCar_type(6 + "");

                                    startActivity(HomeDaijiaCheActivity.class);
                                }else if (xuanPositin == 6) {
                                    Const.chexing = xuanPositin;

                                    startActivity(HomeChuZuCheActivity.class);
                                }
                            } else {
                                ToolsUtils.showToastSuccess(getContext(), "请更新到最新版本再进行操作");
                            }
                        }
                    }
                });


                break;
            // The recruit page opens without the token check.
            case R.id.tv_siji_zhaomu:
                startActivity(HomeSiJiRecruitActivity.class);
                break;
        }

    }

    //出手车
    public void shouche(int car_type) {
        // Posts driverId, fr 0 and the given car_type to the sell-car endpoint. Nothing is done
        // with the response.
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("fr", 0);
        map.put("car_type", car_type);
        HttpUtils.chuShouCar(new SubscriberRes(rootView) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onSuccess(Object o) {


            }
        },HttpUtils.getMap(map));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops a newer instance's reference from being cleared when an older
        // instance is destroyed.
        if (mLoginSelectIdentityActivity == this) {
            mLoginSelectIdentityActivity = null;
        }
        // Releases the shared text-to-speech helper along with this screen.
        TTSXFUtil.getInstance().release();
        // Unregisters from EventBus only if this instance is currently registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    //注册红包
    public void registerRedPacket() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", BaseApp.getModel().getDriverId());
        map.put("type", 2);
        HttpUtils.register_red_packet(new SubscriberRes<RedPacketBean>(rootView) {
            @Override
            public void onSuccess(RedPacketBean redPacketBean) {


            }

            // onNext is overridden to read the response code, which onSuccess does not receive.
            // Code 200 shows the popup with the amount; 4001 only logs that the packet was already
            // claimed.
            @Override
            public void onNext(BaseEntityRes<RedPacketBean> redPacketBeanBaseEntityRes) {
                super.onNext(redPacketBeanBaseEntityRes);

                if (redPacketBeanBaseEntityRes.code == 200) {
                    HongbaoPopup hongbaoPopup = new HongbaoPopup(getContext(), redPacketBeanBaseEntityRes.data.amount);
                    new XPopup.Builder(getContext()).asCustom(hongbaoPopup).show();

                } else if (redPacketBeanBaseEntityRes.code == 4001) {
                    ToolsUtils.print("红包", "注册红包已经领取");

                }
            }
        }, HttpUtils.getMap(map));


    }

    //语音播报
    public void getVoice(Integer type) {

        // Sends an empty parameter map and passes the returned voice list to the app model's
        // setVoiceList, then logs it as JSON.
        HashMap<String, Object> map = new HashMap<>();

        HttpUtils.many_voice(new SubscriberRes<ArrayList<VoiceBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<VoiceBean> voices) {
                BaseApp.getModel().setVoiceList(voices);
                ToolsUtils.print("语音播报", new Gson().toJson(BaseApp.getModel().getVoiceList()));
            }


            @Override
            public void onCompleted() {
                super.onCompleted();

            }
        }, HttpUtils.getMap(map));
    }
}
