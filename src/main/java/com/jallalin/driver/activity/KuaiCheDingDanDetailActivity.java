/*
 * Runs the driver's screen for one ride order. It loads the order from the "orderId" extra, and
 * model() repaints the panels, fares, elapsed time and map each time a detail arrives. Data moves
 * in a loop: each location fix is stored and uploaded by updateLatlng at most once every 5 s; a
 * successful upload fetches the detail again; model() then plans a driving route, and that route's
 * result clears and redraws the markers and polyline. EventBus events, the cancel flow and the
 * recording permission can trigger extra fetches, close the screen or start recording. While the
 * state is 3, a Timer task counts service seconds, starting from the server's cha_time.
 */
package com.jallalin.driver.activity;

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
import com.jallalin.driver.beans.ShuaxinBean;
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

public class KuaiCheDingDanDetailActivity extends ToolBarActivity<KuaicheOrderDetailPresenter> implements KuaicheOrderDetailView<OrderdetailBean>, AMap.OnCameraChangeListener, LocationCallBack, DistanceSearch.OnDistanceSearchListener, RouteSearch.OnRouteSearchListener {
    /**
     * Time in milliseconds of the last call that isFastDoubleClick let through. It is static, so
     * every instance of this activity shares the same 5 s window.
     */
    static long mlastClickTime;
    /**
     * Taken from mapView in onCreate. moveMapCamera checks it for null, but the route and marker
     * code uses it directly.
     */
    AMap aMap;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_juli_desc)
    TextView tvJuliDesc;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_wozhidaole)
    LinearLayout llWozhidaole;
    @BindView(R.id.ll_yindao)
    LinearLayout llYindao;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.rl_chengke_info)
    RelativeLayout rlChengkeInfo;
    @BindView(R.id.tv_licheng)
    TextView tvLicheng;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_beizhu_licheng)
    LinearLayout llBeizhuLicheng;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.tv_daohang_end)
    XUIAlphaTextView tvDaohangEnd;
    @BindView(R.id.tv_qidian)
    TextView tvQidian;
    @BindView(R.id.tv_daohang)
    XUIAlphaTextView tvDaohang;
    @BindView(R.id.ll_queren_shangche)
    LinearLayout llQuerenShangche;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.tv_confirm)
    XUIAlphaTextView tvConfirm;
    @BindView(R.id.ll_fuwuzhong_kuaiche)
    LinearLayout llFuwuzhongKuaiche;
    @BindView(R.id.tv_shichang)
    TextView tvShichang;
    @BindView(R.id.tv_jieshu_fuwu)
    XUIAlphaTextView tvJieshuFuwu;
    @BindView(R.id.tv_qibu_money)
    TextView tvQibuMoney;
    @BindView(R.id.tv_licheng_money)
    TextView tvLichengMoney;
    @BindView(R.id.tv_shichang_money)
    TextView tvShichangMoney;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.tv_luqiao_money)
    TextView tvLuqiaoMoney;
    @BindView(R.id.rl_luqiao_money)
    RelativeLayout rlLuqiaoMoney;
    @BindView(R.id.tv_tingche_money)
    TextView tvTingcheMoney;
    @BindView(R.id.rl_tingche_money)
    RelativeLayout rlTingcheMoney;
    @BindView(R.id.tv_other_money)
    TextView tvOtherMoney;
    @BindView(R.id.rl_other_money)
    RelativeLayout rlOtherMoney;
    @BindView(R.id.tv_yikou_money)
    TextView tvYikouMoney;
    @BindView(R.id.ll_fuwuzhong_fenliuche)
    LinearLayout llFuwuzhongFenliuche;
    @BindView(R.id.tv_licheng_fenliu)
    TextView tvLichengFenliu;
    @BindView(R.id.tv_shichang_fenliu)
    TextView tvShichangFenliu;
    @BindView(R.id.ll_fuwuzhong)
    LinearLayout llFuwuzhong;
    /**
     * Rebuilt on every caculateJuli call, which asks for the driving distance between the two
     * order points.
     */
    private DistanceSearch.DistanceQuery distanceQuery;
    private DistanceSearch distanceSearch;
    /**
     * Read once from the launching intent. Every server call and the recording/summary navigation
     * use it.
     */
    String orderId;
    /**
     * The latest detail passed to model(). It stays null until the first fetch returns, and
     * several handlers read its state and type fields.
     */
    OrderdetailBean orderData;
    Intent intent;
    private RouteSearch mRouteSearch;
    /**
     * The last location fix. Each fix overwrites these, and they serve as the route origin and the
     * car marker position.
     */
    double currentLat;
    double currentLng;
    LatLonPoint startPoint, endPoint;
    /**
     * Parsed from start_lat/start_lng and end_lat/end_lng. They change only when all four strings
     * in a detail are non-empty, so otherwise they keep their previous values.
     */
    double qidian_lat, qidian_lng;
    double zhongdian_lat, zhongdian_lng;
    MapLocationHelper locationHelper;
    AMapTrackClient aMapTrackClient;
    /**
     * Passed to onRecord when the audio permission is granted. Nothing here changes it, so a grant
     * always calls onRecord(true, ...), while closing the order calls onRecord(false, ...).
     */
    private boolean mStartRecording = true;
    String trid;
    String chengkeTel;
    /**
     * Zoom used for every camera move. onCameraChangeFinish updates it so that a zoom the user
     * picks carries over to later recentering.
     */
    float zoom = 14;
    /**
     * Makes Const.oldAddress record only the first detail's end_address, which later destination
     * changes can then be compared against.
     */
    boolean isFirst = true;
    TiqianxiachePopup tiqianxiachePopup;
    String oldAddress;
    Timer timer;
    TimerTask timerTask;
    /**
     * Elapsed service seconds. The timer thread increments it and model() resets it from the
     * server; both do so while holding this activity's lock.
     */
    volatile int count = 0;
    TrackParam trackParam;
    private static final int REQUES_CODE_CANCEL_REASON = 101;
    boolean isFirstJishi = true;//重复计算次数

    @Override
    public KuaicheOrderDetailPresenter createPresenter() {
        return new KuaicheOrderDetailPresenter();
    }

    /**
     * Registers for events, shows the cancel button, starts the first detail fetch and prepares
     * the elapsed-time task without scheduling it. model() schedules the task only once the order
     * reaches state 3.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The guard stops a second register call, which EventBus would reject if the activity were
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("取消订单");
        orderId = getIntent().getStringExtra("orderId");
        presenter.getOrderDetail(rootView, orderId);
        // The null checks keep a single Timer and TimerTask. A TimerTask can be scheduled only
        // once, and isFirstJishi in model() enforces that.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            // Runs on the Timer's background thread. It hands the current count to the UI thread,
            // sleeps a second, then increments.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    updateView(count);
                    ToolsUtils.print("时间计时器", count + "");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    // Increments under the same monitor model() uses when it overwrites count, so
                    // a server resync and a tick cannot interleave halfway.
                    synchronized (KuaiCheDingDanDetailActivity.this) {
                        count++;
                    }
                }
            };
        }
    }

    /**
     * A generic refresh event fetches the detail again unless no detail has loaded yet or the
     * order is already completed (state 8).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshOrderData(ShuaxinBean shuaxinBean) {
        if (orderData != null && orderData.state != 8) {
            presenter.getOrderDetail(rootView, orderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(BiangengEvent biangengEvent) {
        // Only type 2 events are handled. The popup shows the passenger nickname from
        // this.orderData, so a detail must already be loaded, and the new end_address from the
        // event's order.
        if (biangengEvent.getType() == 2) {
            ToolsUtils.print("MyMessageReceiver", "乘客修改目的地");
            OrderdetailBean orderData = biangengEvent.getOrderData();
            UpdateAddressTipPopup updateAddressTipPopup = new UpdateAddressTipPopup(getContext(), this.orderData.nickName, orderData.end_address);
            new XPopup.Builder(getContext())
                    .asCustom(updateAddressTipPopup)
                    .show();
            // Tells the server to reset the address-changed status for the event's orderId once
            // the driver has been shown the popup. A success only logs.
            Map<String, Object> maps = new HashMap<>();
            maps.put("orderId", orderData.orderId);
            HttpUtils.huifu_address_status(new SubscriberRes(rootView) {
                @Override
                public void onSuccess(Object model) {
                    ToolsUtils.print("MyMessageReceiver", "已还原修改目的地的状态");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, HttpUtils.getMap(maps));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent orderEvent) {
        if (orderEvent.getType() == 2) {
            // When the order moves to state 3, the audio permission flow starts recording, and
            // track reporting starts if the pushed order carries a non-empty trid. Any exception
            // from either is swallowed, so the refresh below still runs.
            if (orderEvent.getOrderData().state == 3) {
                try {
                    getPermission();
                    if (!StringUtil.isEmpty(orderEvent.getOrderData().trid)) {
                        startReport(orderEvent.getOrderData().trid);
                    }
                } catch (Exception e) {

                }
            }
            // State 9 closes this screen. The refresh below is still issued afterwards.
            if (orderEvent.getOrderData().state == 9) {
                finishActivity();//已取消
            }
            // Every type 2 order event ends with a full detail fetch, so the panels follow the
            // server's latest state.
            presenter.getOrderDetail(rootView, orderId);///刷新订单
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);
    }

    @Override
    protected String provideTitle() {
        return "快车";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kuaiche_dingdan_detail;
    }

    /**
     * Presenter callback after a successful cancel request: it shows a toast and closes the
     * screen.
     */
    @Override
    public void cancelOrder() {
        ToolsUtils.showToastSuccess(getContext(), "订单已取消");
        finishActivity();
    }

    /**
     * Presenter callback after the boarding confirmation succeeds. It announces by speech, fetches
     * the trid to start track reporting, requests recording permission and switches the layout to
     * the in-service panels.
     */
    @Override
    public void confirmGeton() {
        TTSXFUtil.getInstance().speak("乘客已上车，请提醒乘客系好安全带");
        // Uses the local fetch, not the presenter's, so the fresh detail only supplies trid to
        // startReport and does not go through model().
        getOrderDetail();
        getPermission();//开启录音
        llYindao.setVisibility(View.GONE);
        TTSXFUtil.getInstance().speak("录音已开启，行程中将全程录音，快车出行为您的安全出行保驾护航");
        rlChengkeInfo.setVisibility(View.GONE);
        llBeizhuLicheng.setVisibility(View.GONE);
        llQuerenShangche.setVisibility(View.GONE);
        tvDaohang.setVisibility(View.GONE);
        llFuwuzhong.setVisibility(View.VISIBLE);
        // Type 2 shows the fare breakdown panel and type 7 the distance/time panel. Other types
        // show neither.
        if (orderData.type == 2) {
            llFuwuzhongKuaiche.setVisibility(View.VISIBLE);
        } else if (orderData.type == 7) {
            llFuwuzhongFenliuche.setVisibility(View.VISIBLE);
        }
        tvJieshuFuwu.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishXingcheng() {
    }

    /**
     * Fetches the order detail without repainting the screen. Its only use of the result is
     * starting track reporting with the returned trid.
     */
    public void getOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.kuaicheOrderDetail(new SubscriberRes<OrderdetailBean>(rootView) {
            @Override
            public void onSuccess(OrderdetailBean o) {
                // startReport is posted to the UI thread rather than called from the network
                // callback directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startReport(o.trid);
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
     * Central repaint, run for each fetched detail. It stores the order, picks the panels for its
     * state (1/2, 3, 5/6, 8) and type (2, 7), formats elapsed time, starts or stops the timer,
     * fills the distance and deadline text, and finally plans a route.
     */
    @Override
    public void model(OrderdetailBean o) throws AMapException {
        this.orderData = o;
        tvLicheng.setText("" + o.xing_juli.juli);//此时距离是起点到终点
        tvLichengFenliu.setText("" + o.xing_juli.juli);//此时距离是起点到终点
        ToolsUtils.print("里程", o.xing_juli.juli + "");
        tvYikouMoney.setText(o.orders_total + "元");
        // Keeps the latest trid in the trid field.
        trid = o.trid;
        if (isFirst) {
            isFirst = false;
            Const.oldAddress = orderData.end_address;
        }
        // An is_take_car of "2" while in service (state 3) shows the popup. A single popup
        // instance is reused, and it is shown again only when not already visible, so repeated
        // fetches do not stack copies.
        if (o.is_take_car.equals("2") && o.state == 3) {
            if (tiqianxiachePopup == null) {
                tiqianxiachePopup = new TiqianxiachePopup(getContext());
            }
            if (!tiqianxiachePopup.isShown()) {
                new XPopup.Builder(getContext())
                        .asCustom(tiqianxiachePopup)
                        .show();
            }
            // Confirming the popup opens the summary screen, closes this one and stops recording
            // with onRecord(false, ...). A failure while saving the recording is ignored.
            tiqianxiachePopup.setMyOnClickListener(new TiqianxiachePopup.MyOnClickListener() {
                @Override
                public void click() {
                    startActivity(new Intent(getContext(), KuaiCheXingChengQueRenActivity.class).putExtra("orderId", orderId));
                    finishActivity();
                    //保存录音
                    try {
                        onRecord(false, orderId);
                    } catch (Exception e) {
                    }
                }
            });
        }
        // Double.valueOf throws on text that is not a number. Empty strings skip the whole block,
        // so all four coordinates either update together or all keep their old values.
        if (!StringUtil.isEmpty(o.start_lat) && !StringUtil.isEmpty(o.start_lng)
                && !StringUtil.isEmpty(o.end_lat) && !StringUtil.isEmpty(o.end_lng)) {
            qidian_lat = Double.valueOf(o.start_lat);
            qidian_lng = Double.valueOf(o.start_lng);
            zhongdian_lat = Double.valueOf(o.end_lat);
            zhongdian_lng = Double.valueOf(o.end_lng);
        }
        if (o.state == 1
                || o.state == 2) {//已受理、前往上车点
            tvHead.setText("等待乘客上车");
            rlChengkeInfo.setVisibility(View.VISIBLE);
            llBeizhuLicheng.setVisibility(View.VISIBLE);
            llQuerenShangche.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), o.image_head, ivHead, 1);
            tvNickname.setText(o.nickName);
            // The passenger phone number is stored only in states 1/2 and 5/6. The iv_tel click
            // dials whatever value was stored last.
            chengkeTel = o.tel;
            tvDaohang.setVisibility(View.VISIBLE);
        } else if (o.state == 3) {//"已出发(服务中)"
            tvHead.setText("服务中");
            tvDaohang.setVisibility(View.GONE);
            tvDaohangEnd.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            rlChengkeInfo.setVisibility(View.GONE);
            llBeizhuLicheng.setVisibility(View.GONE);
            llQuerenShangche.setVisibility(View.GONE);
            llFuwuzhongKuaiche.setVisibility(View.VISIBLE);
            tvJieshuFuwu.setVisibility(View.VISIBLE);
            // caculatePrice is also called for states 5/6 and 8, so each of those fetches pulls
            // fresh fare figures.
            caculatePrice();
        } else if (o.state == 5
                || o.state == 6) {//待支付
            tvHead.setText("待支付");
            TextUtil.getImagePath(getContext(), o.image_head, ivHead, 1);
            tvNickname.setText(o.nickName);
            chengkeTel = o.tel;
            tvDaohang.setVisibility(View.GONE);
            tvDaohangEnd.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            rlChengkeInfo.setVisibility(View.VISIBLE);
            llBeizhuLicheng.setVisibility(View.GONE);
            llQuerenShangche.setVisibility(View.GONE);
            llFuwuzhongKuaiche.setVisibility(View.GONE);
            tvJieshuFuwu.setVisibility(View.GONE);
            caculatePrice();
        } else if (o.state == 8) {//已完成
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
            // A round_money that fails to parse is caught here, which leaves the toll row with its
            // earlier text.
            try {
                if (!StringUtil.isEmpty(orderData.round_money) && !orderData.round_money.equals("0")) {
                    // Formats to two decimals, for example "12.5" becomes "12.50元". A literal "0"
                    // skips formatting and shows "0.00元".
                    java.text.DecimalFormat df = new DecimalFormat("#.00");
                    tvLuqiaoMoney.setText(df.format(Double.valueOf(orderData.round_money)) + "元");
                } else {
                    tvLuqiaoMoney.setText("0.00元");
                }
            } catch (Exception e) {

            }
            // Unlike round_money, wait_money and other_money are displayed as received, with no
            // reformatting.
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

        // For both types, the in-service container stays hidden while the driver is still heading
        // to the passenger (states 1/2) and is shown in every other state. Only type 7 shows the
        // distance/time sub-panel.
        if (orderData.type == 2) {//快车
            if (o.state == 1
                    || o.state == 2) {
                llFuwuzhong.setVisibility(View.GONE);
            } else {
                llFuwuzhong.setVisibility(View.VISIBLE);
            }
            llFuwuzhongFenliuche.setVisibility(View.GONE);
        } else if (orderData.type == 7) {//分流车
            if (o.state == 1
                    || o.state == 2) {
                llFuwuzhong.setVisibility(View.GONE);
            } else {
                llFuwuzhong.setVisibility(View.VISIBLE);
            }
            llFuwuzhongFenliuche.setVisibility(View.VISIBLE);
        }
        tvQidian.setText(o.start_address);
        tvZhongdian.setText(o.end_address);
        tvBeizhu.setText("备注：" + o.remarks);
        //时间转换
        StringBuilder sb = new StringBuilder();
        // cha_time arrives already split into parts. Only hour, min and sec make it into the
        // "HH:MM:SS" text; for example hour 5, min 0, sec 42 gives "05:00:42", and an hour of 12
        // prints as "12".
        int day = orderData.cha_time.day;
        int hour = orderData.cha_time.hour;
        int min = orderData.cha_time.min;
        int sec = orderData.cha_time.sec;
        if (hour > 0) {
            sb.append(hour < 10 ? "0" + hour : hour).append(":");
        } else {
            sb.append("00:");
        }
        if (min > 0) {
            sb.append(min < 10 ? "0" + min : min).append(":");
        } else {
            sb.append("00:");
        }
        if (sec > 0) {
            sb.append(sec < 10 ? "0" + sec : sec);
        } else {
            sb.append("00");
        }
        // In service, the timer display comes from count rather than sb. For example 1 h 2 min 3 s
        // resets count to 3723, resyncing the ticking value with the server on every detail.
        if (orderData.state == 3) {
            synchronized (this) {
                count = hour * 3600 + min * 60 + sec;
            }
            // Schedules the task only on the first state-3 detail, with a 1 s delay and a 1 s
            // period. isFirstJishi stays false afterwards, so it is never scheduled a second time.
            if (timer != null && timerTask != null && isFirstJishi) {
                timer.schedule(timerTask, 1000, 1000);
                isFirstJishi = false;
            }
        }else{
            // Outside state 3, a task that has already started is cancelled, so the timer stops
            // when the order leaves service. The static server time is then shown in both time
            // fields.
            if (!isFirstJishi && timerTask != null) {
                timerTask.cancel();
            }
            tvShichangFenliu.setText(sb.toString());
            tvShichang.setText(sb.toString());
        }
        // The type 7 time field always shows the server-formatted value, even in state 3 where
        // tvShichang follows the timer.
        tvShichangFenliu.setText(sb.toString());
        // SpanUtils colours only the most recent append, so only the yugu_juli number is yellow.
        // For example, yugu_juli 8.2 and juli_start 1.5 read "全程8.2公里/当前距起点1.5公里".
        SpanUtils.with(tvJuliDesc)
                .append("全程").append("" + o.yugu_juli).setForegroundColor(getContext().getResources().getColor(R.color.theme_yellow))
                .append("公里/当前距起点").append("" + o.juli_start.juli).append("公里")
                .create();
        // The arrival deadline is a base time plus xing_juli.time minutes, truncated to an int, so
        // "12.8" adds 12 minutes. yu_type 1 or 3 starts from addtime and shows HH:mm; other values
        // start from yuyue_time and also show month and day.
        if (o.yu_type == 1 || o.yu_type == 3) {//即时单
            SpanUtils.with(tvTip)
                    .append("请在").append(DateUtil.StringToString(DateUtil.addDateMinute(o.addtime, Double.valueOf(o.xing_juli.time).intValue()), "HH:mm") + "前").setForegroundColor(getContext().getResources().getColor(R.color.red1))
                    .append("到达乘客上车地点")
                    .create();
        } else {
            SpanUtils.with(tvTip)
                    .append("请在").append(DateUtil.StringToString(DateUtil.addDateMinute(o.yuyue_time, Double.valueOf(o.xing_juli.time).intValue()), "MM月dd日 HH:mm") + "前").setForegroundColor(getContext().getResources().getColor(R.color.red1))
                    .append("到达乘客上车地点")
                    .create();
        }
        initSearch();//规划路线
    }

    //计算起步价、里程费、时长费、总费用
    public void caculatePrice() {
        // Asks the server for the fare breakdown of this order and writes the base, distance and
        // time fees when the reply arrives.
        Map<String, Object> maps = new HashMap<>();
        maps.put("orderId", orderId);
        HttpUtils.get_send_price(new SubscriberRes<PriceGusuanBean>(rootView) {
            @Override
            public void onSuccess(PriceGusuanBean model) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvQibuMoney.setText(model.ji_price + "元");
                        tvLichengMoney.setText(model.xing_money + "元");
                        tvShichangMoney.setText(model.hour_price + "元");
                        // Completed orders show the stored orders_total as the total; other states
                        // show the estimate's total_price. orderData is read when the reply
                        // arrives, not when the request is sent.
                        if (orderData.state == 8) {
                            tvHejiMoney.setText(orderData.orders_total + "元");
                        } else {
                            tvHejiMoney.setText(model.total_price + "元");
                        }
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(maps));
    }

    /**
     * Called from the Timer thread with a copy of count. The TextView update must run on the UI
     * thread, so it is posted there.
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

    /**
     * Binds views, starts location updates with this activity as the callback, then creates the
     * map and sets its controls and camera listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so @BindView fields are only usable from here on.
        ButterKnife.bind(this);
        // Every fix from this helper goes to onCallLocationSuccess, which drives the upload,
        // refetch and route cycle.
        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation();
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Lets onCameraChangeFinish pick up a zoom level the user sets with gestures.
        aMap.setOnCameraChangeListener(this);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);////设置默认定位按钮是否显示，非必需设置。
        settings.setScaleControlsEnabled(true);// 设置比例尺
        // Rotate gestures are off, and the built-in location layer is disabled below, because the
        // car is drawn as a custom marker rotated by the sensor angle.
        settings.setRotateGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    /**
     * One handler for the confirm, navigation, tip-dismiss, phone, cancel and end-service buttons.
     * Several cases read orderData, so they expect a detail to be loaded already.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_daohang, R.id.ll_wozhidaole, R.id.iv_tel, R.id.tv_daohang_end, R.id.tv_jieshu_fuwu, R.id.tv_edit,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wozhidaole:
                llYindao.setVisibility(View.GONE);
                break;
            case R.id.iv_tel:
                // Dials the number stored by model(). It is null until a state 1/2 or 5/6 detail
                // has arrived.
                PhoneUtils.dial(chengkeTel);
                break;
            case R.id.tv_daohang:
                // Opens the navigation app chooser for the order's start point (start_lng,
                // start_lat) or, in the next case, its end point.
                showPopwindow(orderData.start_address, orderData.start_lng, orderData.start_lat);
                break;
            case R.id.tv_daohang_end:
                showPopwindow(orderData.end_address, orderData.end_lng, orderData.end_lat);
                break;
            case R.id.tv_confirm://确认上车
                // The presenter sends the boarding confirmation, and a success comes back through
                // confirmGeton.
                presenter.querenShangche(rootView, orderId);
                break;
            case R.id.tv_edit:
                // Asks for a cancel reason in a separate screen. onActivityResult sends the actual
                // cancel.
                startActivityForResult(CancelOrderReasonActivity.class, REQUES_CODE_CANCEL_REASON);
                break;
            // Ending service saves the recording first. Type 2 then goes to the trip summary
            // screen, type 7 simply closes, and any other type only stops recording and stays on
            // this screen.
            case R.id.tv_jieshu_fuwu:
                //保存录音
                onRecord(false, orderId);
                if (orderData.type == 2) {//快车、直接到总结页
                    startActivity(new Intent(getContext(), KuaiCheXingChengQueRenActivity.class).putExtra("orderId", orderId));
                    finishActivity();
                } else if (orderData.type == 7) {//分流车
                    finishActivity();
                }
                break;
        }
    }

    /**
     * data is read without a null check, so the cancel-reason screen must return an intent
     * whenever it uses result code 200.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 on the cancel-reason request sends the cancel, using the "reason"
        // extra. Any other result leaves the order untouched.
        if (resultCode == 200 && requestCode == REQUES_CODE_CANCEL_REASON) {
            String reason = data.getStringExtra("reason");
            presenter.cancelOrder(rootView, orderId, reason);
        }
    }

    /**
     * Each fix stores the position, tries to upload it and recenters the map, keeping the current
     * zoom.
     */
    @Override
    public void onCallLocationSuccess(AMapLocation aMapLocation) {
        ToolsUtils.print("上传经纬度，快车订单详情页面", "上传经纬度到服务器");
        currentLat = aMapLocation.getLatitude();
        currentLng = aMapLocation.getLongitude();
        // The upload may be skipped by the 5 s throttle, but the stored position and the camera
        // always update.
        updateLatlng(currentLat, currentLng);
        moveMapCamera(currentLat, currentLng);
    }

    /**
     * Sends driver id, coordinates and the sensor heading. A successful upload refetches the
     * detail unless none is loaded yet or the order is completed, which makes the route and
     * markers follow the car.
     */
    @Override
    public void updateLatlng(double lat, double lng) {
        // Shares the static click throttle, so at most one upload goes out per 5 s window. Fixes
        // inside the window are dropped, not queued.
        if (isFastDoubleClick()) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("driverId", BaseApp.getModel().getDriverId());
        maps.put("lat", lat);
        maps.put("lng", lng);
        // The heading comes from sensorEventHelper, which this activity inherits and does not
        // create.
        maps.put("car_direction", sensorEventHelper.getAngle());//车头方向
        ToolsUtils.print("UPDATE_DRIVER_LATLNG", new Gson().toJson(maps));
        HttpUtils.updateLatlng(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object model) {
                ToolsUtils.print("UPDATE_KUAICHE_LATLNG", "更新当前经纬度成功");
                if (orderData != null && orderData.state != 8) {
                    presenter.getOrderDetail(rootView, orderId);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(maps));
    }

    /**
     * 防止多次点击
     */
    public static boolean isFastDoubleClick() {
        // Returns true, meaning "too soon", when the last accepted call was 0 to 5000 ms ago. For
        // example, accepted at 10000 then called at 13000 is rejected; called at 16000 it is
        // accepted and the stamp moves to 16000.
        long time = System.currentTimeMillis();
        long timeD = time - mlastClickTime;
        // A gap of exactly 0 ms, or a negative one after a clock change, counts as not too soon.
        // The very first call also passes because mlastClickTime starts at 0.
        if (0 < timeD && timeD < 5000) {
            return true;
        }
        // The stamp moves only on accepted calls, so rejected calls cannot push the window
        // forward.
        mlastClickTime = time;
        return false;
    }

    /**
     * 根据新的点移动地图
     *
     * @param latitude
     * @param longitude
     */
    private void moveMapCamera(double latitude, double longitude) {
        // Animates rather than jumps. Its completion triggers onCameraChangeFinish, which only
        // reacts if the zoom changed.
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(latitude, longitude), zoom));
        }
    }

    /**
     * When a camera move ends at a zoom different from the stored one, that zoom is stored and the
     * camera is animated once more to the same target. The follow-up move ends at the stored zoom,
     * so it does not repeat.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + " 经度：" + cameraPosition.target.longitude);
            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Starts an asynchronous driving route from the current fix. The target is the qidian point
     * while heading to the passenger (states 1/2) and the zhongdian point otherwise. The result
     * arrives in onDriveRouteSearched.
     */
    private void initSearch() throws AMapException {
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        //前往上车点时规划到起点的路线，否则规划到终点的路线
        if (orderData.state == 1
                || orderData.state == 2) {
            startPoint = new LatLonPoint(currentLat, currentLng);
            endPoint = new LatLonPoint(qidian_lat, qidian_lng);
        } else {
            startPoint = new LatLonPoint(currentLat, currentLng);
            endPoint = new LatLonPoint(zhongdian_lat, zhongdian_lng);
        }
        //导航路线
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        // Uses the default single-route strategy with no waypoints, avoid-areas or avoid-road.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT,
                null, null, "");
        // A new RouteSearch is made for each detail, so several requests can be in flight; each
        // result clears and redraws the map.
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * On success, flattens every step polyline of every returned path into one point list, then
     * clears the map and redraws the markers for the current state plus the route line. A failure
     * code leaves the previous drawing in place.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            ToolsUtils.print("线路规划", driveRouteResult.getTaxiCost() + "");
            ToolsUtils.print("线路规划", driveRouteResult.describeContents() + "");
            ToolsUtils.print("线路规划", new Gson().toJson(driveRouteResult.getDriveQuery()));
            List<DrivePath> paths = driveRouteResult.getPaths();
            List<LatLng> steps = new ArrayList<>();
            for (DrivePath path : paths) {
                List<DriveStep> st = path.getSteps();
                for (DriveStep step : st) {
                    List<LatLonPoint> latlons = step.getPolyline();
                    for (LatLonPoint latlon : latlons) {
                        double lat = latlon.getLatitude();
                        double lng = latlon.getLongitude();
                        steps.add(new LatLng(lat, lng));
                    }
                }
            }
            // clear removes all earlier markers, polylines and info windows, so repeated route
            // results do not stack duplicates.
            aMap.clear();
            // In states 1/2, zhongdianMarker actually holds the marker at the qidian point, and no
            // distance info window is requested.
            if (orderData.state == 1
                    || orderData.state == 2) {
                // The car icon is scaled to 50x78 and rotated by 360 minus the sensor angle, to
                // point along the heading on the map.
                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_car4), 50, 78)))
                        .rotateAngle(360 - sensorEventHelper.getAngle())//设置图标旋转角度
                        .position(new LatLng(currentLat, currentLng))
                );
                zhongdianMarker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_qi), 50, 78)))
                        .infoWindowEnable(true)
                        .position(new LatLng(qidian_lat, qidian_lng))
                );
            } else {
                // In other states, markers go at both order points, the distance query for the
                // info window starts, and the car marker with its "您在这里" window is added.
                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_qi), 50, 78)))
                        .position(new LatLng(qidian_lat, qidian_lng))
                );
                zhongdianMarker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_zhong), 50, 78)))
                        .infoWindowEnable(true)
                        .position(new LatLng(zhongdian_lat, zhongdian_lng))
                );
                // A failed distance query only prints a stack trace. The route and markers are
                // still drawn.
                try {
                    caculateJuli();
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                // Unlike the state 1/2 branch, the car marker here comes from addLocationMark,
                // which also shows a title info window.
                addLocationMark(currentLat, currentLng);
            }
            // The polyline is added after the markers in both branches, so each route result draws
            // exactly one line.
            aMap.addPolyline(new PolylineOptions()
                    .addAll(steps)//路径集合
                    .width(30)//线宽
                    .color(getResources().getColor(R.color.guihua_line))//线的颜色
            );
        }
    }

    /**
     * Set on every successful route result. onDistanceSearched shows the distance info window on
     * it.
     */
    Marker zhongdianMarker;

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Adds a draggable car marker at the given point with the same rotation and icon as in
     * onDriveRouteSearched, and shows a fixed-title info window on it.
     */
    private void addLocationMark(double lat, double lng) {
        Marker mCurMarker = aMap.addMarker(new MarkerOptions()
                .infoWindowEnable(true)
                .position(new LatLng(lat, lng))
                .rotateAngle(360 - sensorEventHelper.getAngle())//设置图标旋转角度
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_car4), 50, 78)))
                .draggable(true));
        MyTitleInfoWindowAdapter myTitleInfoWindowAdapter = new MyTitleInfoWindowAdapter(getContext(), "您在这里");
        // The map keeps a single info-window adapter, so whichever of this call and the later
        // distance result sets it last decides how open windows are drawn.
        aMap.setInfoWindowAdapter(myTitleInfoWindowAdapter);
        mCurMarker.showInfoWindow();
        myTitleInfoWindowAdapter.getInfoWindow(mCurMarker);
    }

    /**
     * Requests the driving distance and duration from the qidian point to the zhongdian point, not
     * from the car. The reply comes back in onDistanceSearched.
     */
    public void caculateJuli() throws AMapException {
        distanceQuery = new DistanceSearch.DistanceQuery();
        distanceSearch = new DistanceSearch(getContext());
        // The values are already doubles, so Double.valueOf only boxes them back.
        LatLonPoint model_mStartPoint = new LatLonPoint(Double.valueOf(qidian_lat), Double.valueOf(qidian_lng));
        LatLonPoint model_mDestinationPoint = new LatLonPoint(Double.valueOf(zhongdian_lat), Double.valueOf(zhongdian_lng));
        List<LatLonPoint> latLonPoints = new ArrayList<>();
        latLonPoints.add(model_mStartPoint);
        // A single origin is sent, which is why the result handler reads only index 0.
        distanceQuery.setOrigins(latLonPoints);//设置起点
        distanceQuery.setDestination(model_mDestinationPoint);//设置终点
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
        distanceSearch.setDistanceSearchListener(this);
    }

    /**
     * Turns the first distance result into whole kilometres, an estimated arrival time and
     * day/hour/minute strings, then shows them in an info window on zhongdianMarker. Any error
     * code only logs.
     */
    @Override
    public void onDistanceSearched(DistanceResult model, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // Truncates twice: 12345.6 m becomes 12345, and integer division by 1000 gives "12".
            String km = "" + Integer.valueOf((int) model.getDistanceResults().get(0).getDistance()).intValue() / 1000;
            // Duration is in seconds. It is converted to milliseconds and added to the current
            // clock to get the arrival time.
            long timeSecond = (long) model.getDistanceResults().get(0).getDuration();
            long daodashijian = new Date().getTime() + timeSecond * 1000;
            String yuji = DateUtil.longToString(daodashijian, "yyyy-MM-dd HH:mm");
            ToolsUtils.print("daodashijian", new Date().getTime() + "");
            ToolsUtils.print("daodashijian", timeSecond * 1000 + "");
            ToolsUtils.print("daodashijian", yuji);
            // Splits seconds into parts. For example 3725 s gives 0 days, 1 hour, 2 minutes and 5
            // seconds; the seconds part does not appear in the text.
            long days = (long) timeSecond / (60 * 60 * 24);//day
            long hours = (long) timeSecond % (60 * 60 * 24) / (60 * 60);
            long minutes = (long) timeSecond % (60 * 60) / 60;
            long seconds = (long) timeSecond % 60;
            String day = null, hour = null, minute = null;
            StringBuilder mTime = new StringBuilder();
            // The larger units are filled only when non-zero: 3725 s gives "1小时2分钟" with day left
            // null, and 600 s gives only minute = "10".
            if (days > 0) {
                mTime.append(days).append("天")
                        .append(hours).append("小时")
                        .append(minutes).append("分钟");
                day = String.valueOf(days);
                hour = String.valueOf(hours);
                minute = String.valueOf(minutes);
            } else {
                if (hours > 0) {
                    mTime.append(hours).append("小时")
                            .append(minutes).append("分钟");
                    hour = String.valueOf(hours);
                    minute = String.valueOf(minutes);
                } else {
                    mTime.append(minutes).append("分钟");
                    minute = String.valueOf(minutes);
                }
            }
            ToolsUtils.print("kd", "全程约" + km + "公里，约行驶" + mTime.toString());
            // YujiBean takes null day or hour when those parts were zero, and the adapter receives
            // them as they are.
            MyInfoWindowAdapter infoWindowAdapter = new MyInfoWindowAdapter(getContext(), new YujiBean(yuji, km, day, hour, minute));
            aMap.setInfoWindowAdapter(infoWindowAdapter);
            // Assumes a route result has already set zhongdianMarker, which holds because
            // caculateJuli is only called from onDriveRouteSearched.
            zhongdianMarker.showInfoWindow();
            infoWindowAdapter.getInfoWindow(zhongdianMarker);
        } else {
            ToolsUtils.print("kd", "暂无定位信息");
        }
    }

    /**
     * Shows a full-screen chooser of navigation apps for one destination. jing is the longitude
     * and wei the latitude, matching the callers' (lng, lat) order, and each URI puts the latitude
     * first.
     */
    private void showPopwindow(String address, String jing, String wei) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater
                .inflate(R.layout.ui_pop_map, null);
        // Match-parent size plus the translucent background drawable dims the whole screen.
        // Focusable lets touches and back close it.
        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        // 设置动画
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored at the bottom of the snack_layout view, which the base layout is expected to
        // provide.
        window.showAtLocation((View) findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);

        final LinearLayout llmap = contentView.findViewById(R.id.ll_map);
        TextView tvDestination = contentView.findViewById(R.id.tv_address);
        final View v1 = contentView.findViewById(R.id.v1);
        final View v2 = contentView.findViewById(R.id.v2);
        final View v3 = contentView.findViewById(R.id.v3);
        Button btnBaidu = contentView.findViewById(R.id.btn_baidu);
        Button btnGaode = contentView.findViewById(R.id.btn_gaode);
        Button btnGuge = contentView.findViewById(R.id.btn_guge);
        Button btnTengxunj = contentView.findViewById(R.id.btn_tengxu);
        Button btnCannel = contentView.findViewById(R.id.btn_cannel);
        TextUtil.setText(tvDestination, address);
        // If none of the four checked packages is installed, only a toast appears. The chooser
        // still opens, showing just cancel.
        if (!ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap")
                && !ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap")
                && !ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps")
                && !ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {
            ToolsUtils.toast(getContext(), "您手机中没有安装任何地图软件");
        }
        // Each app button and its divider view is shown only when that package is installed. The
        // last app has no divider.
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
            btnTengxunj.setVisibility(View.VISIBLE);
        }
        // Tapping the dimmed area around the buttons closes the chooser, just as cancel does.
        llmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        btnCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Builds an intent: URI with destination coordinates, URL-encoded name and driving mode. A
        // malformed URI is logged and the chooser still closes.
        btnBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Intent.getIntent parses the full intent: URI, including its scheme and
                    // package target, into the stored intent field.
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:"
                            + wei + "," //lat
                            + jing // lon
                            + "|name:我的目的地" +
                            "&destination=" + Uri.encode(address) +
                            "&mode=driving&" +
                            "&src=示例打车#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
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
                    // The destination goes as lat/lon and an encoded POI name. dev=0 is passed
                    // unchanged in the URI.
                    intent = Intent.getIntent("androidamap://navi?" +
                            "sourceApplication=示例打车" +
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
            public void onClick(View view) {
                // Uses the navigation URI with lat,lng, and pins the package so no other app can
                // take the intent.
                Uri uri = Uri.parse("google.navigation:q=" + wei + "," + jing);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.setPackage("com.google.android.apps.maps");
                getContext().startActivity(it);
                window.dismiss();
            }
        });
        btnTengxunj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Route planning in driving mode to the encoded address, with lat,lng as
                    // tocoord.
                    intent = Intent.getIntent("qqmap://map/routeplan?type=drive&to=" +
                            Uri.encode(address) +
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

    /**
     * Stops location updates and destroys the map before the base teardown, then unregisters
     * events and stops the Timer.
     */
    @Override
    protected void onDestroy() {
        locationHelper.stopMapLocation();
        mapView.onDestroy();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // timer is set in initAllMembersView. The catch covers it still being null if teardown
        // runs before that method.
        try {
            timer.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Requests microphone access, retrying if refused. A grant starts recording for this order; a
     * denial closes the screen, so in-service use depends on recording being allowed.
     */
    public void getPermission() {
        PermissionCompat.create(this).permissions("android.permission.RECORD_AUDIO").retry(true).callBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {
                // 开始录音
                onRecord(mStartRecording, orderId);

            }

            @Override
            public void onDenied(String permission, boolean neverAsk) {
                finish();
            }
        }).build().request();
    }

}
