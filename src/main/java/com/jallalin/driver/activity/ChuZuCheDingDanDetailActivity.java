/*
 * Drives a driver's detail screen for one taxi order, from waiting for the passenger through
 * service, payment and completion. The order id arrives in the launching intent, and the
 * presenter's detail result comes back through model(), which redraws the panels for the order's
 * state, starts or stops the trip timer, plans a driving route and schedules the next poll five
 * seconds later. Location callbacks keep currentLat/currentLng up to date, and the route and
 * marker code reads them. EventBus order events, the confirm-boarding result and the end-service
 * button move the order between states, and onDestroy stops polling, location, the timer and the
 * map.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.MyInfoWindowAdapter;
import com.jallalin.driver.adapter.MyTitleInfoWindowAdapter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.OrderEvent;
import com.jallalin.driver.beans.OrderdetailBean;
import com.jallalin.driver.beans.YujiBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.KuaicheOrderDetailPresenter;
import com.jallalin.driver.utils.BitmapUtils;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.MapHelper;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TTSXFUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.TimeJishi;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.KuaicheOrderDetailView;
import com.jallalin.driver.widget.OnlinePaymentPopup;
import com.jallalin.driver.widget.TiqianxiachePopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.net.URISyntaxException;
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
 * 等待乘客上车  确认上车 ll_queren_shangche
 * 等待乘客支付  待支付 rl_chengke_info
 * 已支付  已完成 ll_fuwuzhong
 */
