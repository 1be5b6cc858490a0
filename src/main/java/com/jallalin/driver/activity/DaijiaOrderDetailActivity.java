/*
 * Driver-side screen for one designated-driving order, from heading to the pickup through service
 * and payment to completion. The order detail is fetched through the presenter and rendered by
 * model(), which switches panels by order state, starts or stops the service timer and starts a
 * new driving-route search. Each location fix is uploaded at most once per five seconds. A
 * successful upload fetches the detail again, so the screen and the map route are refreshed
 * repeatedly while the order is open. EventBus messages and the upload callbacks share orderData,
 * which stays null until the first detail arrives.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.TrackParam;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.MyInfoWindowAdapter;
import com.jallalin.driver.adapter.MyTitleInfoWindowAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.BiangengEvent;
import com.jallalin.driver.beans.OrderEvent;
import com.jallalin.driver.beans.OrderdetailBean;
import com.jallalin.driver.beans.PriceGusuanBean;
import com.jallalin.driver.beans.YujiBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.KuaicheOrderDetailPresenter;
import com.jallalin.driver.utils.BitmapUtils;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TTSXFUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.TimeJishi;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.KuaicheOrderDetailView;
import com.jallalin.driver.widget.OnlinePaymentPopup;
import com.jallalin.driver.widget.TiqianxiachePopup;
import com.jallalin.driver.widget.UpdateAddressTipPopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for camera changes, location fixes, distance
 * searches and route searches, so the results of all the asynchronous map work come back into this
 * activity.
 */
