/*
 * Runs the designated-driver home screen, where a driver goes on or off duty, watches an order
 * list that refreshes itself, and grabs orders. The base refresh activity and HomeDaiJiaPresenter
 * load the list into addNews() and the daily summary into model(). model() then calls
 * getDriverinfo(), which reads the server's duty flag into fr and starts the online clock when the
 * driver is on duty. Grab and duty actions first check, through getToken(), that the session is
 * still this device's; if the token differs, the user is logged out and every home screen is
 * closed. Location fixes recenter the map, and a Handler reloads the list every five seconds until
 * onDestroy() removes it.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.HeatMapLayerOptions;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.services.core.AMapException;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.HomeDaijiaAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.MySwipeRefreshActivity;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.beans.EventBean;
import com.jallalin.driver.beans.KuaicheIndexBean;
import com.jallalin.driver.beans.KuaicheIndexOrderListBean;
import com.jallalin.driver.beans.KuaicheIndexReBean;
import com.jallalin.driver.beans.OrderEvent;
import com.jallalin.driver.beans.TokenBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.HomeDaiJiaPresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TTSXFUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.TimeJishi;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.view.HomeKuaicheView;
import com.jallalin.driver.widget.QiangdanPopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页----代驾车页面
 */

public class HomeDaijiaCheActivity extends MySwipeRefreshActivity<HomeDaiJiaPresenter, HomeDaijiaAdapter, KuaicheIndexOrderListBean>
        implements HomeKuaicheView<KuaicheIndexOrderListBean, KuaicheIndexBean>, LocationCallBack, AMap.OnCameraChangeListener {


    /**
     * Off-duty button. chuche() and getDriverinfo() show it while fr is 1, and shouche() and
     * getDriverinfo() hide it while fr is 0.
     */
    @BindView(R.id.ll_shouche)
    XUILinearLayout llShouche;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;
    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.tv_tingdan_status)
    TextView tvTingdanStatus;
    /**
     * Duty button. Its background switches between R.mipmap.chuche (off duty) and
     * R.mipmap.home_btn (listening), together with tvTingdanStatus.
     */
    @BindView(R.id.ll_tingdan)
    XUIAlphaLinearLayout llTingdan;
    /**
     * Online-time label. Off duty it holds the fixed shichang text; on duty the timer rewrites it
     * once a second through updateView().
     */
    @BindView(R.id.tv_zaixian_shichang)
    TextView tvZaixianShichang;
    @BindView(R.id.tv_jinri_jiedan)
    TextView tvJinriJiedan;
    @BindView(R.id.tv_jinri_liushui)
    TextView tvJinriLiushui;
    @BindView(R.id.lin_tingdan)
    LinearLayout linTingdan;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    /**
     * Shown instead of the order list when addNews() reports zero pages.
     */
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.map_view1)
    TextureMapView mapView1;
    @BindView(R.id.tv_shouchuche)
    TextView tvShouchuche;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Points at the live instance so other screens can reach it. onDestroy() clears it only while
     * it still points at this instance.
     */
    public static HomeDaijiaCheActivity mHomeDaijiaCheActivity;
    KuaicheIndexBean indexData;
    MapLocationHelper locationHelper;
    AMap aMap;
    double currentLat;
    double currentlng;
    /**
     * Current map zoom. onCameraChangeFinish() updates it and moveMapCamera() reuses it, so a
     * recenter keeps the user's zoom.
     */
    float zoom = 17.0f;
    Timer timer;
    TimerTask timerTask;
    /**
     * Online time from the last model() call; startTimer() turns it into the starting second
     * count.
     */
    int day, hour, min, sec;
    /**
     * Duty flag: 1 means listening for orders and is required to grab, 0 means off duty.
     * getDriverinfo() overwrites it from the server, and the click handlers flip it before the
     * presenter answers.
     */
    int fr = 0;
    /**
     * Seconds online shown by the running clock; the timer task increases it after each UI update.
     */
    int count = 0;
    /**
     * Online time as day, hour and minute text, built in model(). getDriverinfo() shows it while
     * off duty.
     */
    String shichang="";
    ImmersionBar immersionBar;
    CloudPushService pushService;
    /**
     * Set on the first resume so the location permission prompt appears only once per instance.
     */
    boolean locationPermissionAsked;
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (locationHelper != null) {
            locationHelper.stopMapLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Any exception from restarting location is swallowed so the resume continues.
        try {
            if (locationHelper != null) {
                locationHelper.reStartMapLocation();
            }
        } catch (Exception e) {

        }
        // The head image is loaded again on every resume.
        TextUtil.getImagePath(getContext(),BaseApp.getModel().getImage_head(),touxiang,1);
        // Fine location permission is requested once, on the first resume; both outcomes are
        // ignored here.
        if (locationPermissionAsked) {
            return;
        }
        // The flag is set before the request because the permission dialog pauses and resumes the
        // activity, which would otherwise trigger a second request.
        locationPermissionAsked = true;
        PermissionCompat.create(this)
                .permissions("android.permission.ACCESS_FINE_LOCATION")
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {

                    }

                    @Override
                    public void onDenied(String permission, boolean never) {

                    }
                })
                .build()
                .request();

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        pushService = PushServiceFactory.getCloudPushService();
        mHomeDaijiaCheActivity = this;
        // The guard keeps a second call from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.barColor(R.color.color_blue)
                .statusBarDarkFont(false)
                .init();
        // Calling run() directly refreshes at once and schedules the next refresh five seconds
        // later.
        mTimeCounterRunnable.run();
        adapter.setMyOnClickListener(new HomeDaijiaAdapter.MyOnClickListener() {
            @Override
            public void qiangdan(int position) {
                // The order is read by position when the row is clicked, before the asynchronous
                // token check, and captured for the callback.
                final KuaicheIndexOrderListBean order = adapter.getData().get(position);
                getToken(new TokenCallBack() {
                    @Override
                    public void callBack(TokenBean b) {
                        // A server token that matches the stored one means this device still owns
                        // the session; any other token starts the forced logout below.
                        if (b.token.equals(BaseApp.getModel().getToken())) {
                            // Grabbing requires the on-duty flag. Off duty, only a toast is shown.
                            if (fr == 1) {
                                // State 9 is treated as cancelled: the user sees a toast and the
                                // list reloads instead of the grab popup opening.
                                if (order.state == 9) {
                                    ToolsUtils.showToastFailure(getContext(), "订单已经取消");
                                    requestDataRefresh();
                                } else {
                                    QiangdanPopup mQiangdanPopup = new QiangdanPopup(getContext(), order);
                                    new XPopup.Builder(getContext())
                                            .dismissOnTouchOutside(true)
                                            .asCustom(mQiangdanPopup)
                                            .show();
                                    mQiangdanPopup.setMyOnClickListenner(new QiangdanPopup.MyOnClickListenner() {
                                        @Override
                                        public void qiangdan(int order_id) {
                                            mQiangdanPopup.dismiss();
                                            // orderId is stored before the request because
                                            // success() reads it to open the detail screen.
                                            orderId = order_id;
                                            presenter.qiangdan(rootView, orderId);

                                        }
                                    });
                                }
                            } else {
                                ToolsUtils.showToastFailure(getContext(), "请先出车，再进行抢单");
                            }
                        }else {
                            // Forced logout runs only while a user is stored. It removes the push
                            // alias, clears the user, closes the identity selector and the home
                            // screen chosen by Const.chexing, then clears the task and opens
                            // login. Exceptions end the sequence quietly.
                            if (UserUtil.getUser() != null) {
                                ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                try {
                                    // The alias is built as "driver_" plus the driver id. Its
                                    // callbacks only log a success and ignore a failure, so the
                                    // logout goes on either way.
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
                                    if (LoginSelectIdentityActivity.mLoginSelectIdentityActivity != null) {
                                        LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();
                                    }
                                    // Const.chexing picks which home activity instance to finish.
                                    // Values 0 to 6 each map to one screen, and any other value
                                    // finishes the not-authenticated home.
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
                                    } else if (Const.chexing == 6) {
                                        if (HomeChuZuCheActivity.mHomeChuZuCheActivity != null) {
                                            HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                                        }
                                    } else {
                                        if (HomeNotAutenticationActivity.mHomeNotAutenticationActivity != null) {
                                            HomeNotAutenticationActivity.mHomeNotAutenticationActivity.finishActivity();
                                        }
                                    }
                                    // finishAffinity() closes the activities in this task before
                                    // login starts, so Back cannot return to a logged-out screen.
                                    finishAffinity();
                                    startActivity(LoginActivity.class);
                                    finishActivity();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * 广播强行刷新代驾车订单
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent orderEvent) {
        // Only type 6 reloads the list; other order events are ignored.
        if (orderEvent.getType() == 6) {
            ToolsUtils.print("MyMessageReceiver","广播刷新代驾订单列表");
            requestDataRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean orderBean) {
        // Type 1 switches the flag and labels to off duty and stops the clock. The button
        // background is left as it is.
        if(orderBean.type==1){
            fr=0;
            stopTimer();
            tvShouchuche.setText("出车");
            tvTingdanStatus.setText("收车中");
        }
    }


    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);
        locationHelper = new MapLocationHelper(getContext(), this);

        locationHelper.startMapLocation();
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setScaleControlsEnabled(true);
        settings.setRotateGesturesEnabled(false);
        // The built-in location layer is off; the map follows fixes only through
        // onCallLocationSuccess().
        aMap.setMyLocationEnabled(false);
    }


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

    private void moveMapCamera(double latitude, double longitude) {
        // aMap is null until initThings() assigns it, and a call before that is ignored.
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Id of the order last submitted for grabbing; success() sends it to the detail screen.
     */
    int orderId;

    //创建热区
    TileOverlay heatOverlay;

    /**
     * Builds a heat map from indexData.red_list and puts it on the map. It needs model() to have
     * set indexData.
     */
    public void makeHotArea() {
        List<LatLng> list = new ArrayList<>();
        for (KuaicheIndexReBean sub : indexData.red_list) {
            // A point is skipped when its latitude is empty or "0", or when latitude and longitude
            // are the same string.
            if (!StringUtil.isEmpty(sub.lat) && !"0".equals(sub.lat)) {
                if (!sub.lat.equals(sub.lng)) {
                    list.add(new LatLng(Double.valueOf(sub.lat), Double.valueOf(sub.lng)));
                }
            }
        }

        // 构建 热力图 HeatmapTileProvider
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        // An exception while setting data, radius or gradient is printed, and the overlay is still
        // built from the builder.
        try {
            builder.data(list)
                    .radius(25)
                    .gradient(HeatMapLayerOptions.DEFAULT_GRADIENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call replaces the overlay that the previous call added.
        HeatmapTileProvider heatmapTileProvider = builder.build();
        // 构建热力图 TileOverlay
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        tileOverlayOptions.tileProvider(heatmapTileProvider);
        // 向地图上添加 TileOverlayOptions 类对象
        if (heatOverlay != null) {
            heatOverlay.remove();
        }
        heatOverlay = aMap.addTileOverlay(tileOverlayOptions);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected HomeDaijiaAdapter provideAdapter() {
        return new HomeDaijiaAdapter();
    }

    @Override
    public HomeDaiJiaPresenter createPresenter() {
        return new HomeDaiJiaPresenter();
    }


    @Override
    public void addNews(List<KuaicheIndexOrderListBean> model, int totalPage) {
        super.addNews(model, totalPage);
        if (totalPage == 0) {
            swipeRefreshWidget.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshWidget.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void model(KuaicheIndexBean model) {
        indexData = model;
        DecimalFormat format = new DecimalFormat("#.00");
        double daishou = 0;
        if (!StringUtil.isEmpty(model.one.orders_total) && !"0".equals(model.one.orders_total)) {
            // Turnover is rounded to two decimals, so "12.3456" gives Math.round(1234.56) = 1235,
            // shown as 12.35. An empty or "0" value shows 0.0.
            daishou = Math.round(Double.valueOf(model.one.orders_total) * 100) / 100.0;
        }
        tvJinriLiushui.setText(daishou + "");

        tvJinriJiedan.setText(model.one.count + "");

        day = model.one.time_long.day;
        hour = model.one.time_long.hour;
        min = model.one.time_long.min;
        sec = model.one.time_long.sec;
        // The text leaves out zero parts and seconds: day 0, hour 1, min 2 gives "1小时2分钟", and all
        // zero gives an empty string.
        shichang = "";
        if (day > 0) {
            shichang = day + "天";
        }
        if (hour > 0) {
            shichang =shichang+hour + "小时";
        }
        if (min > 0) {
            shichang =shichang+min + "分钟";
        }

        // getDriverinfo() runs after the time fields are set because its on-duty branch starts the
        // clock from them.
        getDriverinfo();

        makeHotArea();
    }

    /**
     * Starts the online clock. A task that already exists means the clock is running, and the call
     * returns early.
     */
    public void startTimer() {
        if (timerTask != null) {
            return;
        }
        if (timer == null) {
            // The starting count is computed only when a new Timer is made, for example 0 days, 1
            // hour, 2 min, 3 sec gives 3600 + 120 + 3 = 3723 seconds.
            count = day * 24 * 60 * 60 + hour * 60 * 60 + min * 60 + sec;
            timer = new Timer();
        }

        if (timerTask == null) {
            // The task runs on the Timer's own thread: it posts the current count to the UI,
            // sleeps one second and then adds one.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    updateView(count);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    count++;
                }
            };
        }


        if (timer != null && timerTask != null) {
            // The first tick comes one second after scheduling, then one every second. A TimerTask
            // can be scheduled only once, so a clock that is already running is left as it is;
            // stopTimer() clears it for the next start.
            timer.schedule(timerTask, 1000, 1000);

        }
    }


    /**
     * 结束定时器
     */
    public void stopTimer() {
        // Both fields are cleared so that the next startTimer() creates a new Timer and task and
        // reads the start count again from the time fields.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 更新当前页面的UI
     */
    public void updateView(int count) {
        // Called from the timer thread, so the text is set through runOnUiThread. The count is the
        // value passed at call time.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.print("时间", "" + TimeJishi.getTime(count));
                tvZaixianShichang.setText(TimeJishi.getTimeTwo(count));
            }
        });
    }

    /**
     * Runs on the main looper, so the polled refreshes happen on the UI thread.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());
    // 每5秒刷新一次订单列表
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is posted before the refresh, so an exception from requestDataRefresh()
            // does not stop the polling. onDestroy() removes the pending run.
            mLunHandler.postDelayed(this, 5000);
            requestDataRefresh();

        }
    };

    @Override
    public void success() {
        TTSXFUtil.getInstance().speak("抢单成功");
        requestDataRefresh();
        Intent mIntent = new Intent(getContext(), DaijiaOrderDetailActivity.class);
        mIntent.putExtra("orderId", orderId + "");
        startActivity(mIntent);
    }

    @Override
    public void shouche() {
        TTSXFUtil.getInstance().speak("收车成功");
        stopTimer();
        llShouche.setVisibility(View.GONE);
        tvTingdanStatus.setText("出车");
        llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.chuche));
    }

    @Override
    public void chuche() {
        TTSXFUtil.getInstance().speak("出车成功");
        startTimer();
        llShouche.setVisibility(View.VISIBLE);
        tvTingdanStatus.setText("听单中");
        llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.home_btn));

    }

    @Override
    public void onCallLocationSuccess(AMapLocation location) {
        Const.cityName = location.getCity();
        currentLat = location.getLatitude();
        currentlng = location.getLongitude();

        moveMapCamera(currentLat, currentlng);

        updateLatlng(currentLat, currentlng);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_daijia;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_qiehuan, R.id.ll_shouche,R.id.iv_col, R.id.ll_tingdan, R.id.touxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                startActivity(TongzhiActivity.class);
                break;
            case R.id.touxiang:
                // The avatar reloads the list and opens the drawer popup with the argument "2".
                requestDataRefresh();
                MineDrawerPopupView.startMineDrawerPopupView(getContext(), "2");
                break;
            case R.id.ll_shouche:
                    // Same forced-logout sequence as the grab handler, used here when the token no
                    // longer matches.
                    getToken(new TokenCallBack() {
                        @Override
                        public void callBack(TokenBean b) {
                            if (!b.token.equals(BaseApp.getModel().getToken())) {
                                if (UserUtil.getUser() != null) {
                                    ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                    try {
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
                                        if (LoginSelectIdentityActivity.mLoginSelectIdentityActivity != null) {
                                            LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();
                                        }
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
                                        } else if (Const.chexing == 6) {
                                            if (HomeChuZuCheActivity.mHomeChuZuCheActivity != null) {
                                                HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                                            }
                                        } else {
                                            if (HomeNotAutenticationActivity.mHomeNotAutenticationActivity != null) {
                                                HomeNotAutenticationActivity.mHomeNotAutenticationActivity.finishActivity();
                                            }
                                        }
                                        finishAffinity();
                                        startActivity(LoginActivity.class);
                                        finishActivity();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    });
                    // Only an on-duty driver can go off duty. fr becomes 0 before the request, and
                    // the UI changes later in shouche().
                    if (fr == 1) {
                        fr = 0;
                        presenter.shouChucar(rootView, fr);
                    }
                break;
            case R.id.ll_tingdan:
                // Same token check and forced logout as the off-duty button.
                getToken(new TokenCallBack() {
                    @Override
                    public void callBack(TokenBean b) {
                        if (!b.token.equals(BaseApp.getModel().getToken())) {
                            if (UserUtil.getUser() != null) {
                                ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                try {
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
                                    if (LoginSelectIdentityActivity.mLoginSelectIdentityActivity != null) {
                                        LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();
                                    }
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
                                    } else if (Const.chexing == 6) {
                                        if (HomeChuZuCheActivity.mHomeChuZuCheActivity != null) {
                                            HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                                        }
                                    } else {
                                        if (HomeNotAutenticationActivity.mHomeNotAutenticationActivity != null) {
                                            HomeNotAutenticationActivity.mHomeNotAutenticationActivity.finishActivity();
                                        }
                                    }
                                    finishAffinity();
                                    startActivity(LoginActivity.class);
                                    finishActivity();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                });
                // Off duty, fr becomes 1 and the on-duty request is sent; the UI changes in
                // chuche().
                if (fr == 0) {
                    fr = 1;
                    presenter.shouChucar(rootView, fr);
                } else {
                    // Already on duty: the tap only speaks the status.
                    TTSXFUtil.getInstance().speak("听单中");
                }
                break;
            case R.id.tv_qiehuan:
                // The identity selector opens only for a driver with a car type. Otherwise a toast
                // is shown, and any exception is swallowed.
                try {
                    if (!StringUtil.isEmpty(BaseApp.getModel().getCar_type())) {
                        startActivity(new Intent(getContext(), LoginSelectIdentityActivity.class));
                    } else {
                        ToolsUtils.toast(getContext(), "还没有认证司机");
                    }
                }catch (Exception e){

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only for request code 100 together with result code 200.
        if (resultCode == 200 && requestCode == 100) {
            requestDataRefresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mLunHandler.removeCallbacks(mTimeCounterRunnable);
        stopTimer();
        mapView.onDestroy();
        // The static reference is cleared only while it still points here, so a newer instance
        // keeps its own.
        if (mHomeDaijiaCheActivity == this) {
            mHomeDaijiaCheActivity = null;
        }
        if (locationHelper != null) {
            locationHelper.stopMapLocation();
        }
    }


    /**
     * Loads driver details for the stored id and car type, then sets fr and the duty UI on the UI
     * thread.
     */
    public void getDriverinfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("car_type", BaseApp.getModel().getCar_type());
        HttpUtils.driverXiang(new SubscriberRes<DriverDetailBean>(rootView) {
            @Override
            public void onSuccess(DriverDetailBean model) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A value that cannot be parsed throws before fr is assigned, so fr
                            // keeps its old value and the UI stays as it was. Values other than 0
                            // and 1 are stored but change no view.
                            fr = Integer.valueOf(model.fr);
                            // Off duty the label shows the fixed shichang text. A clock that is
                            // still running is not stopped here.
                            if (fr == 0) {
                                tvZaixianShichang.setText(shichang);
                                llShouche.setVisibility(View.GONE);
                                tvTingdanStatus.setText("出车");
                                llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.chuche));
                            } else if (fr == 1) {
                                // This runs on every successful driver-info load while on duty. A
                                // clock that is already running keeps running.
                                startTimer();
                                llShouche.setVisibility(View.VISIBLE);
                                tvTingdanStatus.setText("听单中");
                                llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.home_btn));
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }, HttpUtils.getMap(map));
    }
}
