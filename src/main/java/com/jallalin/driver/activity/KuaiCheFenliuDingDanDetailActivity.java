/*
 * Shows one order to the driver and moves the screen through the order's states. The order is
 * loaded at start and every five seconds through the presenter, and the presenter's model()
 * callback rebuilds the views for the current state: 1 or 2 while waiting for pickup, 3 during
 * service, 8 when completed. Each model() call then starts an AMap driving-route search. That
 * result redraws the markers and the route line, and outside the pickup states it also starts a
 * distance query whose result fills an info window on the destination marker. EventBus events and
 * presenter callbacks trigger popups, audio recording, track reporting or a refresh. These paths
 * share orderData, the pickup and destination coordinates, the last location fix, and the timer
 * and counter behind the in-service clock.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.content.Context;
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
 * Acts as the presenter's order-detail view and as the listener for AMap camera changes, location
 * fixes, distance queries and route searches, so every async result comes back as a callback on
 * this instance.
 */
public class KuaiCheFenliuDingDanDetailActivity extends ToolBarActivity<KuaicheOrderDetailPresenter> implements KuaicheOrderDetailView<OrderdetailBean>, AMap.OnCameraChangeListener, LocationCallBack, DistanceSearch.OnDistanceSearchListener, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_confirm)
    XUIAlphaTextView tvConfirm;
    @BindView(R.id.tv_daohang)
    XUIAlphaTextView tvDaohang;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.rl_chengke_info)
    RelativeLayout rlChengkeInfo;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_queren_shangche)
    LinearLayout llQuerenShangche;
    @BindView(R.id.ll_yindao)
    LinearLayout llYindao;
    @BindView(R.id.ll_wozhidaole)
    LinearLayout llWozhidaole;
    @BindView(R.id.tv_licheng)
    TextView tvLicheng;
    @BindView(R.id.tv_shichang)
    TextView tvShichang;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.tv_qibu_money)
    TextView tvQibuMoney;
    @BindView(R.id.tv_licheng_money)
    TextView tvLichengMoney;
    @BindView(R.id.tv_yikou_money)
    TextView tvYikouMoney;
    @BindView(R.id.ll_beizhu_licheng)
    LinearLayout llBeizhuLicheng;
    @BindView(R.id.tv_licheng_fenliu)
    TextView tvLichengFenliu;
    @BindView(R.id.tv_shichang_fenliu)
    TextView tvShichangFenliu;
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
    @BindView(R.id.ll_fuwuzhong_kuaiche)
    LinearLayout llFuwuzhongKuaiche;
    @BindView(R.id.ll_fuwuzhong_fenliuche)
    LinearLayout llFuwuzhongFenliuche;
    @BindView(R.id.ll_fuwuzhong)
    LinearLayout llFuwuzhong;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.tv_jieshu_fuwu)
    XUIAlphaTextView tvJieshuFuwu;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    String oldAddress;
    /**
     * Latest order from model(); null until the first detail response arrives. Click handlers,
     * popups, the route callbacks and the price callback read it, so they assume an order has
     * already loaded.
     */
    OrderdetailBean orderData;
    /**
     * Kept across polls so model() can test isShow() and avoid stacking a second early-drop-off
     * popup while one is on screen.
     */
    TiqianxiachePopup tiqianxiachePopup;
    /**
     * Passed to onRecord when the audio permission is granted. Nothing in this class changes it,
     * so a grant always passes true.
     */
    private boolean mStartRecording = true;
    /**
     * Bound to the main looper, so the polling runnable and the presenter call it makes run on the
     * UI thread.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            // Requests stop once a completed order (state 8) has been seen, or stay on while no
            // order has loaded yet. The runnable still reschedules itself until onDestroy removes
            // it.
            if (orderData == null || orderData.state != 8) {
                presenter.getOrderDetail(rootView, orderId);
            }
            // Reposts itself 5000 ms later, so there is one chain of polls per screen.
            mLunHandler.postDelayed(this, 5000);
        }
    };
    /**
     * Shared by the navigation buttons; each click overwrites it just before starting the external
     * app.
     */
    Intent intent;
    /**
     * Track id copied from the latest detail response in model().
     */
    String trid;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order id from the launching intent; every request and navigation on this screen uses it.
        orderId = this.getIntent().getStringExtra("orderId");
        // First load happens at once, and the polling runnable adds the later loads from five
        // seconds on.
        presenter.getOrderDetail(rootView,orderId);
        //每隔5秒刷新一次订单详情
        mLunHandler.postDelayed(mTimeCounterRunnable, 5000);
    }
    /**
     * 变更目的地监听
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(BiangengEvent event) {
        // Only type 2 (destination changed) is handled; other types fall through without effect.
        if (event.getType() == 2) {
            ToolsUtils.print("MyMessageReceiver","乘客修改目的地");
            OrderdetailBean newOrderData = event.getOrderData();
            //弹窗提示乘客变更目的地
            UpdateAddressTipPopup updateAddressTipPopup = new UpdateAddressTipPopup(getContext(), orderData.nickName, newOrderData.end_address);
            new XPopup.Builder(getContext()).asCustom(updateAddressTipPopup).show();
            //还原乘客修改目的地的状态
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", newOrderData.orderId);
            // Tells the server to clear the destination-changed flag for this order. On success it
            // only logs; the views refresh on the next poll.
            HttpUtils.huifu_address_status(new SubscriberRes<Object>(rootView) {
                @Override
                public void onSuccess(Object o) {
                    ToolsUtils.print("MyMessageReceiver","已还原修改目的地的状态");
                }
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, HttpUtils.getMap(params));
        }
    }
    /**
     * 订单状态变化监听
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Type 7 marks a state change. State 3 asks for the microphone permission and starts track
        // reporting, state 9 closes the screen, and every type 7 event requests a fresh detail.
        if (event.getType() == 7) {
            //已开始服务
            if (event.getOrderData().state == 3) {
                // Any exception from the permission request or the track start is caught here, so
                // the refresh at the end still runs.
                try {
                    getPermission();
                    startReport(event.getOrderData().trid);
                }catch (Exception e){
                }
            }
            if (event.getOrderData().state == 9) {
                finishActivity();
            }
            presenter.getOrderDetail(rootView,orderId);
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
    protected int provideContentViewId() {
        return R.layout.ui_activity_kuaiche_fenliu_dingdan_detail;
    }

    @Override
    protected String provideTitle() {
        return "快车";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    TrackParam trackParam;
    AMapTrackClient aMapTrackClient ;

    @Override
    public void cancelOrder() {
        ToolsUtils.showToastSuccess(getContext(), "订单已取消");
        finishActivity();
    }

    @Override
    public void finishXingcheng() {

    }

    /**
     * Presenter callback after boarding is confirmed. It speaks a prompt, fetches the detail again
     * to start track reporting, asks for the microphone permission (recording starts on grant) and
     * switches the layout to the in-service panels. Type 2 shows the express panel and type 7 the
     * other service panel; orderData must be loaded.
     */
    @Override
    public void confirmGeton() {
        //调用语音合成

        TTSXFUtil.getInstance().speak("乘客已上车，请提醒乘客系好安全带");
        // The track id comes from the server response, so a separate request is made instead of
        // using the cached orderData.
        getOrderDetail();

        // Recording starts only from the permission grant callback, not directly here.
        getPermission();
        llYindao.setVisibility(View.VISIBLE);
        rlChengkeInfo.setVisibility(View.GONE);
        llBeizhuLicheng.setVisibility(View.GONE);
        llQuerenShangche.setVisibility(View.GONE);
        tvDaohang.setVisibility(View.GONE);
        llFuwuzhong.setVisibility(View.VISIBLE);
        // Any type other than 2 or 7 leaves both service panels as they were.
        if (orderData.type==2){
            llFuwuzhongKuaiche.setVisibility(View.VISIBLE);
        }else if (orderData.type==7){
            llFuwuzhongFenliuche.setVisibility(View.VISIBLE);
        }
        tvJieshuFuwu.setVisibility(View.VISIBLE);
    }

    public void getOrderDetail(){
        // Calls the detail endpoint directly, bypassing the presenter. The response is used only
        // to start track reporting with its trid on the UI thread, and the views are left
        // untouched.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpUtils.kuaicheOrderDetail(new SubscriberRes<OrderdetailBean>(rootView) {
            @Override
            public void onSuccess(final OrderdetailBean orderDetail) {
                runOnUiThread(new Runnable() {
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
        }, HttpUtils.getMap(params));
    }
    @Override
    public void model(OrderdetailBean data) throws AMapException {
        // Called for every detail response: the first load, each five-second poll and each event
        // refresh. It rebuilds the whole screen from data and ends by starting a new route search,
        // so every poll also redraws the map.
        orderData = data;
        trid = data.trid;
        // Only the first response stores its end address in the shared Const.oldAddress, keeping
        // the destination as it was when the screen opened.
        if (isFirst){
            isFirst = false;
            Const.oldAddress = orderData.end_address;
        }
        //乘客提前下车弹窗
        if(data.is_take_car.equals("2")&&data.state==3){
            // The popup is created lazily, once, and then reused on later polls.
            if (tiqianxiachePopup==null){
                tiqianxiachePopup = new TiqianxiachePopup(getContext());
            }
            // Repeated polls in state 3 with is_take_car "2" would otherwise open the same popup
            // again and again.
            if (!tiqianxiachePopup.isShow()){
                new XPopup.Builder(getContext()).asCustom(tiqianxiachePopup).show();
            }
            // The listener is set again on each matching poll; the last one set handles the click.
            tiqianxiachePopup.setMyOnClickListener(new TiqianxiachePopup.MyOnClickListener() {
                @Override
                public void click() {
                    // Confirming opens the trip confirmation screen for the same order, closes
                    // this one and stops recording. An exception from onRecord is caught, so
                    // closing is not undone.
                    startActivity(new Intent(getContext(),KuaiCheFenliuXingChengQueRenActivity.class)
                            .putExtra("orderId", orderId));
                    KuaiCheFenliuDingDanDetailActivity.this.finishActivity();
                    try {
                        onRecord(false,orderId);
                    }catch (Exception e){

                    }
                }
            });
        }

        // Coordinates update only when all four strings are non-empty; otherwise the previous
        // values stay, which are 0.0 before any order has them. Double.valueOf throws on text that
        // is not a number.
        if (!StringUtil.isEmpty(data.start_lat)&&!StringUtil.isEmpty(data.start_lng)&&!StringUtil.isEmpty(data.end_lat)&&!StringUtil.isEmpty(data.end_lng)){
            qidian_lat = Double.valueOf(data.start_lat);
            qidian_lng = Double.valueOf(data.start_lng);
            zhongdian_lat = Double.valueOf(data.end_lat);
            zhongdian_lng = Double.valueOf(data.end_lng);
        }

        // States 1 and 2 show the passenger card and the pickup panels, state 3 the service panels
        // and state 8 the completed fare breakdown. Any other state leaves visibility as the
        // previous call set it.
        if (data.state ==1 || data.state == 2) {
            tvHead.setText("等待乘客上车");
            rlChengkeInfo.setVisibility(View.VISIBLE);
            llBeizhuLicheng.setVisibility(View.VISIBLE);
            llQuerenShangche.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(),data.image_head,ivHead,1);
            tvNickname .setText(data.nickName);
            // The passenger phone number is stored only in the pickup states; before that, the
            // call button dials with a null number.
            chengkeTel = data.tel;
            tvDaohang.setVisibility(View.VISIBLE);
        }else if(data.state==3){
            tvHead.setText("服务中");
            tvDaohang.setVisibility(View.GONE);
            // The destination navigation button replaces the pickup one once service has started.
            tvDaohangEnd.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            rlChengkeInfo.setVisibility(View.GONE);
            llBeizhuLicheng.setVisibility(View.GONE);
            llQuerenShangche.setVisibility(View.GONE);
            llFuwuzhongKuaiche.setVisibility(View.VISIBLE);
            tvJieshuFuwu.setVisibility(View.VISIBLE);
        }else if(data.state==8){
            tvHead.setText("已完成");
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

            // The toll amount is formatted with "#.00"; for example "12.5" shows as "12.50元" and
            // "0.5" as ".50元". An empty value or "0" shows "0.00元", and text that fails to parse
            // keeps whatever the view already showed.
            try {
                if (!StringUtil.isEmpty(orderData.round_money)&&!orderData.round_money.equals("0")){
                    DecimalFormat df = new DecimalFormat("#.00");
                    tvLuqiaoMoney.setText(df.format(Double.valueOf(orderData.round_money))+"元");
                }else {
                    tvLuqiaoMoney.setText("0.00元");
                }
            }catch (Exception e){

            }

            // Waiting and other fees are shown as the raw server strings with 元 appended, without
            // number formatting.
            if (!StringUtil.isEmpty(orderData.wait_money)){
                tvTingcheMoney.setText(orderData.wait_money+"元");
            }else {
                tvTingcheMoney.setText("0.00元");
            }

            if (!StringUtil.isEmpty(orderData.other_money)){
                tvOtherMoney.setText(orderData.other_money+"元");
            }else {
                tvOtherMoney.setText("0.00元");
            }

        }
        // For type 7 the service panel is hidden only in the pickup states. The extra type 7 panel
        // is hidden on every poll, including the one confirmGeton just made visible.
        if (orderData.type==7){
            if (data.state ==1 || data.state == 2) {
                llFuwuzhong.setVisibility(View.GONE);
            }else {
                llFuwuzhong.setVisibility(View.VISIBLE);
            }
            llFuwuzhongFenliuche.setVisibility(View.GONE);
        }

        tvQidian.setText(data.start_address);
        tvZhongdian.setText(data.end_address);

        // The remarks are appended as received, so an absent value shows the word null after the
        // label.
        tvBeizhu.setText("备注："+data.remarks);

        // Builds HH:MM:SS from cha_time. Each part is zero-padded to two digits, and zero or a
        // negative value prints as "00"; for example hour 1, min 5, sec 0 gives "01:05:00". Hours
        // are not wrapped, so 100 hours print as "100".
        StringBuilder time = new StringBuilder();
        int day = orderData.cha_time.day;
        int hour = orderData.cha_time.hour;
        int min = orderData.cha_time.min;
        int sec = orderData.cha_time.sec;

        if (hour>0){
            time.append(hour<10?"0"+hour:hour).append(":") ;
        }else {
            time.append("00:");
        }
        if (min>0){
            time.append(min<10?"0"+min:min).append(":") ;
        }else {
            time.append("00:");
        }
        if (sec>0){
            time.append(sec<10?"0"+sec:sec) ;
        }else {
            time.append("00") ;
        }

        // During service the clock counts locally each second instead of waiting for the next
        // five-second poll.
        if (orderData.state==3){
            //同一个TimerTask只能调度一次
            boolean newTask = false;
            // The counter is seeded from the server time only when the timer is first created; for
            // 01:05:00 that is 1*3600 + 5*60 + 0 = 3900 seconds. Later polls do not reset it.
            if (timer == null){
                count = hour*3600+min*60+sec;
                timer = new Timer();
            }
            // The task is created once and flagged as new, so schedule() is called only for a task
            // that has never been scheduled.
            if (timerTask == null) {
                newTask = true;
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // runOnUiThread方法内部实现了一个Handler用来进行线程切换
                        updateView(count);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                        count++;
                    }
                };
            }
            // First run after one second, then repeats with a 1000 ms period.
            if (newTask && timer != null && timerTask != null )
                timer.schedule(timerTask, 1000, 1000);
        } else {
            // Outside state 3 the task is cancelled and the server-derived time is shown. The
            // Timer itself stays until onDestroy cancels it.
            if (timerTask != null) {
                timerTask.cancel();
            }
            tvShichangFenliu.setText(time.toString());
            tvShichang.setText(time.toString());
        }

        // Trip distance and the fixed total are shown as raw server values.
        tvLicheng.setText(""+data.xing_juli.juli);
        // The other panel's duration always shows the server time, even while the local counter
        // drives the main duration text.
        tvShichangFenliu.setText(time.toString());
        tvLichengFenliu.setText(""+data.xing_juli.juli);
        tvYikouMoney.setText(data.orders_total+"元");

        //全程距离及当前距起点距离
        SpanUtils.with(tvJuliDesc)
                .append("全程").append(data.yugu_juli+"")
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_yellow))
                .append("公里/当前距起点").append(data.juli_start.juli+"").append("公里").create();


        // For yu_type 1 or 3 the deadline is addtime offset by xing_juli.time and shown as HH:mm.
        // Otherwise it is yuyue_time offset the same way and shown with month and day.
        // Double.valueOf(...).intValue() truncates the offset, so "15.8" counts as 15.
        if(data.yu_type==1||data.yu_type==3){
            SpanUtils.with(tvTip)
                    .append("请在")
                    .append(DateUtil.StringToString(DateUtil.addDateMinute(data.addtime,Double.valueOf(data.xing_juli.time).intValue()),"HH:mm")+"前")
                    .setForegroundColor(getContext().getResources().getColor(R.color.red1))
                    .append("到达乘客上车地点")
                    .create();
        }else {
            SpanUtils.with(tvTip)
                    .append("请在")
                    .append(DateUtil.StringToString(DateUtil.addDateMinute(data.yuyue_time,Double.valueOf(data.xing_juli.time).intValue()),"MM月dd日 HH:mm")+"前")
                    .setForegroundColor(getContext().getResources().getColor(R.color.red1))
                    .append("到达乘客上车地点")
                    .create();
        }

        // A new route search is started at the end of every model() call, using the coordinates
        // just parsed.
        initSearch();
    }
    String chengkeTel;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_qidian)
    TextView tvQidian;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.tv_shichang_money)
    TextView tvShichangMoney;
    @BindView(R.id.tv_juli_desc)
    TextView tvJuliDesc;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_daohang_end)
    XUIAlphaTextView tvDaohangEnd;
    /**
     * Fetches a price estimate for the order and fills the base, distance, time and total rows on
     * the UI thread. Once the order is completed (state 8) the total shows orders_total from the
     * order instead of the estimate, so orderData must be loaded.
     */
    public void caculatePrice(){
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpUtils.get_send_price(new SubscriberRes<PriceGusuanBean>(rootView) {
            @Override
            public void onSuccess(final PriceGusuanBean priceBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvQibuMoney.setText(priceBean.ji_price+"元");
                        tvLichengMoney.setText(priceBean.xing_money+"元");
                        tvShichangMoney.setText(priceBean.hour_price+"元");
                        if(orderData.state==8){
                            tvHejiMoney.setText(orderData.orders_total+"元");
                        }else {
                            tvHejiMoney.setText(priceBean.total_price+"元");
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
     * Created in model() on the first state-3 response and cancelled in onDestroy.
     */
    Timer timer ;
    TimerTask timerTask;
    /**
     * Elapsed service seconds, seeded from cha_time and increased by the timer task.
     */
    int count = 0;
    /**
     * Runs on the timer thread, so the text change is posted to the UI thread; TimeJishi.getTime
     * turns the seconds into the displayed text.
     */
    public void updateView(int time){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.print("时间", TimeJishi.getTime(time));
                tvShichang.setText(TimeJishi.getTime(time));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, before the map view that the next lines use.
        ButterKnife.bind(this);
        // Location fixes arrive through onCallLocationSuccess on this activity.
        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation(); // 开始定位

        mapView.onCreate(savedInstanceState);// 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        aMap = mapView.getMap();
        // Camera events come back to onCameraChangeFinish, which keeps the zoom field in step with
        // what the user picks.
        aMap.setOnCameraChangeListener(this);
        UiSettings uiSettings = aMap.getUiSettings();

        // The map hides its zoom and my-location buttons, shows the scale bar and disables
        // rotation; the car position is drawn as a custom marker instead of the built-in location
        // layer.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);
    }
    @OnClick({R.id.iv_tel,  R.id.tv_edit, R.id.tv_confirm, R.id.tv_daohang,R.id.tv_daohang_end,R.id.ll_wozhidaole,R.id.tv_jieshu_fuwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tel:
                // The number is set only in the pickup states of model(); before that it is null.
                PhoneUtils.dial(chengkeTel);
                break;
            case R.id.tv_edit:
                // Request code 101 is matched in onActivityResult to send the cancellation.
                startActivityForResult(CancelOrderReasonActivity.class,101);
                break;
            case R.id.tv_confirm:
                presenter.querenShangche(rootView, orderId);
                break;
            case R.id.ll_wozhidaole:
                llYindao.setVisibility(View.GONE);
                break;
            case R.id.tv_jieshu_fuwu:
                // Recording stops before the end-of-trip request, whether or not that request
                // later succeeds.
                onRecord(false,orderId);

                fenliuFinishCar(orderId);
                break;
            case R.id.tv_daohang:
                // Longitude goes in as jing and latitude as wei, matching showPopwindow's
                // parameter order; orderData must be loaded.
                showPopwindow(orderData.start_address, orderData.start_lng, orderData.start_lat);
                break;
            case R.id.tv_daohang_end:
                showPopwindow(orderData.end_address, orderData.end_lng, orderData.end_lat);
                break;
            default:
                break;
        }
    }
    String orderId;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cancel request is sent only for result code 200 on request 101; the reason comes
        // from the returned intent's "reason" extra.
        if (resultCode == 200 && requestCode == 101) {
            //取消订单原因
            String reason = data.getStringExtra("reason");
            presenter.cancelOrder(rootView,orderId,reason);
        }
    }

    MapLocationHelper locationHelper;  //定位
    /**
     * Last location fix; stays 0.0 until the first callback, and route searches started before
     * then begin at 0.0, 0.0.
     */
    double currentLat;
    double currentLng;
    AMap aMap;

    LatLonPoint startPoint ;
    LatLonPoint endPoint;

    /**
     * 定位的监听回调
     *
     * @param aMapLocation 已定位信息
     */
    @Override
    public void onCallLocationSuccess(AMapLocation aMapLocation) {
        // Each fix only recentres the map at the current zoom. The route is replanned on the next
        // model() call, not here.
        currentLat = aMapLocation.getLatitude();
        currentLng = aMapLocation.getLongitude();
        moveMapCamera(currentLat, currentLng);
    }

    /**
     * Remembers the user's last zoom level so later camera moves keep it.
     */
    float zoom = 14;

    private void moveMapCamera(double Lat, double Lng) {
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Lat, Lng), zoom));
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    boolean isFirst = true;

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // When a gesture changes the zoom, the new level is stored and the camera animates back to
        // the same target. The camera finish that follows has an equal zoom, so the loop stops
        // after one round.
        if (null != cameraPosition) {
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + " 经度：" + cameraPosition.target.longitude);
            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }

        }
    }
    private RouteSearch mRouteSearch;

    double qidian_lat;
    double qidian_lng;
    double zhongdian_lat;
    double zhongdian_lng;

    Marker zhongdianMarker;

    private void initSearch() throws AMapException {
        // A new RouteSearch is made on every call; each one reports to this activity's
        // onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        //注册监听
        mRouteSearch.setRouteSearchListener(this);

        // The route always starts at the driver's last fix. It ends at the pickup point in states
        // 1 and 2 and at the destination in every other state.
        if(orderData.state==1||orderData.state==2){
            startPoint = new LatLonPoint(currentLat,currentLng);
            endPoint = new LatLonPoint(qidian_lat,qidian_lng);
        }else {
            startPoint = new LatLonPoint(currentLat,currentLng);
            endPoint = new LatLonPoint(zhongdian_lat,zhongdian_lng);
        }

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // Mode 0 is passed as the driving mode, with no waypoints, no avoid areas and an empty
        // avoid-road string.
        int routeType = 0;
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo,routeType, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Asynchronous call; the result arrives in onDriveRouteSearched.
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Any other code leaves the map as it was.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            ToolsUtils.print("线路规划",""+driveRouteResult.getTaxiCost());
            ToolsUtils.print("线路规划",""+driveRouteResult.describeContents());
            ToolsUtils.print("线路规划",""+new Gson().toJson(driveRouteResult.getDriveQuery()));

            // The polyline points of every step of every returned path are joined, in order, into
            // one list for a single line.
            List<DrivePath> drivePaths = driveRouteResult.getPaths();

            List<LatLng> latLngs = new ArrayList<>();
            for (DrivePath drivePath:drivePaths) {
                List<DriveStep> driveSteps = drivePath.getSteps();
                for (DriveStep driveStep:driveSteps) {
                    List<LatLonPoint> polyLines = driveStep.getPolyline();
                    for (LatLonPoint polyLine:polyLines){
                        LatLng latLng = new LatLng(polyLine.getLatitude(),polyLine.getLongitude());
                        latLngs.add(latLng);
                    }
                }
            }
            // Removes every marker, line and info window first, so each poll replaces the drawing
            // instead of stacking on it.
            aMap.clear();

            // In the pickup states a car marker is placed at the last fix and the pickup marker is
            // kept as zhongdianMarker. Otherwise pickup and destination markers are drawn, a
            // distance query is started and the car marker comes from addLocationMark. Each icon
            // is scaled to 50 by 78.
            if(orderData.state==1||orderData.state==2){
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_car4), 50, 78))).rotateAngle(360-sensorEventHelper.getAngle()).position(new LatLng(currentLat,currentLng)));
                zhongdianMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_qi), 50, 78))).infoWindowEnable(true).position(new LatLng(qidian_lat,qidian_lng)));
            }else {
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_qi), 50, 78))).position(new LatLng(qidian_lat,qidian_lng)));
                zhongdianMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_zhong), 50, 78))).infoWindowEnable(true).position(new LatLng(zhongdian_lat,zhongdian_lng)));
                try {
                    // Outside the pickup states the distance query fills the info window on the
                    // destination marker; an AMapException is only printed.
                    this.caculateJuli();
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                addLocationMark(currentLat,currentLng);
            }
            // Draws the joined route as one 30-pixel line in the route colour, on top of the
            // markers just added.
            aMap.addPolyline(new PolylineOptions().
                            addAll(latLngs).
                            width(30).
                            color(getResources().getColor(R.color.guihua_line)));
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    //添加司机位置Mark
    private void addLocationMark(double currentLat, double currentLng) {

        // Car marker at the given position, rotated by 360 minus the sensor angle so the icon
        // turns with the device heading, with an info window that reads "您在这里".
        Marker  mLocMarker1 = aMap.addMarker(new MarkerOptions()
                .infoWindowEnable(true)
                .position(new LatLng(currentLat, currentLng))
                .rotateAngle(360 - sensorEventHelper.getAngle())
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_car4), 50, 78)))
                .draggable(true));
        MyTitleInfoWindowAdapter myTitleInfoWindowAdapter = new MyTitleInfoWindowAdapter(getContext(), "您在这里");
        // The adapter is set for the whole map, so it serves every info window until
        // onDistanceSearched replaces it.
        aMap.setInfoWindowAdapter(myTitleInfoWindowAdapter);
        mLocMarker1.showInfoWindow();
        myTitleInfoWindowAdapter.getInfoWindow(mLocMarker1);
    }

    private DistanceSearch.DistanceQuery distanceQuery;
    private DistanceSearch distanceSearch;

    /**
     * Asks for the driving distance from the pickup point to the destination, not from the
     * driver's position; the answer comes back in onDistanceSearched.
     */
    public void caculateJuli() throws AMapException {
        distanceQuery = new DistanceSearch.DistanceQuery();
        distanceSearch = new DistanceSearch(getContext());
        // The coordinates are already doubles; Double.valueOf only boxes them for the LatLonPoint
        // constructor.
        LatLonPoint p4 = new LatLonPoint(Double.valueOf(qidian_lat), Double.valueOf(qidian_lng));
        LatLonPoint p5 = new LatLonPoint(Double.valueOf(zhongdian_lat), Double.valueOf(zhongdian_lng));

        List<LatLonPoint> latLonPoints = new ArrayList<>();
        latLonPoints.add(p4);
        distanceQuery.setOrigins(latLonPoints);
        distanceQuery.setDestination(p5);
        // 设置测量方式，默认为直线距离
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
        distanceSearch.setDistanceSearchListener(this);
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        if (AMapException.CODE_AMAP_SUCCESS == errorCode) {
            // The first result's distance in metres is cut to whole kilometres, so 12,800 m
            // becomes "12"; its duration is in seconds.
            String juli = ((int) distanceResult.getDistanceResults().get(0).getDistance())/1000+"";
            long time = (long) distanceResult.getDistanceResults().get(0).getDuration();

            Date d= new Date();
            // Estimated arrival is the current time plus the duration, with seconds turned into
            // milliseconds, formatted as "yyyy-MM-dd HH:mm".
            long yuyueshijian =time*1000L;
            long nowshijian = (new Date()).getTime();
            String daodashijian = DateUtil.longToString((nowshijian+yuyueshijian),"yyyy-MM-dd HH:mm");
            ToolsUtils.print("daodashijian",d.getTime()+"");
            ToolsUtils.print("daodashijian",yuyueshijian+"");
            ToolsUtils.print("daodashijian",daodashijian);

            String timeStr = null;

            // Splits the duration into days, hours and minutes. For example 90,061 s gives 1 day,
            // 1 hour and 1 minute, and 3,720 s gives "1小时2分钟". Leftover seconds are dropped.
            long day = time / (24 * 60 * 60);
            long hour = (time % (24 * 60 * 60)) / (60 * 60);
            long minute = (time % (60 * 60)) / 60;

            // Larger units stay null when they are zero, so a trip under an hour passes null day
            // and hour strings to YujiBean.
            String dayStr = null,hourStr = null, minStr = null;

            if (day>0){
                timeStr = day+"天"+hour+"小时"+minute+"分钟";
                dayStr = String.valueOf(day);
                hourStr = String.valueOf(hour);
                minStr = String.valueOf(minute);
            }else if(hour>0){
                timeStr = hour+"小时"+minute+"分钟";
                hourStr = String.valueOf(hour);
                minStr = String.valueOf(minute);
            }else{
                timeStr = minute+"分钟";
                minStr = String.valueOf(minute);
            }
            ToolsUtils.print("kd", "全程约" + juli +"公里，约行驶"+ timeStr);

            // Replaces the "您在这里" adapter and opens the estimate window on zhongdianMarker, the
            // marker stored by the last route drawing.
            MyInfoWindowAdapter myInfoWindowAdapter = new MyInfoWindowAdapter(getContext(),new YujiBean(daodashijian,juli,dayStr,hourStr,minStr));
            aMap.setInfoWindowAdapter(myInfoWindowAdapter);
            zhongdianMarker.showInfoWindow();
            myInfoWindowAdapter.getInfoWindow(zhongdianMarker);
        } else {
            ToolsUtils.print("kd", "暂无定位信息");
        }
    }

    private void showPopwindow(final String address, final String jing, final String wei) {
        // Builds a full-screen chooser of external map apps. Its buttons and dividers appear only
        // for apps whose packages are installed.
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.ui_pop_map, null);
        final PopupWindow window = new PopupWindow(contentView,
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        window.setFocusable(true);
        //设置PopupWindow背景
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored at the bottom of the snack_layout view from the activity layout.
        window.showAtLocation((View) KuaiCheFenliuDingDanDetailActivity.this.findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);

        LinearLayout ll = contentView.findViewById(R.id.ll_map);
        TextView tv_address = contentView.findViewById(R.id.tv_address);

        View v1 = contentView.findViewById(R.id.v1);
        View v2 = contentView.findViewById(R.id.v2);
        View v3 = contentView.findViewById(R.id.v3);

        Button btn_baidu = contentView.findViewById(R.id.btn_baidu);
        Button btn_gaode = contentView.findViewById(R.id.btn_gaode);
        Button btn_guge = contentView.findViewById(R.id.btn_guge);
        Button btn_tengxu = contentView.findViewById(R.id.btn_tengxu);
        Button btn_cannel = contentView.findViewById(R.id.btn_cannel);

        TextUtil.setText(tv_address, address);

        // When none of the four packages is installed, only a toast is shown, and the chooser
        // stays open with just its cancel button.
        if (!ToolsUtils.checkAppInstalled(getContext(),"com.baidu.BaiduMap")&&!ToolsUtils.checkAppInstalled(getContext(),"com.autonavi.minimap")&&!ToolsUtils.checkAppInstalled(getContext(),"com.google.android.apps.maps")&&!ToolsUtils.checkAppInstalled(getContext(),"com.tencent.map")){
            ToolsUtils.toast(getContext(),"您手机中没有安装任何地图软件");
        }

        if (ToolsUtils.checkAppInstalled(getContext(),"com.baidu.BaiduMap")){
            btn_baidu.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(),"com.autonavi.minimap")){
            btn_gaode.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(),"com.google.android.apps.maps")){
            btn_guge.setVisibility(View.VISIBLE);
            v3.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(),"com.tencent.map")){
            btn_tengxu.setVisibility(View.VISIBLE);
        }

        // Tapping the outer layout closes the chooser, just as cancel does.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        btn_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        btn_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Builds an intent: URI with wei and jing as the destination coordinates plus
                    // the encoded address. A malformed URI is logged, and the chooser closes in
                    // both cases.
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + wei + "," + jing + "|name:我的目的地" +        //xx纬度xx经度
                            "&destination=" + Uri.encode(address) +
                            "&mode=driving" +
                            "&&src=示例约车" +
                            "#Intent;" +
                            "scheme=bdapp;" +
                            "package=com.baidu.BaiduMap;" +
                            "end");
                    getContext().startActivity(intent); //启动调用

                } catch (URISyntaxException e) {
                    Log.e("intent", e.getMessage());
                }
                window.dismiss();
            }
        });
        btn_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Navigation URI with lat from wei and lon from jing; dev=0 is passed as
                    // given.
                    intent = Intent.getIntent("androidamap://navi?sourceApplication=示例约车" + "&sname=我的位置"
                            + "poiname=" + Uri.encode(address)
                            + "&lat=" + wei
                            + "&lon=" + jing
                            + "&dev=" + 0);
                    getContext().startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                window.dismiss();
            }
        });
        btn_guge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse does not throw, so this branch has no try. The button is visible only
                // when the target package is installed, and the intent is limited to that package.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + wei + "," + jing);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                getContext().startActivity(mapIntent);
                window.dismiss();
            }

        });
        btn_tengxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The destination is given both by the encoded address and by the wei,jing
                    // coordinate pair.
                    intent = Intent.getIntent("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + wei + "," + jing);
                    getContext().startActivity(intent);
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
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, which initAllMembersView registered, so events no longer
        // reach a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the five-second polling, so it no longer posts to a destroyed screen.
        mLunHandler.removeCallbacks(mTimeCounterRunnable);
        // Cancelling the Timer also stops its task; the timer is null when the order was never
        // seen in state 3.
        if (timer != null) {
            timer.cancel();
        }
        // Stops the location updates started in onCreate before the map view is destroyed.
        locationHelper.stopMapLocation();
        mapView.onDestroy();
    }

    public void getPermission() {
        // Asks for the microphone with retry enabled. A grant starts recording for this order; a
        // denial closes the screen through finish().
        PermissionCompat.create(this)
                .permissions(
                        Manifest.permission.RECORD_AUDIO)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        onRecord(mStartRecording,orderId);
                    }

                    @Override
                    public void onDenied(String permission, boolean isAlwaysDenied) {
                        finish();
                    }
                })
                .build()
                .request();
    }

    /**
     * 分流车结束行程
     * @param orderId
     */
    public void fenliuFinishCar(String orderId){
        // The screen closes only when the end-of-trip request succeeds; on failure it stays open,
        // with recording already stopped by the click handler.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpUtils.fenliu_confirm_car(new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object o) {
                finishActivity();
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(params));
    }
}