public class DaijiaOrderDetailActivity extends ToolBarActivity<KuaicheOrderDetailPresenter> implements KuaicheOrderDetailView<OrderdetailBean>, AMap.OnCameraChangeListener, LocationCallBack, DistanceSearch.OnDistanceSearchListener, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.ll_wozhidaole)
    LinearLayout llWozhidaole;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.tv_qibu_money)
    TextView tvQibuMoney;
    @BindView(R.id.tv_licheng_money)
    TextView tvLichengMoney;
    @BindView(R.id.tv_shichang_money)
    TextView tvShichangMoney;
    @BindView(R.id.tv_tingche_money)
    TextView tvTingcheMoney;
    @BindView(R.id.tv_luqiao_money)
    TextView tvLuqiaoMoney;
    @BindView(R.id.tv_other_money)
    TextView tvOtherMoney;
    @BindView(R.id.rl_tingche_money)
    RelativeLayout rlTingcheMoney;
    @BindView(R.id.rl_luqiao_money)
    RelativeLayout rlLuqiaoMoney;
    @BindView(R.id.rl_other_money)
    RelativeLayout rlOtherMoney;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_chengke_info)
    RelativeLayout rlChengkeInfo;
    @BindView(R.id.tv_qidian)
    TextView tvQidian;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.tv_licheng)
    TextView tvLicheng;
    @BindView(R.id.tv_licheng_fenliu)
    TextView tvLichengFenliu;
    @BindView(R.id.tv_shichang)
    TextView tvShichang;
    @BindView(R.id.tv_shichang_fenliu)
    TextView tvShichangFenliu;
    @BindView(R.id.tv_yikou_money)
    TextView tvYikouMoney;
    @BindView(R.id.ll_beizhu_licheng)
    LinearLayout llBeizhuLicheng;
    @BindView(R.id.tv_juli_desc)
    TextView tvJuliDesc;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_yindao)
    LinearLayout llYindao;
    @BindView(R.id.tv_confirm)
    XUIAlphaTextView tvConfirm;
    @BindView(R.id.ll_queren_shangche)
    LinearLayout llQuerenShangche;
    @BindView(R.id.ll_fuwuzhong_fenliuche)
    LinearLayout llFuwuzhongFenliuche;
    @BindView(R.id.ll_fuwuzhong_kuaiche)
    LinearLayout llFuwuzhongKuaiche;
    @BindView(R.id.tv_daohang_end)
    XUIAlphaTextView tvDaohangEnd;
    @BindView(R.id.ll_fuwuzhong)
    LinearLayout llFuwuzhong;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_daohang)
    XUIAlphaTextView tvDaohang;
    @BindView(R.id.tv_jieshu_fuwu)
    XUIAlphaTextView tvJieshuFuwu;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    /**
     * Latest order detail stored by model(); click handlers, event handlers and map callbacks all
     * read it, and it is null until the first detail has been rendered.
     */
    OrderdetailBean orderData;
    String orderId;
    AMap aMap;
    MapLocationHelper locationHelper;
    /**
     * Driver position from the latest location fix; both values are 0 until the first fix arrives,
     * and initSearch uses them as the route origin.
     */
    double currentLat;
    double currentLng;
    String chengkeTel;
    /**
     * Pickup and destination coordinates parsed in model(); they keep their previous values (0 at
     * first) when any of the four coordinate strings is empty.
     */
    double qidian_lat;
    double qidian_lng;
    double zhongdian_lat;
    double zhongdian_lng;
    /**
     * Zoom level reused by every camera move; onCameraChangeFinish updates it when the user
     * pinches the map.
     */
    float zoom = 14;
    /**
     * Lets model() copy the destination address into Const.oldAddress only on the first render.
     */
    boolean isFirst = true;

    private RouteSearch mRouteSearch;
    private DistanceSearch distanceSearch;
    private DistanceSearch.DistanceQuery distanceQuery;
    LatLonPoint startPoint;
    LatLonPoint endPoint;
    Marker zhongdianMarker;
    /**
     * Time of the last accepted location upload, used by isFastDoubleClick; it is static, so all
     * instances of this activity share one throttle.
     */
    static long mlastClickTime;
    Intent intent;
    String trid;
    Timer timer;
    TimerTask timerTask;
    /**
     * True until the timer task is first scheduled. A TimerTask can be scheduled only once, so
     * this flag keeps model() from scheduling it again on later refreshes.
     */
    boolean isFirstJishi = true;
    /**
     * Elapsed service time in seconds. The timer thread reads and increments it, and model()
     * overwrites it with the server's elapsed time; both writes hold the activity's lock.
     */
    volatile int count = 0;
    AMapTrackClient aMapTrackClient;
    TrackParam trackParam;
    TiqianxiachePopup tiqianxiachePopup;
    OnlinePaymentPopup onlinePaymentPopup;
    /**
     * Passed to onRecord when the audio permission is granted; it stays true here, so granting the
     * permission always starts recording.
     */
    private boolean mStartRecording = true;
    String oldAddress;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_daijia_dingdan_detail;
    }

    @Override
    protected String provideTitle() {
        return "代驾";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // EventBus throws if an object registers twice, so registration happens only when this
        // instance is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("取消订单");
        // The order id comes from the launching intent and is used by every later request on this
        // screen.
        orderId = getIntent().getStringExtra("orderId");
        // Starts the first detail load; model() is the view callback that renders an order detail.
        presenter.getOrderDetail(rootView, orderId);
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            // The task is only created here; model() schedules it once the order is in service
            // (state 3).
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Shows the current count, waits one second, then increments the count under
                    // the same lock that model() takes when it resets the value.
                    updateView(count);
                    ToolsUtils.print("时间计时器", "" + count);

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    synchronized (DaijiaOrderDetailActivity.this) {
                        count++;
                    }
                }
            };
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(BiangengEvent event) {
        // Type 2 means the passenger changed the destination; the popup shows the nickname from
        // the order already loaded together with the new end address.
        if (event.getType() == 2) {
            ToolsUtils.print("MyMessageReceiver", "乘客修改目的地");
            OrderdetailBean dataBean = event.getOrderData();
            UpdateAddressTipPopup updateAddressTipPopup = new UpdateAddressTipPopup(getContext(), orderData.nickName, dataBean.end_address);
            new XPopup.Builder(getContext())
                    .asCustom(updateAddressTipPopup)
                    .show();
            // After the popup is shown, the server is told to reset the address-change status for
            // this order; the success callback only logs.
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", dataBean.orderId);
            HttpUtils.huifu_address_status(new SubscriberRes(rootView) {
                @Override
                public void onSuccess(Object data) {
                    ToolsUtils.print("MyMessageReceiver", "已还原修改目的地的状态");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, HttpUtils.getMap(params));


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Type 2 carries a state change. When the new state is 3 (in service), audio recording is
        // requested and track reporting starts when a track id is present; any exception from
        // those calls is swallowed.
        if (event.getType() == 2) {
            if (event.getOrderData().state == 3) {
                try {
                    getPermission();
                    if (!StringUtil.isEmpty(event.getOrderData().trid)) {
                        startReport(event.getOrderData().trid);
                    }
                } catch (Exception e) {

                }
            }
            // State 9 closes the screen; the detail request below is still issued afterwards.
            if (event.getOrderData().state == 9) {
                finishActivity();
            }
            presenter.getOrderDetail(rootView, orderId);
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);

    }

    @Override
    public KuaicheOrderDetailPresenter createPresenter() {
        return new KuaicheOrderDetailPresenter();
    }

    @Override
    public void cancelOrder() {
        ToolsUtils.showToastSuccess(getContext(), "订单已取消");
        finishActivity();
    }

    @Override
    public void confirmGeton() {
        TTSXFUtil.getInstance().speak("乘客已上车，请提醒乘客系好安全带");
        getOrderDetail();
        getPermission();
        llYindao.setVisibility(View.GONE);
        TTSXFUtil.getInstance().speak("录音已开启，行程中将全程录音，快车出行为您的安全出行保驾护航");
        rlChengkeInfo.setVisibility(View.GONE);
        llBeizhuLicheng.setVisibility(View.GONE);
        llQuerenShangche.setVisibility(View.GONE);
        tvDaohang.setVisibility(View.GONE);
        llFuwuzhong.setVisibility(View.VISIBLE);
        // Type 2 and type 7 orders each get their own in-service panel; other types show neither.
        if (orderData.type == 2) {
            llFuwuzhongKuaiche.setVisibility(View.VISIBLE);
        } else if (orderData.type == 7) {
            llFuwuzhongFenliuche.setVisibility(View.VISIBLE);
        }
        tvJieshuFuwu.setVisibility(View.VISIBLE);
    }


    /**
     * Fetches the detail without rendering it: the callback only starts track reporting with the
     * returned track id, posted to the UI thread.
     */
    public void getOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpUtils.kuaicheOrderDetail(new SubscriberRes<OrderdetailBean>(rootView) {
            @Override
            public void onSuccess(OrderdetailBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        startReport(data.trid);
                    }
                });

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(params));
    }

    @Override
    public void model(OrderdetailBean data) throws AMapException {
        orderData = data;
        // The same distance value fills both the standard and the type-7 distance views.
        tvLicheng.setText(data.xing_juli.juli + "");
        tvLichengFenliu.setText(data.xing_juli.juli + "");
        ToolsUtils.print("里程", data.xing_juli.juli + "");
        tvYikouMoney.setText(data.orders_total + "元");
        trid = data.trid;
        if (isFirst) {
            isFirst = false;
            Const.oldAddress = orderData.end_address;
        }
        // is_take_car "2" while in service shows the early drop-off popup. The popup instance is
        // reused and shown only when it is not already visible, so repeated refreshes do not stack
        // copies.
        if (data.is_take_car.equals("2") && data.state == 3) {
            if (tiqianxiachePopup == null) {
                tiqianxiachePopup = new TiqianxiachePopup(getContext());
            }
            if (!tiqianxiachePopup.isShow()) {
                new XPopup.Builder(getContext())
                        .asCustom(tiqianxiachePopup)
                        .show();
            }
            // The click listener is set again on every refresh. A click opens price confirmation,
            // closes this screen and stops recording; a failure to stop recording is ignored.
            tiqianxiachePopup.setMyOnClickListener(new TiqianxiachePopup.MyOnClickListener() {
                @Override
                public void click() {
                    startActivity(new Intent(getContext(), DaijiaPriceQueRenActivity.class).putExtra("orderId", orderId));
                    finishActivity();
                    try {
                        onRecord(false, orderId);
                    } catch (Exception e) {
                    }

                }
            });
        }


        // Coordinates are parsed only when all four strings are non-empty; Double.valueOf throws
        // NumberFormatException on non-numeric text.
        if (!StringUtil.isEmpty(data.start_lat) && !StringUtil.isEmpty(data.start_lng) && !StringUtil.isEmpty(data.end_lat) && !StringUtil.isEmpty(data.end_lng)) {
            qidian_lat = Double.valueOf(data.start_lat);
            qidian_lng = Double.valueOf(data.start_lng);

            zhongdian_lat = Double.valueOf(data.end_lat);
            zhongdian_lng = Double.valueOf(data.end_lng);
        }

        // States 1 and 2 are the trip to the pickup. The passenger panel is shown and the phone
        // number is stored for the call button, so the call button has a number only after one of
        // these states has been rendered.
        if (data.state == 1 || data.state == 2) {
            tvHead.setText("到代驾出发点");
            rlChengkeInfo.setVisibility(View.VISIBLE);
            llBeizhuLicheng.setVisibility(View.VISIBLE);
            llQuerenShangche.setVisibility(View.VISIBLE);

            TextUtil.getImagePath(getContext(), data.image_head, ivHead, 1);
            tvNickname.setText(data.nickName);
            chengkeTel = data.tel;
            tvDaohang.setVisibility(View.VISIBLE);

        } else if (data.state == 3) {
            tvHead.setText("服务中");
            tvDaohang.setVisibility(View.GONE);
            tvDaohangEnd.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            rlChengkeInfo.setVisibility(View.GONE);
            llBeizhuLicheng.setVisibility(View.GONE);
            llQuerenShangche.setVisibility(View.GONE);
            llFuwuzhong.setVisibility(View.VISIBLE);
            llFuwuzhongKuaiche.setVisibility(View.VISIBLE);
            tvJieshuFuwu.setVisibility(View.VISIBLE);
            caculatePrice();
        } else if (data.state == 5 || data.state == 6) {
            tvHead.setText("待支付");
            tvDaohang.setVisibility(View.GONE);
            tvDaohangEnd.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            rlChengkeInfo.setVisibility(View.VISIBLE);
            llBeizhuLicheng.setVisibility(View.GONE);
            llQuerenShangche.setVisibility(View.GONE);
            llFuwuzhongKuaiche.setVisibility(View.GONE);
            tvJieshuFuwu.setVisibility(View.GONE);
            caculatePrice();
        } else if (data.state == 8) {
            tvHead.setText("已完成");
            caculatePrice();
            tvEdit.setVisibility(View.GONE);
            rlChengkeInfo.setVisibility(View.GONE);
            llBeizhuLicheng.setVisibility(View.GONE);
            llQuerenShangche.setVisibility(View.GONE);
            llFuwuzhongKuaiche.setVisibility(View.VISIBLE);
            llFuwuzhong.setVisibility(View.VISIBLE);
            tvJieshuFuwu.setVisibility(View.GONE);
            llLuyin.setVisibility(View.GONE);
            rlLuqiaoMoney.setVisibility(View.VISIBLE);
            rlTingcheMoney.setVisibility(View.VISIBLE);
            rlOtherMoney.setVisibility(View.VISIBLE);

            try {
                // An empty or "0" toll shows "0.00元". Otherwise the value goes through the "#.00"
                // pattern, so "12.5" becomes "12.50" and "0.5" becomes ".50". A parse failure
                // leaves the previous text.
                if (StringUtil.isEmpty(orderData.round_money) || orderData.round_money.equals("0")) {
                    tvLuqiaoMoney.setText("0.00元");
                } else {
                    DecimalFormat df = new DecimalFormat("#.00");
                    tvLuqiaoMoney.setText(df.format(Double.valueOf(orderData.round_money)) + "元");
                }
            } catch (Exception e) {
            }
            if (!StringUtil.isEmpty(orderData.wait_money)) {
                tvTingcheMoney.setText(orderData.wait_money + "元");
            } else {
                tvTingcheMoney.setText("0.00元");
            }
            if (!StringUtil.isEmpty(orderData.other_money)) {
                tvOtherMoney.setText(orderData.other_money + "元");
            } else {
                tvOtherMoney.setText("0.00元");
            }
        }
        // Panel choice by order type: the in-service panel stays hidden while heading to the
        // pickup and is shown otherwise, and only type 7 shows its own panel.
        if (orderData.type == 2) {
            if (data.state == 1 || data.state == 2) {
                llFuwuzhong.setVisibility(View.GONE);
            } else {
                llFuwuzhong.setVisibility(View.VISIBLE);
            }
            llFuwuzhongFenliuche.setVisibility(View.GONE);
        } else if (orderData.type == 7) {
            if (data.state == 1 || data.state == 2) {
                llFuwuzhong.setVisibility(View.GONE);
            } else {
                llFuwuzhong.setVisibility(View.VISIBLE);
            }
            llFuwuzhongFenliuche.setVisibility(View.VISIBLE);
        }

        tvQidian.setText(data.start_address);
        tvZhongdian.setText(data.end_address);
        tvBeizhu.setText("备注：" + data.remarks);
        /*  时间   */
        StringBuilder shijian = new StringBuilder();
        // Builds HH:MM:SS from the server's elapsed time; the day part is not used. For example,
        // hour 1, min 5, sec 0 gives "01:05:00", and values of 10 or more are printed without
        // padding.
        int day = orderData.cha_time.day;
        int hour = orderData.cha_time.hour;
        int min = orderData.cha_time.min;
        int sec = orderData.cha_time.sec;
        if (hour > 0) {
            shijian.append(hour < 10 ? ("0" + hour) : hour);
            shijian.append(":");
        } else {
            shijian.append("00:");
        }
        if (min > 0) {
            shijian.append(min < 10 ? ("0" + min) : min);
            shijian.append(":");
        } else {
            shijian.append("00:");
        }
        if (sec > 0) {
            shijian.append(sec < 10 ? ("0" + sec) : sec);
        } else {
            shijian.append("00");
        }


        // In service, the count is reset to the server's elapsed seconds (1h 5m 0s → 3900), so the
        // local timer re-syncs on each refresh. The task is scheduled only on the first in-service
        // render, with a one-second delay and period.
        if (orderData.state == 3) {
            synchronized (this) {
                count = hour * 3600 + min * 60 + sec;
            }
            if (timer != null && timerTask != null) {
                if (isFirstJishi) {
                    timer.schedule(timerTask, 1000, 1000);
                    isFirstJishi = false;
                }
            }
        } else {
            // Outside state 3 the running task is cancelled and the static server time is shown.
            // Because isFirstJishi stays false, the task is never scheduled again on this screen.
            if (!isFirstJishi && timerTask != null) {
                timerTask.cancel();
            }
            tvShichangFenliu.setText(shijian.toString());
            tvShichang.setText(shijian.toString());
        }


        // The type-7 duration view always gets the server time, including in state 3, where only
        // the standard view is driven by the timer.
        tvShichangFenliu.setText(shijian.toString());
        // Shows the whole trip distance highlighted in the theme colour, followed by the current
        // distance to the pickup.
        SpanUtils.with(tvJuliDesc)
                .append("全程")
                .append(data.yugu_juli + "")
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_yellow))
                .append("公里/当前距起点")
                .append(data.juli_start.juli + "")
                .append("公里")
                .create();
        // yu_type 1 or 3 measures the arrival deadline from addtime and shows only the time of
        // day; other types measure from yuyue_time and include month and day. The minute offset is
        // truncated, so "15.7" becomes 15.
        if (data.yu_type == 1 || data.yu_type == 3) {
            SpanUtils.with(tvTip)
                    .append("请在")
                    .append(DateUtil.StringToString(DateUtil.addDateMinute(data.addtime, Double.valueOf(data.xing_juli.time).intValue()), "HH:mm") + "前")
                    .setForegroundColor(getContext().getResources().getColor(R.color.red1))
                    .append("到达代驾出发点")
                    .create();
        } else {
            SpanUtils.with(tvTip)
                    .append("请在")
                    .append(DateUtil.StringToString(DateUtil.addDateMinute(data.yuyue_time, Double.valueOf(data.xing_juli.time).intValue()), "MM月dd日 HH:mm") + "前")
                    .setForegroundColor(getContext().getResources().getColor(R.color.red1))
                    .append("到达代驾出发点")
                    .create();
        }

        // Every render starts a new route search, so the map is redrawn after each refresh.
        initSearch();
    }


    /**
     * Requests the server's fare breakdown for this order. The views are updated on the UI thread.
     * A completed order (state 8) shows its stored total instead of the estimate.
     */
    public void caculatePrice() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpUtils.get_send_price(new SubscriberRes<PriceGusuanBean>(rootView) {
            @Override
            public void onSuccess(PriceGusuanBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvQibuMoney.setText(data.ji_price + "元");
                        tvLichengMoney.setText(data.xing_money + "元");
                        tvShichangMoney.setText(data.hour_price + "元");
                        if (orderData.state == 8) {
                            tvHejiMoney.setText(orderData.orders_total + "元");
                        } else {
                            tvHejiMoney.setText(data.total_price + "元");
                        }
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(params));
    }

    /**
     * Called from the timer thread; the text change is posted to the UI thread, and TimeJishi
     * formats the second count.
     */
    public void updateView(int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.print("时间", TimeJishi.getTime(count));

                tvShichang.setText(TimeJishi.getTime(count));

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before location starts, because the location callback moves the map
        // camera.
        ButterKnife.bind(this);
        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation();
        // The map view must get onCreate with the saved state before getMap returns a usable map.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);
        // Zoom buttons, my-location button and rotation are turned off, the scale bar is kept, and
        // the built-in location layer is disabled; the driver is drawn as a custom car marker
        // instead.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//隐藏右下角缩放按钮
        uiSettings.setMyLocationButtonEnabled(false);//隐藏定位按钮
        uiSettings.setScaleControlsEnabled(true);//控制比例尺控件是否显示
        uiSettings.setRotateGesturesEnabled(false);// 地图默认的旋转手势，即双指旋转地图
        aMap.setMyLocationEnabled(false);
    }

    @OnClick({R.id.iv_tel, R.id.ll_wozhidaole, R.id.tv_confirm, R.id.tv_daohang, R.id.tv_daohang_end, R.id.tv_edit, R.id.tv_jieshu_fuwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tel:
                // Dials the number stored when a state 1 or 2 order was rendered.
                PhoneUtils.dial(chengkeTel);
                break;
            case R.id.ll_wozhidaole:
                llYindao.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                presenter.querenShangche(rootView, orderId);
                break;
            // Navigation to the pickup; showPopwindow takes the longitude before the latitude.
            case R.id.tv_daohang:

                showPopwindow(orderData.start_address, orderData.start_lng, orderData.start_lat);
                break;
            case R.id.tv_daohang_end:
                showPopwindow(orderData.end_address, orderData.end_lng, orderData.end_lat);
                break;
            case R.id.tv_edit:
                // Request code 101 is matched in onActivityResult to read the cancellation reason.
                startActivityForResult(CancelOrderReasonActivity.class, 101);
                break;
            case R.id.tv_jieshu_fuwu:
                // Ending service stops recording (failures ignored), opens price confirmation for
                // the same order and closes this screen.
                try {
                    onRecord(false, orderId);
                } catch (Exception e) {
                }
                startActivity(new Intent(getContext(), DaijiaPriceQueRenActivity.class).putExtra("orderId", orderId));
                finishActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with request 101 carries a reason, which is sent with the cancel
        // request.
        if (resultCode == 200 && requestCode == 101) {
            String reason = data.getStringExtra("reason");
            presenter.cancelOrder(rootView, orderId, reason);
        }
    }

    @Override
    public void onCallLocationSuccess(AMapLocation location) {
        currentLat = location.getLatitude();
        currentLng = location.getLongitude();
        ToolsUtils.print("上传经纬度，代驾订单详情页面", "上传经纬度到服务器");
        updateLatlng(currentLat, currentLng);
        moveMapCamera(currentLat, currentLng);

    }

    @Override
    public void updateLatlng(double lat, double lng) {
        // Uploads happen at most once per five seconds, and fixes inside the window are dropped.
        // The payload carries the driver id, the coordinates and the heading from the base class's
        // sensor helper.
        if (!isFastDoubleClick()) {
            Map<String, Object> params = new HashMap<>();
            params.put("driverId", BaseApp.getModel().getDriverId());
            params.put("lat", lat);
            params.put("lng", lng);
            params.put("car_direction", sensorEventHelper.getAngle());
            ToolsUtils.print("UPDATE_DRIVER_LATLNG", new Gson().toJson(params));

            HttpUtils.updateLatlng(new SubscriberRes(rootView) {
                @Override
                public void onSuccess(Object data) {
                    ToolsUtils.print("UPDATE_DAIJIACHE_LATLNG", "更新当前经纬度成功");
                    // A successful upload reloads the detail unless the order is completed. This
                    // is the loop that keeps the screen, timer sync and route current while the
                    // order is open.
                    if (orderData != null) {
                        if (orderData.state != 8) {
                            presenter.getOrderDetail(rootView, orderId);
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, HttpUtils.getMap(params));
        }

    }

    /**
     * Returns true when less than 5000 ms have passed since the last accepted call, without moving
     * the stamp. For example, with a stamp at t, a call at t+3000 returns true, and one at t+6000
     * returns false and sets the stamp to t+6000. A zero or negative gap is accepted and resets
     * the stamp.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mlastClickTime;
        if (0 < timeD && timeD < 5000) {
            return true;
        }
        mlastClickTime = time;
        return false;
    }

    private void moveMapCamera(double lat, double lng) {
        if (aMap != null) {
            // Animates to the point at the remembered zoom, so a zoom the user chose survives
            // recentring on new fixes.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + " " + "经度：" + cameraPosition.target.longitude);
            // Only a zoom change is acted on: the new zoom is stored and the camera is re-centred
            // at the same target. The move that follows ends with an equal zoom, so it does not
            // trigger itself again.
            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }

    }


    private void initSearch() throws AMapException {
        // A new RouteSearch is created on each call, with this activity as its listener.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        // The route always starts at the driver's last fix, which is (0,0) before the first fix.
        // It ends at the pickup in states 1 and 2 and at the destination otherwise.
        if (orderData.state == 1 || orderData.state == 2) {
            startPoint = new LatLonPoint(currentLat, currentLng);//起点。
            endPoint = new LatLonPoint(qidian_lat, qidian_lng);//终点。
        } else {
            startPoint = new LatLonPoint(currentLat, currentLng);//起点。
            endPoint = new LatLonPoint(zhongdian_lat, zhongdian_lng);//终点。
        }


        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null,
                null, "");
        // The result arrives asynchronously in onDriveRouteSearched.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    private void addLocationMark(double lat, double lng) {
        // Car marker rotated against the sensor heading (360 - angle) and scaled to 50 by 78
        // pixels.
        Marker locationMarker = aMap.addMarker(new MarkerOptions().infoWindowEnable(true)
                .position(new LatLng(lat, lng))
                .rotateAngle(360 - sensorEventHelper.getAngle())
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_car4), 50, 78)))
                .draggable(true));
        // The info window adapter applies to the whole map. This "you are here" adapter is set
        // before the asynchronous distance result replaces it with the destination adapter.
        MyTitleInfoWindowAdapter myInfoWindowAdapter = new MyTitleInfoWindowAdapter(getContext(), "您在这里");
        //给marker设置自定义适配器
        aMap.setInfoWindowAdapter(myInfoWindowAdapter);

        locationMarker.showInfoWindow();
        myInfoWindowAdapter.getInfoWindow(locationMarker);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Any non-success code leaves the map as it was.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            ToolsUtils.print("线路规划", driveRouteResult.getTaxiCost() + "");
            ToolsUtils.print("线路规划", driveRouteResult.describeContents() + "");
            ToolsUtils.print("线路规划", new Gson().toJson(driveRouteResult.getDriveQuery()));

            List<DrivePath> paths = driveRouteResult.getPaths();
            //规划线路
            List<LatLng> drivingPoints = new ArrayList<>();
            // The polylines of all steps of all returned paths are joined into one point list, so
            // several paths would be drawn as one continuous line.
            for (DrivePath path : paths) {
                List<DriveStep> steps = path.getSteps();
                for (DriveStep step : steps) {
                    for (LatLonPoint point : step.getPolyline()) {
                        drivingPoints.add(new LatLng(point.getLatitude(), point.getLongitude()));
                    }
                }
            }

            // Clearing removes the markers and line from the previous refresh before the new ones
            // are drawn.
            aMap.clear();
            // In service or later: pickup and destination markers, a distance search that fills
            // the destination info window, and the driver's own marker.
            if (orderData.state != 1 && orderData.state != 2) {

                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_qi), 50, 78)))
                        .position(new LatLng(qidian_lat, qidian_lng)));
                zhongdianMarker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_zhong), 50, 78)))
                        .infoWindowEnable(true)
                        .position(new LatLng(zhongdian_lat, zhongdian_lng)));
                try {
                    caculateJuli();
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                addLocationMark(currentLat, currentLng);
            } else {
                // On the way to the pickup: the car marker at the driver's position and the pickup
                // marker, which is stored as zhongdianMarker.
                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_car4), 50, 78)))
                        .rotateAngle(360 - sensorEventHelper.getAngle())
                        .position(new LatLng(currentLat, currentLng)));
                zhongdianMarker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_qi), 50, 78)))
                        .infoWindowEnable(true)
                        .position(new LatLng(qidian_lat, qidian_lng)));
            }

            aMap.addPolyline(new PolylineOptions().addAll(drivingPoints)
                    .width(30).color(getResources().getColor(R.color.guihua_line)));


        }
    }

    /**
     * Asks for the driving distance (type 1) from the pickup to the destination; the answer
     * arrives in onDistanceSearched.
     */
    public void caculateJuli() throws AMapException {

        distanceQuery = new DistanceSearch.DistanceQuery();
        distanceSearch = new DistanceSearch(getContext());
        LatLonPoint origin = new LatLonPoint(Double.valueOf(qidian_lat), Double.valueOf(qidian_lng));
        LatLonPoint dest = new LatLonPoint(Double.valueOf(zhongdian_lat), Double.valueOf(zhongdian_lng));
        List<LatLonPoint> originPoint = new ArrayList<LatLonPoint>();
        originPoint.add(origin);
        // 设置路径规划起点
        distanceQuery.setOrigins(originPoint);
        // 设置路径规划终点
        distanceQuery.setDestination(dest);
        // 设置路径规划模式 1：驾车 0：直线
        distanceQuery.setType(1);
        // 开始算路
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
        distanceSearch.setDistanceSearchListener(this);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errCode) {
        if (errCode == AMapException.CODE_AMAP_SUCCESS) {

            // Only the first result is used. The distance in metres is integer-divided by 1000, so
            // 12750 m shows as "12".
            String juli = "" + Integer.valueOf((int) distanceResult.getDistanceResults().get(0).getDistance()) / 1000;
            // The duration is in seconds. Arrival time is now plus duration times 1000 ms,
            // formatted to the minute.
            long duration = (long) distanceResult.getDistanceResults().get(0).getDuration();
            long currentTime = new Date().getTime();
            String daodashijian = DateUtil.longToString(currentTime + duration * 1000, "yyyy-MM-dd HH:mm");
            ToolsUtils.print("daodashijian", new Date().getTime() + "");
            ToolsUtils.print("daodashijian", duration * 1000 + "");
            ToolsUtils.print("daodashijian", daodashijian);
            // Splits the duration into day, hour, minute and second. For example, 5400 s gives 0
            // days, 1 hour and 30 minutes, so the text is "1小时30分钟", day stays null and hour is
            // "1". Seconds are not shown.
            long days = duration / (60 * 60 * 24);
            long hours = ((duration) % (60 * 60 * 24)) / (60 * 60);
            long minutes = ((duration) % (60 * 60 * 24)) % (60 * 60) / 60;
            long seconds = ((duration) % (60 * 60 * 24)) % (60 * 60) % 60;
            String shijian, day = null, hour = null, minute = null;
            if (days > 0) {
                shijian = days + "天" + hours + "小时" + minutes + "分钟";
                day = String.valueOf(days);
                hour = String.valueOf(hours);
                minute = String.valueOf(minutes);
            } else if (hours > 0) {
                shijian = hours + "小时" + minutes + "分钟";
                hour = String.valueOf(hours);
                minute = String.valueOf(minutes);
            } else {
                minute = String.valueOf(minutes);
                shijian = minutes + "分钟";
            }

            ToolsUtils.print("kd", "全程约" + juli + "公里，约行驶" + shijian);


            // The estimate is shown in the info window of the marker that onDriveRouteSearched
            // stored as zhongdianMarker.
            MyInfoWindowAdapter myInfoWindowAdapter = new MyInfoWindowAdapter(getContext(), new YujiBean(daodashijian, juli, day, hour, minute));
            aMap.setInfoWindowAdapter(myInfoWindowAdapter);

            zhongdianMarker.showInfoWindow();
            myInfoWindowAdapter.getInfoWindow(zhongdianMarker);

        } else {
            ToolsUtils.print("kd", "暂无定位信息");
        }
    }

    /**
     * jing is the longitude and wei the latitude, but every navigation URI below puts the latitude
     * first.
     */
    private void showPopwindow(String address, String jing, String wei) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_map, null);
        // 创建一个PopuWidow对象
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 使其聚集
        window.setFocusable(true);
        // 设置允许在外点击消失
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        // 动画效果 从底部弹出来的
        window.setAnimationStyle(R.style.Animation_Popup);
        // showAtLocation(View parent,int gravity , int x , int y)
        // 其中parent:所在Activity中的任意组件都可以。
        // gravity:确定popupWindow从底部还是上部出现等。
        //x,y 代表在坐标偏移。
        window.showAtLocation((View) findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);
        LinearLayout llMap = view.findViewById(R.id.ll_map);
        TextView tvMapAddress = view.findViewById(R.id.tv_address);
        View v1 = view.findViewById(R.id.v1);
        View v2 = view.findViewById(R.id.v2);
        View v3 = view.findViewById(R.id.v3);
        Button btnBaidu = view.findViewById(R.id.btn_baidu);// 百度地图
        Button btnGaode = view.findViewById(R.id.btn_gaode);// 高德地图
        Button btnGuge = view.findViewById(R.id.btn_guge);//谷歌地图
        Button btnTengxun = view.findViewById(R.id.btn_tengxu);// 腾讯地图
        Button btnCannel = view.findViewById(R.id.btn_cannel);// 取消

        TextUtil.setText(tvMapAddress, address);
        // Each navigation button, and its divider, appears only when the matching map app is
        // installed.
        if (ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap")) {
            btnBaidu.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap")) {
            btnGaode.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps")) {
            btnGuge.setVisibility(View.VISIBLE);
            v3.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {
            btnTengxun.setVisibility(View.VISIBLE);
        }

        // With none of the four apps installed, a toast says so while the popup stays open with
        // only cancel available.
        if (!ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap") && !ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap") && !ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps") && !ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {
            ToolsUtils.toast(getContext(), "您手机中没有安装任何地图软件");
        }

        // Tapping the backdrop area of the popup closes it, the same as the cancel button.
        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        btnCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        btnBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Baidu is launched through an intent: URI parsed by Intent.getIntent, with
                    // the address encoded and the package named in the URI. A parse failure is
                    // logged and the popup still closes.
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + wei + "," + jing + "|name:我的目的地" +        //终点
                            "&destination=" + Uri.encode(address) + "&mode=driving&&" +
                            "src=示例打车#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    getContext().startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    Log.e("intent", e.getMessage());
                }
                window.dismiss();
            }
        });
        btnGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Gaode's navi scheme takes the latitude and longitude separately, and dev=0
                    // is passed with them.
                    intent = Intent.getIntent("androidamap://navi?sourceApplication=" +
                            "示例打车" +
                            "&sname=我的位置" +
                            "&poiname=" + Uri.encode(address) +
                            "&lat=" + wei +
                            "&lon=" + jing +
                            "&dev=0");
                    getContext().startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                window.dismiss();
            }
        });
        btnGuge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Google Maps navigation URI takes "lat,lng" and is bound to the Google Maps
                // package.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + wei + "," + jing);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                getContext().startActivity(mapIntent);
                window.dismiss();
            }
        });
        btnTengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tencent's route plan takes the encoded address and "lat,lng" as the target
                    // coordinate.
                    intent = Intent.getIntent("qqmap://map/routeplan?type=drive" +
                            "&to=" + Uri.encode(address) +
                            "&tocoord=" + wei + "," + jing);
                    getContext().startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume and pause calls forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped first so no fix arrives after the map is destroyed. Any exception
        // from cancelling the timer is swallowed.
        locationHelper.stopMapLocation();
        mapView.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
        try {
            timer.cancel();
        } catch (Exception e) {
        }

    }

    public void getPermission() {
        // Requests microphone access, retrying when refused. When granted, recording starts for
        // this order; when denied, the screen closes.
        PermissionCompat.create(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .retry(true).
                        callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                onRecord(mStartRecording, orderId);
                            }

                            @Override
                            public void onDenied(String permission, boolean isRefuse) {
                                finish();
                            }
                        })
                .build().request();
    }

    @Override
    public void finishXingcheng() {

    }
}
