/*
 * Runs the driver's express-car home screen. It shows today's earnings, order count and online
 * time, an order list refreshed every five seconds, and an AMap map with a heat layer that takes
 * the list's place when no orders are returned. Index data arriving in model() fills the stats,
 * seeds the online-time clock and requests driver details; the returned fr value (0 or 1) decides
 * whether the clock runs and which duty controls show. Going on duty, going off duty and grabbing
 * an order each fetch a token first, and a token that differs from the stored one logs the user
 * out to the login screen. The fields fr, day/hour/min/sec and count are shared by these
 * callbacks, the Timer thread and the EventBus handlers, while the map view and the location
 * helper follow the activity lifecycle.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.amap.api.maps.MapsInitializer;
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
import com.jallalin.driver.adapter.HomeKuaiAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.MySwipeRefreshActivity;
import com.jallalin.driver.base.ToolBarActivity;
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
import com.jallalin.driver.presenter.HomeKuaiPresenter;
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
 * Besides the list screen, the class is the view for HomeKuaiPresenter, which gets index data
 * through model(), list pages through addNews() and duty or grab results through chuche(),
 * shouche() and success(). It also receives location fixes and camera-change events from AMap.
 */
public class HomeKuaiCheActivity extends MySwipeRefreshActivity<HomeKuaiPresenter, HomeKuaiAdapter, KuaicheIndexOrderListBean> implements HomeKuaicheView<KuaicheIndexOrderListBean, KuaicheIndexBean>, LocationCallBack, AMap.OnCameraChangeListener {
    /**
     * Static handle to the live instance so other screens can close it. It is set in
     * initAllMembersView and cleared in onDestroy only while it still points at this instance, so
     * a newer instance keeps its own reference.
     */
    public static HomeKuaiCheActivity mHomeKuaiCheActivity;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    @BindView(R.id.tv_jinri_liushui)
    TextView tvJinriLiushui;
    @BindView(R.id.tv_jinri_jiedan)
    TextView tvJinriJiedan;
    @BindView(R.id.tv_zaixian_shichang)
    TextView tvZaixianShichang;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_moshi)
    XUILinearLayout llMoshi;
    @BindView(R.id.tv_tingdan_status)
    TextView tvTingdanStatus;
    @BindView(R.id.ll_tingdan)
    XUIAlphaLinearLayout llTingdan;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.tv_shouchuche)
    TextView tvShouchuche;
    @BindView(R.id.ll_shouche)
    XUILinearLayout llShouche;
    @BindView(R.id.map_view1)
    TextureMapView mapView1;
    @BindView(R.id.lin_tingdan)
    LinearLayout linTingdan;
    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    ImmersionBar immersionBar;
    /**
     * 阿里推送SDK核心实例类
     */
    CloudPushService pushService;

    /**
     * Posts the five-second polling runnable on the main thread, so each requestDataRefresh call
     * runs on the UI thread.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in initThings. onResume restarts it and onPause and onDestroy stop it, so location
     * updates arrive only while the screen is in front.
     */
    MapLocationHelper locationHelper;
    /**
     * 地图对象
     */
    AMap aMap;
    double currentLat;// 当前的纬度
    double currentlng;// 当前的经度
    /**
     * Holds the order being grabbed from the confirm popup until success() uses it to open that
     * order's detail screen.
     */
    int orderId;
    /**
     * Latest index response. makeHotArea reads its red_list, so it must be set before makeHotArea
     * runs, as model() does.
     */
    KuaicheIndexBean indexData;
    /**
     * Current map zoom level, used by every camera move. onCameraChangeFinish updates it when the
     * user zooms.
     */
    float zoom = 17;
    Timer timer;
    TimerTask timerTask;
    /**
     * Duty state as the code uses it: 1 shows "listening" and allows grabbing orders, 0 shows the
     * go-on-duty button. It is set from the server in getDriverinfo, flipped before the duty
     * requests are sent, and reset to 0 by EventBean type 1.
     */
    int fr = 0;
    /**
     * Online time from the last index response. startTimer folds these into count, so they must be
     * set before the clock starts.
     */
    int day, hour, min, sec;
    /**
     * Online seconds shown by the clock. It is seeded only when a new Timer is made and is then
     * incremented on the Timer thread.
     */
    int count = 0;
    /**
     * Online time text without seconds, built in model() and shown by getDriverinfo when the
     * driver is off duty.
     */
    String shichang = "";

    /**
     * Makes onResume ask for the location permission only once per activity instance, however
     * often the screen resumes.
     */
    boolean locationPermissionAsked;

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from restarting location is swallowed, so the map resume and the avatar
        // load below still run.
        try {
            if (locationHelper != null) {
                locationHelper.reStartMapLocation();
            }
        } catch (Exception e) {
        }
        mapView.onResume();
        // Reloads the avatar on each resume, so a head image changed on another screen appears on
        // return.
        TextUtil.getImagePath(getContext(), BaseApp.getModel().getImage_head(), touxiang, 1);
        // 申请定位权限
        if (locationPermissionAsked) {
            return;
        }
        locationPermissionAsked = true;
        // The grant and deny callbacks are empty, so the result of this request does not change
        // anything on this screen.
        PermissionCompat.create(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION).retry(true)
                .callBack(new OnRequestPermissionsCallBack() {

                    @Override
                    public void onGrant() {

                    }

                    @Override
                    public void onDenied(String permission, boolean retry) {
                    }
                }).build().request();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Published here, after the base class has set up the views and adapter, so other screens
        // can reach this instance to close it.
        mHomeKuaiCheActivity = this;
        pushService = PushServiceFactory.getCloudPushService();
        // 注册事件订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.barColor(R.color.color_blue).statusBarDarkFont(false).init();
        // The first call refreshes at once and schedules the next run, which then reposts itself
        // every five seconds until onDestroy removes it.
        mTimeCounterRunnable.run();
        adapter.setMyOnClickListener(new HomeKuaiAdapter.MyOnClickListener() {
            @Override
            public void qiangdan(int position) {
                // The order is read by position at click time and kept final for the nested
                // callbacks, because the list may be replaced by a later refresh before the token
                // reply arrives.
                final KuaicheIndexOrderListBean data = adapter.getData().get(position);
                // The grab goes ahead only when the freshly fetched server token equals the stored
                // one. A mismatch means another device signed in with this account.
                getToken(new ToolBarActivity.TokenCallBack() {
                    @Override
                    public void callBack(TokenBean tokenBean) {
                        // If the tokens differ but no user is stored, nothing happens: no logout
                        // and no grab.
                        if (!tokenBean.token.equals(BaseApp.getModel().getToken())) {
                            if (UserUtil.getUser() != null) {
                                ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                try {
                                    // Logout sequence: remove the push alias "driver_" plus the
                                    // driver id, clear the stored user, close the
                                    // identity-selection screen and the home screen that matches
                                    // Const.chexing, then clear the task, open the login screen
                                    // and finish. Value 1 selects this class. Any exception stops
                                    // the sequence silently.
                                    pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                                        @Override
                                        public void onSuccess(String response) {
                                            Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + response);
                                        }

                                        @Override
                                        public void onFailed(String errorCode, String errorMessage) {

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
                                    // finishAffinity closes the rest of the task, so pressing back
                                    // on the login screen cannot return to a signed-in screen.
                                    finishAffinity();
                                    startActivity(LoginActivity.class);
                                    finishActivity();
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            // Orders can be grabbed only while listening (fr 1); otherwise a toast
                            // asks the driver to go on duty first.
                            if (fr == 1) {
                                // State 9 is handled as a cancelled order: the popup is skipped
                                // and the list is refreshed so the stale entry goes away.
                                if (data.state == 9) {
                                    ToolsUtils.showToastFailure(getContext(), "订单已经取消");
                                    requestDataRefresh();
                                } else {
                                    QiangdanPopup mQiangdanPopup = new QiangdanPopup(HomeKuaiCheActivity.this.getContext(), data);
                                    new XPopup.Builder(HomeKuaiCheActivity.this.getContext()).dismissOnTouchOutside(true).asCustom(mQiangdanPopup).show();
                                    mQiangdanPopup.setMyOnClickListenner(new QiangdanPopup.MyOnClickListenner() {
                                        @Override
                                        public void qiangdan(int order_id) {
                                            mQiangdanPopup.dismiss();
                                            // Saved before the request so success() can open this
                                            // order's detail screen.
                                            orderId = order_id;
                                            presenter.qiangdan(rootView, orderId);
                                        }
                                    });
                                }
                            } else {
                                ToolsUtils.showToastFailure(HomeKuaiCheActivity.this.getContext(), "请先出车，再进行抢单");
                            }
                        }
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Only type 2 order events refresh the list. Other types are ignored here.
        if (event.getType() == 2) {
            ToolsUtils.print("MyMessageReceiver", "广播刷新快车订单列表");
            requestDataRefresh();
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Type 1 forces the off-duty state locally without a server call: fr goes to 0, the online
        // clock stops and the off-duty control is hidden.
        if (eventBean.type == 1) {
            fr = 0;
            stopTimer();
            llShouche.setVisibility(View.GONE);
            tvShouchuche.setText("出车");
            tvTingdanStatus.setText("收车中");
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);
        // Privacy consent is set before the location helper and the map are created, because the
        // AMap SDK checks it before those objects work.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);
        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation();// 开始定位
        // TextureMapView must get onCreate with the saved state before getMap is called. The later
        // onResume, onPause and onDestroy calls keep the map in step with the activity.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setOnCameraChangeListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        // 关闭地图的缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        // 关闭地图的定位图标
        uiSettings.setMyLocationButtonEnabled(false);
        // 显示比例尺
        uiSettings.setScaleControlsEnabled(true);
        // 禁用地图旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        // The built-in location layer is off. The camera is moved by hand from
        // onCallLocationSuccess instead.
        aMap.setMyLocationEnabled(false);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {//可以设置地图缩放级别或者视角变化

        if (null != cameraPosition) {
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + " 经度：" + cameraPosition.target.longitude);
            // Only a zoom change re-centres the map. For example, a pinch from 17 to 15 stores 15
            // and animates to the target at 15. When that animation ends, the zoom already equals
            // 15, so no second move follows and the callbacks do not loop. A plain pan leaves the
            // zoom as it is and is not re-centred.
            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }
    }

    /**
     * 根据动画方式移动到指定位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void moveMapCamera(double latitude, double longitude) {
        // Skipped when the map has not been created yet, for example if a location fix arrives
        // before initThings has finished.
        if (null != aMap) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        }
    }

    TileOverlay heatOverlay;

    /**
     * Rebuilds the heat layer from indexData.red_list. It replaces the previous layer, so only one
     * heat overlay is on the map at a time.
     */
    public void makeHotArea() {
        List<LatLng> list = new ArrayList<>();
        //包含纬度lat，经度lng
        for (KuaicheIndexReBean g : indexData.red_list) {
            // Skips points with an empty latitude, a latitude of "0", or a latitude equal to its
            // longitude. For example, lat "30.5" with lng "30.5" is dropped, while lat "30.5" with
            // lng "114.3" is kept.
            if (!StringUtil.isEmpty(g.lat) && !"0".equals(g.lat) && !g.lat.equals(g.lng)) {
                list.add(new LatLng(Double.valueOf(g.lat), Double.valueOf(g.lng)));
            }
        }

        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        // 构造热力图对象
        HeatmapTileProvider heatmapTileProvider;
        // Any exception from setting the data, radius 25 or the default gradient is only printed.
        // build() still runs with whatever the builder holds.
        try {
            builder.data(list)
                    .radius(25)
                    .gradient(HeatMapLayerOptions.DEFAULT_GRADIENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        heatmapTileProvider = builder.build();
        // 构造热力图对象
        TileOverlayOptions mHeatmap = new TileOverlayOptions();
        mHeatmap.tileProvider(heatmapTileProvider);
        // The old overlay is removed before the new one is added, so repeated index updates do not
        // stack heat layers.
        if (heatOverlay != null) {
            heatOverlay.remove();
        }
        heatOverlay = aMap.addTileOverlay(mHeatmap);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected HomeKuaiAdapter provideAdapter() {
        return new HomeKuaiAdapter();
    }

    /**
     * Returns null, so the toolbar shows no action button.
     */
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kuaiche;
    }

    @Override
    protected String provideTitle() {
        return "快车";
    }

    @Override
    public HomeKuaiPresenter createPresenter() {
        return new HomeKuaiPresenter();
    }

    @Override
    public void addNews(List<KuaicheIndexOrderListBean> newsInfos, int count) {
        // The base class updates the list first. This screen then shows the list when count is
        // above 0 and the map when count is 0.
        super.addNews(newsInfos, count);
        if (count == 0) {
            swipeRefreshWidget.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshWidget.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void model(KuaicheIndexBean kuaicheIndexBean) {
        // Stored first because makeHotArea, called at the end of this method, reads it.
        this.indexData = kuaicheIndexBean;
        DecimalFormat df = new DecimalFormat("#.00");
        double fan = 0.00;
        //四舍五入小数点后两位
        if (!StringUtil.isEmpty(kuaicheIndexBean.one.orders_total) && !"0".equals(kuaicheIndexBean.one.orders_total)) {
            fan = Double.valueOf(kuaicheIndexBean.one.orders_total);
            fan = Math.round(fan * 100) / 100.0;
        }
        tvJinriLiushui.setText(fan + "");
        tvJinriJiedan.setText(kuaicheIndexBean.one.count + "");
        // These four values must be set before getDriverinfo, because an on-duty reply calls
        // startTimer, which builds count from them.
        day = kuaicheIndexBean.one.time_long.day;
        hour = kuaicheIndexBean.one.time_long.hour;
        min = kuaicheIndexBean.one.time_long.min;
        sec = kuaicheIndexBean.one.time_long.sec;
        //计算总共在线时间
        shichang = "";
        if (day > 0) {
            shichang = (shichang + day + "天");
        }
        if (hour > 0) {
            shichang = (shichang + hour + "小时");
        }
        if (min > 0) {
            shichang = (shichang + min + "分钟");
        }
        // Requests the driver's duty state from the server. The reply sets fr and either shows
        // shichang or starts the live clock.
        getDriverinfo();
        makeHotArea();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this layout after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 页面按钮点击处理
     */
    @OnClick({R.id.iv_col, R.id.ll_shouche, R.id.tv_qiehuan, R.id.ll_tingdan, R.id.iv_qr_code, R.id.touxiang, R.id.ll_moshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                startActivity(TongzhiActivity.class);
                break;
            case R.id.iv_qr_code:
                // Opens the web page screen with flag 4 as its only extra.
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("flag", 4));
                break;
            case R.id.touxiang:
                // Refreshes the list before opening the side drawer.
                requestDataRefresh();
                MineDrawerPopupView.startMineDrawerPopupView(HomeKuaiCheActivity.this.getContext(), "2");
                break;
            case R.id.tv_qiehuan:
                try {
                    // Switching identity is allowed only when a car type is stored. Otherwise a
                    // toast says the driver is not yet certified. Any exception is swallowed.
                    if (!StringUtil.isEmpty(BaseApp.getModel().getCar_type())) {
                        startActivity(new Intent(HomeKuaiCheActivity.this.getContext(), LoginSelectIdentityActivity.class));
                    } else {
                        ToolsUtils.toast(HomeKuaiCheActivity.this.getContext(), "还没有认证司机");
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.ll_shouche:
                // Off duty: uses the same token check and logout as order grabbing. With a
                // matching token and fr 1, fr is set to 0 before the request, and shouche()
                // updates the UI if the server agrees. If fr is already 0, nothing happens.
                getToken(new ToolBarActivity.TokenCallBack() {
                    @Override
                    public void callBack(TokenBean tokenBean) {
                        if (!tokenBean.token.equals(BaseApp.getModel().getToken())) {
                            if (UserUtil.getUser() != null) {
                                ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                try {
                                    pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                                        @Override
                                        public void onSuccess(String response) {
                                            Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + response);
                                        }

                                        @Override
                                        public void onFailed(String errorCode, String errorMessage) {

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
                        } else {
                            if (fr == 1) {
                                fr = 0;
                                presenter.shouChucar(rootView, fr);
                            }
                        }
                    }
                });
                break;
            case R.id.ll_tingdan:
                // On duty: with a matching token and fr 0, fr is set to 1 and the request is sent,
                // and chuche() updates the UI on success. If the driver is already listening, the
                // request is skipped and the app only speaks the listening status.
                getToken(new ToolBarActivity.TokenCallBack() {
                    @Override
                    public void callBack(TokenBean tokenBean) {
                        if (!tokenBean.token.equals(BaseApp.getModel().getToken())) {
                            if (UserUtil.getUser() != null) {
                                ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                try {
                                    pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                                        @Override
                                        public void onSuccess(String response) {
                                            Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + response);
                                        }

                                        @Override
                                        public void onFailed(String errorCode, String errorMessage) {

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
                        } else {
                            if (fr == 0) {
                                fr = 1;
                                presenter.shouChucar(rootView, fr);
                            } else {
                                TTSXFUtil.getInstance().speak("听单中");
                            }
                        }
                    }
                });
                break;
            case R.id.ll_moshi:
                // Request code 100 ties this launch to the check in onActivityResult.
                startActivityForResult(TingdanmoshiActivity.class, 100);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 for request 100, from the listening-mode screen, refreshes the
        // list. Other results, including a cancel, are ignored.
        if (resultCode == 200) {
            if (requestCode == 100) {
                requestDataRefresh();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the map and stops location updates while the screen is hidden. onResume restarts
        // both.
        mapView.onPause();
        //停止定位
        if (null != locationHelper) {
            locationHelper.stopMapLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the five-second polling chain. Without this the main-thread handler would keep
        // calling requestDataRefresh on a destroyed activity.
        mLunHandler.removeCallbacks(mTimeCounterRunnable);
        // Cancels the Timer thread so no more clock updates are posted after the views are gone.
        stopTimer();
        mapView.onDestroy();
        if (mHomeKuaiCheActivity == this) {
            mHomeKuaiCheActivity = null;
        }
        //停止定位
        if (null != locationHelper) {
            locationHelper.stopMapLocation();
        }
    }

    // 每5秒轮询刷新一次订单列表
    private Runnable mTimeCounterRunnable = new Runnable() {
        public void run() {
            // Reposts itself before refreshing, so the chain continues on each run until onDestroy
            // removes the callback.
            mLunHandler.postDelayed(this, 5000L);
            requestDataRefresh();
        }
    };

    public void getDriverinfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("driverId", BaseApp.getModel().getDriverId());
        params.put("car_type", BaseApp.getModel().getCar_type());
        // Sends the stored driver id and car type. The reply's fr field decides which duty UI is
        // shown.
        HttpUtils.driverXiang(new SubscriberRes<DriverDetailBean>(rootView) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DriverDetailBean driverDetailBean) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // If fr is not numeric, Integer.valueOf throws before the assignment,
                            // so fr keeps its old value and the catch skips the UI update. A value
                            // other than 0 or 1 is stored but changes no views.
                            fr = Integer.valueOf(driverDetailBean.fr);
                            if (fr == 0) {
                                // Off duty: shows the static online time from model(), without
                                // seconds, since no clock is running.
                                tvZaixianShichang.setText(shichang);
                                llShouche.setVisibility(View.GONE);
                                tvTingdanStatus.setText("出车");
                                llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.chuche));
                            } else if (fr == 1) {
                                // On duty: starts the live clock, which then replaces the online
                                // time text every tick.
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
        }, HttpUtils.getMap(params));
    }

    /**
     * Runs after a successful grab. It announces the result by voice, refreshes the list and opens
     * the detail screen for the orderId saved from the popup.
     */
    @Override
    public void success() {
        TTSXFUtil.getInstance().speak("抢单成功");
        requestDataRefresh();
        startActivity(new Intent(getContext(), KuaiCheDingDanDetailActivity.class).putExtra("orderId", orderId + ""));
    }

    /**
     * Runs after a successful off-duty request. It stops the clock and shows the go-on-duty
     * button. fr was already set to 0 before the request was sent.
     */
    @Override
    public void shouche() {
        TTSXFUtil.getInstance().speak("收车成功");
        stopTimer();
        llShouche.setVisibility(View.GONE);
        tvTingdanStatus.setText("出车");
        llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.chuche));
    }

    /**
     * Runs after a successful on-duty request. It starts the clock and shows the listening state
     * and the off-duty control.
     */
    @Override
    public void chuche() {
        TTSXFUtil.getInstance().speak("出车成功");
        startTimer();
        llShouche.setVisibility(View.VISIBLE);
        tvTingdanStatus.setText("听单中");
        llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.home_btn));
    }

    /**
     * Returns at once if a task is already scheduled, so repeated on-duty replies never start a
     * second clock or reset count.
     */
    public void startTimer() {
        if (timerTask != null) {
            return;
        }
        if (timer == null) {
            // Seeds count from the last index data only when a new Timer is made. For example, 0
            // days, 1 hour, 2 minutes and 3 seconds gives 3600 + 120 + 3 = 3723 seconds.
            count = day * 24 * 3600 + hour * 3600 + min * 60 + sec;
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {

                    // Runs on the Timer thread. updateView moves the text change onto the UI
                    // thread, and count is changed only on this thread while the clock runs.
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
            // The first tick comes after 1 s and later ticks follow every 1 s. A task can be
            // scheduled only once, so a running clock is left as it is; stopTimer clears it for the
            // next start.
            timer.schedule(timerTask, 1000, 1000);

        }

    }

    /**
     * Cancels and clears both the Timer and its task, so the next startTimer builds new ones and
     * seeds count again from day, hour, min and sec.
     */
    public void stopTimer() {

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
     * Called from the Timer thread. The TextView is updated inside runOnUiThread because views can
     * only be changed on the main thread.
     */
    public void updateView(final int count) {
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                ToolsUtils.print("时间", TimeJishi.getTime(count));
                // TimeJishi turns the second count into the display text. The log line above uses
                // its other format.
                tvZaixianShichang.setText(TimeJishi.getTimeTwo(count));
            }
        });
    }

    @Override
    public void onCallLocationSuccess(AMapLocation amapLocation) {
        // 定位成功回调信息，设置相关消息
        //存个定位城市
        Const.cityName = amapLocation.getCity();
        currentLat = amapLocation.getLatitude();// 获取纬度
        currentlng = amapLocation.getLongitude();// 获取经度
        // Re-centres the map on every fix at the current zoom, then passes the position to
        // updateLatlng.
        moveMapCamera(currentLat, currentlng);
        updateLatlng(currentLat, currentlng);
    }
}