public class ChuZuCheDingDanDetailActivity extends ToolBarActivity<KuaicheOrderDetailPresenter> implements KuaicheOrderDetailView<OrderdetailBean>, AMap.OnCameraChangeListener, LocationCallBack, DistanceSearch.OnDistanceSearchListener, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_confirm)
    XUIAlphaTextView tvConfirm;
    @BindView(R.id.tv_qidian)
    TextView tvQidian;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.tv_dabiao_money)
    TextView tvDabiaoMoney;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_licheng_fenliu)
    TextView tvLichengFenliu;
    @BindView(R.id.tv_shichang_fenliu)
    TextView tvShichangFenliu;
    @BindView(R.id.ll_beizhu_licheng)
    LinearLayout llBeizhuLicheng;
    @BindView(R.id.ll_xingchengzhong)
    LinearLayout llXingchengzhong;
    @BindView(R.id.ll_queren_shangche)
    LinearLayout llQuerenShangche;
    @BindView(R.id.ll_fuwuzhong)
    LinearLayout llFuwuzhong;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    /**
     * Read once from the "orderId" intent extra in initAllMembersView; every detail fetch, cancel,
     * confirm and recording call passes this value.
     */
    String orderId;
    /**
     * Latest detail from model(); null until the first response arrives, which is why the polling
     * runnable checks it before reading state.
     */
    OrderdetailBean orderData;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_chengke_info)
    RelativeLayout rlChengkeInfo;
    /**
     * Set only in the waiting (1, 2) and awaiting-payment (5, 6) branches of model(); the phone
     * icon dials whatever value it last held.
     */
    String chengkeTel;
    String trid;
    /**
     * Shared by the navigation buttons in showPopwindow, each of which overwrites it before
     * starting the external app.
     */
    Intent intent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_jieshu_fuwu)
    XUIAlphaTextView tvJieshuFuwu;
    @BindView(R.id.tv_daohang)
    XUIAlphaTextView tvDaohang;
    @BindView(R.id.tv_daohang_end)
    XUIAlphaTextView tvDaohangEnd;
    MapLocationHelper locationHelper;
    AMap aMap;
    @BindView(R.id.tv_dabiao_money_desc)
    TextView tvDabiaoMoneyDesc;
    @BindView(R.id.tv_juli_desc)
    TextView tvJuliDesc;
    @BindView(R.id.ll_yindao)
    LinearLayout llYindao;
    @BindView(R.id.ll_wozhidaole)
    LinearLayout llWozhidaole;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    //1 开启 2 录制中
    private boolean mStartRecording = true;
    /**
     * Written by onCallLocationSuccess and stays 0.0 until the first fix; route planning, the
     * distance text and the "you are here" marker read it.
     */
    double currentLat;
    double currentLng;
    /**
     * Pickup and destination coordinates, parsed from the detail strings in model();
     * onCallLocationSuccess checks qidian_lat > 0 to tell whether a detail has loaded yet.
     */
    double qidian_lat;
    double qidian_lng;
    double zhongdian_lat;
    double zhongdian_lng;
    /**
     * Holds the last pickup or destination marker added in onDriveRouteSearched;
     * onDistanceSearched attaches the arrival-estimate window to it.
     */
    Marker zhongdianMarker;
    /**
     * Last zoom level seen by onCameraChangeFinish, reused by moveMapCamera so recentering keeps
     * the driver's chosen zoom.
     */
    float zoom = 16;
    //时间戳计数器
    volatile int count = 0;
    /**
     * One Timer and one TimerTask serve the whole screen; the task is built in initAllMembersView
     * and only scheduled from model() once the order reaches state 3.
     */
    Timer timer;
    TimerTask timerTask;
    //是否是第一次进入计时器
    boolean isFirstJishi = true;
    /**
     * Built lazily and reused across polls so the early drop-off prompt is not stacked when
     * several responses with state 3 arrive.
     */
    TiqianxiachePopup tiqianxiachePopup;
    OnlinePaymentPopup onlinePaymentPopup;


    /**
     * Runs setup that does not need the map: EventBus registration, the cancel button in the
     * toolbar, the first detail request and the elapsed-time task.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The guard keeps a second call from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("取消订单");
        orderId = getIntent().getStringExtra("orderId");
        // The first of the detail requests; its result reaches model(), which then keeps a 5
        // second polling loop going.
        presenter.getOrderDetail(rootView, orderId);
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            // The task only counts seconds and shows them; model() seeds count from the server's
            // elapsed time before scheduling, so the display continues from that value rather than
            // from zero.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // updateView posts to the UI thread because TimerTask.run executes on the
                    // Timer's background thread.
                    updateView(count);
                    ToolsUtils.print("时间计时器", count + "");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    // Increments under the activity's lock, the same lock model() takes when it
                    // resets count from a fresh detail.
                    synchronized (ChuZuCheDingDanDetailActivity.this) {
                        count++;
                    }
                }
            };
        }

    }


    /**
     * Handles order pushes on the main thread; only type 1 events are acted on, and each one
     * triggers a fresh detail fetch after its state checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        //广播通知刷新订单状态发生改变
        if (event.getType() == 1) {
            ToolsUtils.print("MyMessageReceiver", "广播刷新出租车订单");
            //行程中3，开启录音
            if (event.getOrderData().state == 3) {
                // For state 3 the microphone permission is requested (which starts recording on
                // grant) and the report is started when the event carries a trid; any exception is
                // swallowed so the refresh below still runs.
                try {
                    getPermission();
                    if (!StringUtil.isEmpty(event.getOrderData().trid)) {
                        startReport(event.getOrderData().trid);
                    }
                } catch (Exception e) {

                }

            }

            // State 9 closes the screen, but the detail request below is still issued.
            if (event.getOrderData().state == 9) {
                finishActivity();
            }
            presenter.getOrderDetail(rootView, orderId);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts location updates before the map is set up, so the first fixes may arrive while no
     * detail has loaded yet.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);
        /*获取定位当前位置*/
        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation();

        // TextureMapView needs its lifecycle calls forwarded; this pairs with mapView.onDestroy in
        // onDestroy.
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        // The camera listener feeds onCameraChangeFinish, which tracks the zoom level.
        aMap.setOnCameraChangeListener(this);
        final UiSettings mUiSettings = aMap.getUiSettings();
        // 隐藏缩放控件
        mUiSettings.setZoomControlsEnabled(false);
        // 隐藏定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        // 显示比例尺
        mUiSettings.setScaleControlsEnabled(true);
        // 禁用旋转手势
        mUiSettings.setRotateGesturesEnabled(false);
        // 不显示定位蓝点
        aMap.setMyLocationEnabled(false);


    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "出租车";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chuzuche_dingdan_detail;
    }

    @Override
    public KuaicheOrderDetailPresenter createPresenter() {
        return new KuaicheOrderDetailPresenter();
    }

    /**
     * Presenter callback after a successful cancel from onActivityResult; it shows a toast and
     * closes the screen.
     */
    @Override
    public void cancelOrder() {
        ToolsUtils.showToastSuccess(getContext(), "订单已取消");
        finishActivity();

    }

    /**
     * Presenter callback once boarding is confirmed: it announces seat belts, fetches the trid for
     * startReport, requests the recording permission and switches the panels to the in-service
     * layout without waiting for the next poll.
     */
    @Override
    public void confirmGeton() {
        TTSXFUtil.getInstance().speak("乘客已上车，请提醒乘客系好安全带");
        getOrderDetail();
        getPermission();
        tvDaohang.setVisibility(View.GONE);
        llYindao.setVisibility(View.GONE);
        TTSXFUtil.getInstance().speak("录音已开启，行程中将全程录音，快车出行为您的安全出行保驾护航");
        rlChengkeInfo.setVisibility(View.GONE);
        llBeizhuLicheng.setVisibility(View.GONE);
        llQuerenShangche.setVisibility(View.GONE);
        llFuwuzhong.setVisibility(View.VISIBLE);
        tvJieshuFuwu.setVisibility(View.VISIBLE);

    }

    /**
     * A direct detail request, separate from the presenter's, whose only use of the result is to
     * call startReport with the returned trid; it does not update any views.
     */
    public void getOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.kuaicheOrderDetail(new SubscriberRes<OrderdetailBean>(rootView) {
            @Override
            public void onSuccess(OrderdetailBean orderDetail) {
                // Hops to the UI thread before calling startReport.
                ChuZuCheDingDanDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startReport(orderDetail.trid);

                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Asks for RECORD_AUDIO, retrying the request; granting starts recording with mStartRecording,
     * and refusing closes the screen.
     */
    public void getPermission() {
        //声明语音权限。
        PermissionCompat.create(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        onRecord(mStartRecording, orderId);
                    }

                    @Override
                    public void onDenied(final String permission, final boolean never) {
                        // Denial ends the activity, so a driver who refuses the microphone cannot
                        // stay on this order screen.
                        finish();
                    }
                })
                .build()
                .request();

    }

    /**
     * Main-looper handler that carries the polling runnable; onDestroy removes pending callbacks
     * from it.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());
    /**
     * One poll: requests the detail again, whose result lands in model(), which posts this
     * runnable again, giving a 5 second loop.
     */
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            // Polling stops once the order is completed (state 8), because model() is no longer
            // reached to repost the runnable.
            if (orderData != null && orderData.state != 8) {
                presenter.getOrderDetail(rootView, orderId);
                ToolsUtils.print("轮询", "出租车轮询");
            }
        }
    };

    /**
     * Entry point for every detail response, from the first load and from each poll. It re-arms
     * polling, stores the order, parses coordinates, sets panels by state, formats the elapsed
     * time, updates distance and deadline text and starts a new route search.
     */
    @Override
    public void model(OrderdetailBean data) throws AMapException {
        // Posted before anything else so polling continues even if a later step throws.
        mLunHandler.postDelayed(mTimeCounterRunnable, 5000);
        orderData = data;
        // is_take_car "2" while in service shows the early drop-off prompt; its click opens the
        // trip confirmation screen, closes this one and stops recording.
        if (data.is_take_car.equals("2") && data.state == 3) {
            if (tiqianxiachePopup == null) {
                tiqianxiachePopup = new TiqianxiachePopup(getContext());
            }
            if (!tiqianxiachePopup.isShow()) {
                new XPopup.Builder(getContext())
                        .asCustom(tiqianxiachePopup)
                        .show();
            }

            // The listener is set on every poll, replacing the previous one on the same popup.
            tiqianxiachePopup.setMyOnClickListener(new TiqianxiachePopup.MyOnClickListener() {
                @Override
                public void click() {
                    startActivity(new Intent(getContext(), ChuZuCheXingChengQueRenActivity.class).putExtra("orderId", orderId));
                    finishActivity();
                    try {
                        onRecord(false, orderId);
                    } catch (Exception e) {
                    }
                }
            });
        }

        // Coordinates arrive as strings; Double.valueOf throws NumberFormatException on a
        // non-numeric value, which ends model() after polling was re-armed.
        qidian_lat = Double.valueOf(data.start_lat);
        qidian_lng = Double.valueOf(data.start_lng);
        zhongdian_lat = Double.valueOf(data.end_lat);
        zhongdian_lng = Double.valueOf(data.end_lng);

        //1,2 已接单
        if (data.state == 1 || data.state == 2) {
            // States 1 and 2 (order accepted): passenger card, remarks, confirm-boarding panel and
            // navigation to the pickup point.
            tvHead.setText("等待乘客上车");
            rlChengkeInfo.setVisibility(View.VISIBLE);
            llBeizhuLicheng.setVisibility(View.VISIBLE);
            llQuerenShangche.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), data.image_head, ivHead, 1);
            tvNickname.setText(data.nickName);
            chengkeTel = data.tel;
            tvDaohang.setVisibility(View.VISIBLE);
            //3 服务中
        } else if (data.state == 3) {
            // State 3 (in service): hides cancel and passenger info, shows the service panel with
            // the end-service button and navigation to the destination, with the estimated price.
            tvHead.setText("服务中");
            tvDaohang.setVisibility(View.GONE);
            tvDaohangEnd.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            rlChengkeInfo.setVisibility(View.GONE);
            llBeizhuLicheng.setVisibility(View.GONE);
            llQuerenShangche.setVisibility(View.GONE);
            llFuwuzhong.setVisibility(View.VISIBLE);
            tvJieshuFuwu.setVisibility(View.VISIBLE);
            tvDabiaoMoney.setText(data.yugu_price + "");

        } else if (data.state == 5 || data.state == 6) {
            // States 5 and 6 (awaiting payment): shows the passenger card again with the estimated
            // price and hides the service controls.
            tvHead.setText("待支付");
            TextUtil.getImagePath(getContext(), data.image_head, ivHead, 1);
            tvNickname.setText(data.nickName);
            chengkeTel = data.tel;
            tvDaohang.setVisibility(View.GONE);
            tvDaohangEnd.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            rlChengkeInfo.setVisibility(View.VISIBLE);
            llBeizhuLicheng.setVisibility(View.GONE);
            llQuerenShangche.setVisibility(View.GONE);
            llFuwuzhong.setVisibility(View.GONE);
            tvJieshuFuwu.setVisibility(View.GONE);
            tvDabiaoMoney.setText(data.yugu_price + "");
            //8已完成
        } else if (data.state == 8) {
            // State 8 (completed): shows the metered total in place of the estimate and relabels
            // the amount.
            tvHead.setText("已完成");
            tvDaohang.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            rlChengkeInfo.setVisibility(View.GONE);
            llBeizhuLicheng.setVisibility(View.GONE);
            llQuerenShangche.setVisibility(View.GONE);
            llFuwuzhong.setVisibility(View.VISIBLE);
            tvJieshuFuwu.setVisibility(View.GONE);
            llLuyin.setVisibility(View.GONE);
            tvDabiaoMoney.setText(data.orders_total + "");
            tvDabiaoMoneyDesc.setText("打表价格（元）");

        } else {
            // Any other state hides every action panel, leaving only the addresses and the
            // remarks.
            tvDaohang.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            rlChengkeInfo.setVisibility(View.GONE);
            llBeizhuLicheng.setVisibility(View.GONE);
            llQuerenShangche.setVisibility(View.GONE);
            llFuwuzhong.setVisibility(View.GONE);
            tvJieshuFuwu.setVisibility(View.GONE);
        }

        tvQidian.setText(data.start_address);
        tvZhongdian.setText(data.end_address);
        tvBeizhu.setText("备注：" + data.remarks);

        // Builds hh:mm:ss from cha_time, padding single digits; day is read but not shown, so hour
        // 1, min 5, sec 0 gives "01:05:00".
        StringBuilder builder = new StringBuilder();
        int day = orderData.cha_time.day;
        int hour = orderData.cha_time.hour;
        int min = orderData.cha_time.min;
        int sec = orderData.cha_time.sec;

        if (hour > 0) {
            builder.append(hour < 10 ? "0" + hour : hour);
            builder.append(":");
        } else {
            builder.append("00:");
        }

        if (min > 0) {
            builder.append(min < 10 ? "0" + min : min);
            builder.append(":");
        } else {
            builder.append("00:");
        }

        if (sec > 0) {
            builder.append(sec < 10 ? "0" + sec : sec);
        } else {
            builder.append("00");
        }


        // 服务中由计时器继续计时，其他状态直接显示时长
        if (orderData.state == 3) {
            // In service, the timer continues from the server's value: 1 h 5 min 0 s sets count to
            // 3600 + 300 + 0 = 3900, and the task then shows 3900, 3901 and so on.
            synchronized (this) {
                count = (hour * 3600) + (min * 60) + sec;
            }
            // isFirstJishi makes sure the task is scheduled only once; scheduling a TimerTask a
            // second time throws IllegalStateException.
            if (timer != null && timerTask != null) {
                if (isFirstJishi) {
                    timer.schedule(timerTask, 1000, 1000);
                    isFirstJishi = false;
                }
            }

        } else {
            // Outside state 3 the task is cancelled only if it was ever started, and the static
            // hh:mm:ss string is shown instead.
            if (!isFirstJishi && timerTask != null) {
                timerTask.cancel();
            }
            tvShichangFenliu.setText(builder.toString());
        }

        // Distance from the pickup to the driver's last known position; a parse failure is
        // swallowed and leaves the previous text.
        try {
            tvLichengFenliu.setText(MapHelper.distance(Double.valueOf(data.start_lat), Double.valueOf(data.start_lng), currentLat, currentLng) + "");
        } catch (Exception e) {
        }
        // Total trip distance highlighted in the theme colour, followed by the server's distance
        // from the driver to the pickup.
        SpanUtils.with(tvJuliDesc)
                .append("全程").append(data.yugu_juli + "").setForegroundColor(getContext().getResources().getColor(R.color.theme_yellow))
                .append("公里/当前距起点").append(data.xing_juli.juli + "")
                .append("公里")
                .create();
        // For yu_type 1 the pickup deadline is addtime plus xing_juli.time minutes shown as HH:mm;
        // otherwise it counts from yuyue_time and also shows month and day. intValue truncates, so
        // "12.7" adds 12 minutes.
        if (data.yu_type == 1) {
            SpanUtils.with(tvTip)
                    .append("请在").append(DateUtil.StringToString(DateUtil.addDateMinute(data.addtime, Double.valueOf(data.xing_juli.time).intValue()), "HH:mm") + "前").setForegroundColor(getContext().getResources().getColor(R.color.red1))
                    .append("到达乘客上车地点")
                    .create();
        } else {
            SpanUtils.with(tvTip)
                    .append("请在").append(DateUtil.StringToString(DateUtil.addDateMinute(data.yuyue_time, Double.valueOf(data.xing_juli.time).intValue()), "MM月dd日 HH:mm") + "前").setForegroundColor(getContext().getResources().getColor(R.color.red1))
                    .append("到达乘客上车地点")
                    .create();
        }


        // A new route search is started on every poll, so the map is redrawn about every 5
        // seconds.
        initSearch();

    }

    /**
     * Called from the timer thread with a captured count; TimeJishi.getTime formats those seconds
     * for the duration field.
     */
    public void updateView(int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.print("时间", TimeJishi.getTime(count));
                tvShichangFenliu.setText(TimeJishi.getTime(count));
            }
        });
    }

    @Override
    public void finishXingcheng() {
    }

    /**
     * Click hub for the bound views; the picked action depends on the view id.
     */
    @OnClick({R.id.tv_edit, R.id.tv_confirm, R.id.tv_jieshu_fuwu, R.id.tv_daohang, R.id.tv_daohang_end, R.id.iv_tel, R.id.ll_wozhidaole, R.id.ll_luyin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Request code 101 is matched in onActivityResult, where the chosen reason is sent
                // to the cancel call.
                startActivityForResult(CancelOrderReasonActivity.class, 101);
                break;
            case R.id.tv_confirm:
                //确定上车
                presenter.querenShangche(rootView, orderId);
                break;
            case R.id.tv_jieshu_fuwu:
                //结束服务
                onRecord(false, orderId);
                // Recording is stopped first; type 1 orders go to the trip confirmation screen,
                // type 7 just close, and other types stay on this screen.
                if (orderData.type == 1) {
                    startActivity(new Intent(getContext(), ChuZuCheXingChengQueRenActivity.class).putExtra("orderId", orderId));
                    finishActivity();
                } else if (orderData.type == 7) {
                    finishActivity();

                }
                break;
            // Both navigation buttons pass longitude as jing and latitude as wei, the order
            // showPopwindow expects.
            case R.id.tv_daohang:
                //上车前导航
                showPopwindow(orderData.start_address, orderData.start_lng, orderData.start_lat);
                break;
            case R.id.tv_daohang_end:
                //下车前导航
                showPopwindow(orderData.end_address, orderData.end_lng, orderData.end_lat);
                break;
            case R.id.ll_wozhidaole:
                //关闭引导
                llYindao.setVisibility(View.GONE);
                break;
            // Dials the number stored by the last model() call; it is null if no waiting or
            // payment state has been shown yet.
            case R.id.iv_tel:
                //拨打电话
                PhoneUtils.dial(chengkeTel);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the cancel-reason screen triggers the cancel; backing out of
        // that screen leaves the order alone.
        if (resultCode == 200 && requestCode == 101) {
            String reason = data.getStringExtra("reason");
            presenter.cancelOrder(rootView, orderId, reason);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Recenters on the camera target only when the zoom changed, then remembers the new zoom.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            LatLng target = cameraPosition.target;
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + " 经度：" + cameraPosition.target.longitude);
            // Because moveMapCamera animates at the stored zoom, the finish callback it produces
            // sees an equal zoom and does not recenter again.
            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(target.latitude, target.longitude);
            }
        }
    }

    /**
     * 移动地图相机至指定的经纬度
     */
    private void moveMapCamera(double lat, double lng) {
        // aMap is null until initThings runs, and early location fixes can call this first.
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        }
    }

    /*********************路径规划********************************/
    LatLonPoint startPoint;// 起点
    LatLonPoint endPoint;// 终点
    /**
     * 路径规划查询类
     */
    private RouteSearch mRouteSearch;

    /**
     * Method 初始化RouteSearch地图查询类。
     */
    private void initSearch() throws AMapException {
        // A new RouteSearch is created per call; its single drive query goes from the driver's
        // position to the pickup in states 1 and 2, and to the destination otherwise.
        mRouteSearch = new RouteSearch(this);
        //设置事件监听
        mRouteSearch.setRouteSearchListener(this);
        //规划
        if (orderData.state == 1 || orderData.state == 2) {
            // Uses the last position from onCallLocationSuccess, which is 0.0, 0.0 before any fix
            // has arrived.
            startPoint = new LatLonPoint(currentLat, currentLng);
            endPoint = new LatLonPoint(qidian_lat, qidian_lng);
        } else {
            startPoint = new LatLonPoint(currentLat, currentLng);
            endPoint = new LatLonPoint(zhongdian_lat, zhongdian_lng);
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * 驾车规划结果的回调方法
     *
     * @param driveRouteResult 结果
     * @param errorCode        错误代码
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // On any other code the map is left as it was.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            //打车费
            ToolsUtils.print("线路规划", driveRouteResult.getTaxiCost() + "");
            ToolsUtils.print("线路规划", driveRouteResult.describeContents() + "");
            //打印查询参数
            ToolsUtils.print("线路规划", new Gson().toJson(driveRouteResult.getDriveQuery()));
            // Every path's steps are flattened into one list of points, so the polyline follows
            // all returned paths in order.
            List<DrivePath> drivePathList = driveRouteResult.getPaths();
            ArrayList<LatLng> latLngArrayList = new ArrayList<LatLng>();
            /**
             * 获取所有路径的坐标，添加在List中
             */
            for (DrivePath drivePath : drivePathList) {
                List<DriveStep> driveSteps = drivePath.getSteps();
                for (DriveStep driveStep : driveSteps) {
                    List<LatLonPoint> latLonPointList = driveStep.getPolyline();
                    for (LatLonPoint latLonPoint : latLonPointList) {
                        latLngArrayList.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                    }
                }
            }
            // The map is cleared before redrawing, so markers and polylines from earlier polls do
            // not pile up.
            aMap.clear();
            // Before boarding: car icon at the driver and pickup marker as zhongdianMarker.
            // Otherwise: pickup and destination markers, with the destination as zhongdianMarker.
            if (orderData.state == 1 || orderData.state == 2) {
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_car4), 50, 78))).
                        position(new LatLng(currentLat, currentLng)));

                zhongdianMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_qi), 30, 58)))
                        .infoWindowEnable(true)
                        .position(new LatLng(qidian_lat, qidian_lng)));
            } else {
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_qi), 30, 58)))
                        .position(new LatLng(qidian_lat, qidian_lng)));
                zhongdianMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_zhong), 30, 58)))
                        .infoWindowEnable(true)
                        .position(new LatLng(zhongdian_lat, zhongdian_lng)));
                // The distance search runs only after the destination marker exists, since its
                // callback opens that marker's info window.
                try {
                    caculateJuli();
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                //显示当前位置
                addLocationMark(currentLat, currentLng);
            }

            /**
             * 绘制地图路径
             */
            aMap.addPolyline(new PolylineOptions()
                    .addAll(latLngArrayList)
                    .width(30f)
                    .color(getResources().getColor(R.color.guihua_line)));
        }
    }

    /**
     * 在指定的经纬度添加一个提示框
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void addLocationMark(double latitude, double longitude) {

        /*
         *添加浮窗 使用infowindow
         *有两种使用方式 :第一种就是 在地图上的某个点显示一个固定窗口显示信息
         *第二种 为点击图标显示信息弹窗
         */
        Marker marker = aMap.addMarker(new MarkerOptions()
                .infoWindowEnable(true)
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_car3), 50, 78)))
                .draggable(true));
        // Setting this adapter replaces any earlier one on the map; onDistanceSearched later sets
        // its own adapter for the destination window.
        MyTitleInfoWindowAdapter adapter = new MyTitleInfoWindowAdapter(getContext(), "您在这里");
        aMap.setInfoWindowAdapter(adapter);
        marker.showInfoWindow();
        adapter.getInfoWindow(marker);

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
    }

    /**
     * Each fix is stored and uploaded, then the camera moves to the pickup once a detail has set
     * qidian_lat, or to the driver while none has.
     */
    @Override
    public void onCallLocationSuccess(AMapLocation aMapLocation) {
        currentLat = aMapLocation.getLatitude();
        currentLng = aMapLocation.getLongitude();
        ToolsUtils.print("上传经纬度，出租车订单详情页面", "上传经纬度到服务器");
        // updateLatlng runs for every fix received here, not only when the position changes.
        updateLatlng(currentLat, currentLng);
        if (qidian_lat > 0) {
            moveMapCamera(qidian_lat, qidian_lng);
        } else {
            moveMapCamera(currentLat, currentLng);
        }

    }


    /////////////////////////////计算距离

    private DistanceSearch.DistanceQuery distanceQuery;//距离查询
    private DistanceSearch distanceSearch;//距离查询
    //初始化查询对象
    public void caculateJuli() throws AMapException {
        // Measures from the pickup to the destination, not from the driver's position.
        distanceQuery = new DistanceSearch.DistanceQuery();
        distanceSearch = new DistanceSearch(getContext());
        //起点位置
        LatLonPoint latLonPoint1 = new LatLonPoint(Double.valueOf(qidian_lat), Double.valueOf(qidian_lng));
        LatLonPoint latLonPoint2 = new LatLonPoint(Double.valueOf(zhongdian_lat), Double.valueOf(zhongdian_lng));
        // A single origin is used, so onDistanceSearched reads result index 0.
        List<LatLonPoint> latlonPoints = new ArrayList<>();
        latlonPoints.add(latLonPoint1);
        distanceQuery.setOrigins(latlonPoints);
        distanceQuery.setDestination(latLonPoint2);
        //设置测量方式，支持直线和驾车
        distanceQuery.setType(1);
        // The search is asynchronous, so the listener set on the next line is in place before the
        // callback arrives.
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
        distanceSearch.setDistanceSearchListener(this);

    }


    /**
     * Turns the measured distance and duration into the estimate window on zhongdianMarker; on
     * failure only a log line is written.
     */
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errCode) {
        if (errCode == AMapException.CODE_AMAP_SUCCESS) {
            // Metres divided by 1000 with integer division, so 12345 m becomes "12" km.
            String totalMileage = "" + (Integer.valueOf((int) distanceResult.getDistanceResults().get(0).getDistance()) / 1000);
            long duration = (long) distanceResult.getDistanceResults().get(0).getDuration();
            // Arrival time is now plus the duration in seconds converted to milliseconds,
            // formatted as yyyy-MM-dd HH:mm.
            long daodashijian = new Date().getTime() + (duration * 1000);
            String dateStr = DateUtil.longToString(daodashijian, "yyyy-MM-dd HH:mm");

            ToolsUtils.print("daodashijian", new Date().getTime() + "");
            ToolsUtils.print("daodashijian", (duration * 1000) + "");
            ToolsUtils.print("daodashijian", dateStr + "");

            // Splits seconds into days, hours and minutes: 93784 s gives day 1, hour 7384/3600 =
            // 2, minute 184/60 = 3.
            long day = duration / (24 * 3600);
            long hour, minute;
            hour = duration % (24 * 3600) / 3600;
            minute = duration % 3600 / 60;
            String totalDuration = "";
            String totalDays = null;
            String totalHours = null;
            String totalMinute = null;
            // Larger units stay null when they are zero, so YujiBean receives only the parts to
            // show, e.g. 2700 s gives only minute "45".
            if (day > 0) {
                totalDuration = day + "天" + hour + "小时" + minute + "分钟";
                totalDays = String.valueOf(day);
                totalHours = String.valueOf(hour);
                totalMinute = String.valueOf(minute);
            } else if (hour > 0) {
                totalDuration = hour + "小时" + minute + "分钟";
                totalHours = String.valueOf(hour);
                totalMinute = String.valueOf(minute);
            } else {
                totalDuration = minute + "分钟";
                totalMinute = String.valueOf(minute);
            }

            ToolsUtils.print("kd", "全程约" + totalMileage + "公里，约行驶" + totalDuration);

            /*
             *添加浮窗 使用infowindow
             *有两种使用方式 :第一种就是 在地图上的某个点显示一个固定窗口显示信息
             *第二种 为点击图标显示信息弹窗
             */
            MyInfoWindowAdapter adapter = new MyInfoWindowAdapter(getContext(), new YujiBean(dateStr, totalMileage, totalDays, totalHours, totalMinute));
            // Replaces the "you are here" adapter from addLocationMark, so info windows are drawn
            // with the estimate layout from this point on.
            aMap.setInfoWindowAdapter(adapter);
            zhongdianMarker.showInfoWindow();
            adapter.getInfoWindow(zhongdianMarker);
        } else {
            ToolsUtils.print("kd", "暂无定位信息");
        }
    }

    /**
     * Shows a full-screen chooser that hands navigation to an installed external map app; jing is
     * the longitude and wei the latitude, both as strings.
     */
    private void showPopwindow(final String address, final String jing, final String wei) {

        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.ui_pop_map, null);

        // Matching the parent in both directions makes the translucent background cover the
        // screen, and a tap on ll_map outside the buttons dismisses it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // PopupWindow needs a background drawable for focusable outside touches to dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000));  //要为popupWindow设置一个背景才有效
        popupWindow.setAnimationStyle(R.style.Animation_Popup);

        //设置菜单显示的位置
        popupWindow.showAtLocation((View) findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);

        LinearLayout llMap = view.findViewById(R.id.ll_map);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        View v1 = view.findViewById(R.id.v1);
        View v2 = view.findViewById(R.id.v2);
        View v3 = view.findViewById(R.id.v3);
        Button btnBaidu = view.findViewById(R.id.btn_baidu);
        Button btnGaode = view.findViewById(R.id.btn_gaode);
        Button btnGuge = view.findViewById(R.id.btn_guge);
        Button btnTengxu = view.findViewById(R.id.btn_tengxu);
        Button btnCannel = view.findViewById(R.id.btn_cannel);

        TextUtil.setText(tvAddress, address);
        // When none of the four apps is installed, only a toast is shown and the popup stays open
        // with no app buttons.
        if (!ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap") && !ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap") && !ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps") && !ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {
            ToolsUtils.toast(getContext(), "您手机中没有安装任何地图软件");

        }
        // Each app's button, and its divider where it has one, is made visible only when its
        // package is installed.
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
            btnTengxu.setVisibility(View.VISIBLE);
        }
        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btnCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btnBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The URI puts latitude before longitude; a URISyntaxException is logged and
                    // the popup is still dismissed.
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + wei + "," + jing + "|name:我的目的地" +        //终点
                            "&destination=" + Uri.encode(address) +
                            "&mode=driving&" +          //导航路线方式
                            "&src=行出行#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    getContext().startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    Log.e("intent", e.getMessage());
                }
                popupWindow.dismiss();
            }
        });
        btnGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Passes lat and lon as separate parameters along with the encoded address
                    // name.
                    intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "行出行" + "&sname=我的位置" + "poiname=" + Uri.encode(address) + "&lat=" + wei + "&lon=" + jing + "&dev=" + 0);
                    getContext().startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();

            }
        });
        btnGuge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a navigation URI of the form latitude,longitude and pins the intent to
                // that app's package.
                Uri uri = Uri.parse("google.navigation:q=" + wei + "," + jing);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                mapIntent.setPackage("com.google.android.apps.maps");
                getContext().startActivity(mapIntent);
                popupWindow.dismiss();
            }
        });
        btnTengxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The address text is URI-encoded and the coordinates are passed as
                    // latitude,longitude.
                    intent = Intent.getIntent("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + wei + "," + jing);
                    getContext().startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });


    }


    /**
     * Tears down everything this screen started: EventBus registration, pending polls, location
     * updates, the elapsed-time timer and the map view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removing the runnable stops the 5 second loop, since no further model() call will repost
        // it.
        mLunHandler.removeCallbacks(mTimeCounterRunnable);
        locationHelper.stopMapLocation();
        // The try guards the cancel call on the timer created in initAllMembersView.
        try {
            timer.cancel();
        } catch (Exception e) {
        }
        mapView.onDestroy();
    }
}
