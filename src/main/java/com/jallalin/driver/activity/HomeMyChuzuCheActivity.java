/*
 * Runs a taxi driver's home screen: a list of grab-able orders refreshed every five seconds, a map
 * with an order heat layer shown when the list is empty, today's totals, and an on/off-duty switch
 * with an online-time clock. The presenter delivers the list through addNews and the day summary
 * through model(). model() fills the totals and a duration text, then calls getDriverinfo, which
 * reads the duty flag fr from the server and either starts the clock or shows the static duration,
 * and then makeHotArea. Grab, start and stop taps first fetch a token through getToken. A token
 * that differs from the stored one triggers a logout to the login screen. EventBus events can
 * trigger a refresh or force the off-duty display.
 */
package com.jallalin.driver.activity;

import android.Manifest;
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
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.HomeMyChuzucheAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.MySwipeRefreshActivity;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.ChuzucheIndexBean;
import com.jallalin.driver.beans.ChuzucheIndexOrderListBean;
import com.jallalin.driver.beans.ChuzucheReBean;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.beans.EventBean;
import com.jallalin.driver.beans.OrderEvent;
import com.jallalin.driver.beans.TokenBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.HomeMyChuzuChePresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TTSXFUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.TimeJishi;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.view.HomeChuzucheView;
import com.jallalin.driver.widget.QiangdanChuzuchePopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMyChuzuCheActivity extends MySwipeRefreshActivity<HomeMyChuzuChePresenter, HomeMyChuzucheAdapter, ChuzucheIndexOrderListBean>
        implements HomeChuzucheView<ChuzucheIndexOrderListBean, ChuzucheIndexBean>,
        LocationCallBack, AMap.OnCameraChangeListener {
    /**
     * Static handle to the live instance. It is set in initAllMembersView and cleared in onDestroy
     * only while it still points at this instance. The logout paths here and in other home screens
     * use it to finish this screen when Const.chexing is 0.
     */
    public static HomeMyChuzuCheActivity mHomeMyChuzuCheActivity;
    AMap aMap;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Latest location fix from onCallLocationSuccess, used to centre the camera and passed to
     * updateLatlng.
     */
    double currentLat;
    double currentlng;
    /**
     * Online duration parts copied from the server summary in model(). startTimer folds them into
     * seconds, and only when it creates a new Timer.
     */
    int day, hour, min, sec;
    ImmersionBar immersionBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.lin_tingdan)
    LinearLayout linTingdan;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_shouche)
    XUILinearLayout llShouche;
    @BindView(R.id.ll_tingdan)
    XUIAlphaLinearLayout llTingdan;
    MapLocationHelper locationHelper;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    /**
     * Summary from the last model() call. makeHotArea reads red_list from it, so it must not run
     * before model() has assigned this.
     */
    ChuzucheIndexBean orderData;
    /**
     * Order id confirmed in the grab popup. success() passes it to the order detail screen after
     * the grab request succeeds.
     */
    int orderId;
    CloudPushService pushService;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    /**
     * Timer and timerTask are both null while the clock is stopped. stopTimer resets both, which
     * lets the next startTimer seed count again.
     */
    Timer timer;
    TimerTask timerTask;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_chushouche)
    TextView tvChushouche;
    @BindView(R.id.tv_chushouche_state)
    TextView tvChushoucheState;
    @BindView(R.id.tv_zaixian_shichang)
    TextView tvZaixianShichang;
    @BindView(R.id.touxiang)
    ImageView touxiang;
    /**
     * Zoom level used by every moveMapCamera call. onCameraChangeFinish replaces it when the user
     * changes the zoom.
     */
    float zoom = 17;
    /**
     * Duty flag: 0 shows the start button text "出车", and 1 shows the listening state "听单中".
     * getDriverinfo loads it from the server, and the start and stop taps flip it before calling
     * the presenter. EventBean type 2 forces it to 0. Grabbing an order requires 1.
     */
    int fr = 0;
    @BindView(R.id.tv_jinri_jiedan)
    TextView tvJinriJiedan;
    @BindView(R.id.tv_jinri_liushui)
    TextView tvJinriLiushui;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Seconds shown by the running clock. It is seeded in startTimer and incremented once per
     * TimerTask run.
     */
    int count = 0;
    /**
     * Duration text built in model() and shown while off duty. For example, day 0, hour 2, min 5
     * gives "2小时5分钟". Seconds never appear, and all-zero parts give an empty string.
     */
    String shichang = "";


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chuzuche;
    }

    @Override
    protected String provideTitle() {
        return "出租车";
    }

    /**
     * Location updates stop while the screen is paused, and onResume restarts them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (null != locationHelper) {
            locationHelper.stopMapLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // The polling runnable reposts itself forever, so its pending callback is removed here.
        // The static handle is cleared only if no newer instance has replaced it.
        mapView.onDestroy();
        mLunHandler.removeCallbacks(mTimeCounterRunnable);
        stopTimer();
        if (mHomeMyChuzuCheActivity == this) {
            mHomeMyChuzuCheActivity = null;
        }
        super.onDestroy();

        if (null != locationHelper) {
            locationHelper.stopMapLocation();
        }
    }

    /**
     * Per-instance flag, so the permission dialog is requested at most once for each activity
     * instance.
     */
    boolean locationPermissionAsked;

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        // Any exception from restarting location is swallowed, and the rest of onResume still
        // runs.
        try {
            if (null != locationHelper) {
                locationHelper.reStartMapLocation();
            }
        } catch (Exception e) {

        }
        // The head image is reloaded from the stored model on every resume.
        TextUtil.getImagePath(getContext(), BaseApp.getModel().getImage_head(), touxiang, 1);
        // Fine location is requested on the first resume with retry enabled. Both callbacks are
        // empty, so a denial only means no location fixes arrive.
        if (locationPermissionAsked) {
            return;
        }
        locationPermissionAsked = true;
        PermissionCompat.create(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .retry(true).callBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {
            }

            @Override
            public void onDenied(String name, boolean isAlways) {
            }
        }).build().request();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Push service handle, used only to remove the driver alias on a forced logout.
        pushService = PushServiceFactory.getCloudPushService();
        mHomeMyChuzuCheActivity = this;


        // The isRegistered check stops a second initAllMembersView call from registering twice,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }


        if (null == immersionBar) {
            immersionBar = ImmersionBar.with(this);


        }
        immersionBar.barColor(R.color.color_blue)
                .statusBarDarkFont(false)
                .init();


        // Calling run() directly gives an immediate refresh and schedules the next one five
        // seconds later. From then on the runnable keeps rescheduling itself.
        mTimeCounterRunnable.run();
        adapter.setMyOnClickListener(new HomeMyChuzucheAdapter.MyOnClickListener() {
            @Override
            public void qiangdan(int position) {
                // The tapped order is captured before the asynchronous token request, so the popup
                // shows this row even if the list refreshes meanwhile.
                final ChuzucheIndexOrderListBean orderlist = adapter.getData().get(position);

                getToken(new ToolBarActivity.TokenCallBack() {
                    @Override
                    public void callBack(TokenBean data) {
                        // A matching token means this device still owns the session. Only then are
                        // the duty and cancellation checks applied.
                        if (data.token.equals(BaseApp.getModel().getToken())) {
                            if (fr == 1) {
                                // State 9 is treated as a cancelled order. The driver gets a
                                // toast, and the list is refreshed to drop the order instead of
                                // opening the popup.
                                if (orderlist.state == 9) {
                                    ToolsUtils.showToastFailure(getContext(), "订单已经取消");
                                    requestDataRefresh();
                                    return;
                                } else {
                                    QiangdanChuzuchePopup mQiangdanChuzuchePopup = new QiangdanChuzuchePopup(getContext(), orderlist);
                                    new XPopup.Builder(getContext())
                                            .dismissOnTouchOutside(true)
                                            .asCustom(mQiangdanChuzuchePopup)
                                            .show();
                                    mQiangdanChuzuchePopup.setMyOnClickListenner(new QiangdanChuzuchePopup.MyOnClickListenner() {
                                        @Override
                                        public void qiangdan(int order_Id) {
                                            mQiangdanChuzuchePopup.dismiss();
                                            // The id is stored before the request because
                                            // success() needs it to open the detail screen.
                                            orderId = order_Id;
                                            presenter.qiangdan(rootView, orderId);
                                        }
                                    });
                                }


                            } else {
                                ToolsUtils.showToastFailure(getContext(), "请先出车，再进行抢单");
                            }
                        } else {
                            // The logout runs only when a user is still stored locally. It removes
                            // the "driver_<id>" push alias, clears user info, finishes the
                            // identity selection screen and the home screen picked by
                            // Const.chexing, clears the task, and opens login. An exception at any
                            // step is swallowed and skips the remaining steps.
                            if (UserUtil.getUser() != null) {
                                ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                try {
                                    pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                                        @Override
                                        public void onSuccess(final String s) {
                                            Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + s);
                                        }

                                        @Override
                                        public void onFailed(String s, String s1) {

                                        }
                                    });
                                    UserUtil.removeUserInfo();
                                    if (null != LoginSelectIdentityActivity.mLoginSelectIdentityActivity) {
                                        LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();
                                    }
                                    // Const.chexing 0 maps to this activity, and 1 to 6 map to the
                                    // other home screens. Any other value maps to the
                                    // not-authenticated home screen.
                                    if (Const.chexing == 0) {
                                        if (null != HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity) {
                                            HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity.finishActivity();
                                        }

                                    } else if (Const.chexing == 1) {
                                        if (null != HomeKuaiCheActivity.mHomeKuaiCheActivity) {
                                            HomeKuaiCheActivity.mHomeKuaiCheActivity.finishActivity();
                                        }

                                    } else if (Const.chexing == 2) {
                                        if (null != HomeChengJiActivity.mHomeChengJiActivity) {
                                            HomeChengJiActivity.mHomeChengJiActivity.finishActivity();
                                        }

                                    } else if (Const.chexing == 3) {
                                        if (null != HomeChengXiangActivity.mHomeChengXiangActivity) {
                                            HomeChengXiangActivity.mHomeChengXiangActivity.finishActivity();
                                        }

                                    } else if (Const.chexing == 4) {
                                        if (null != HomeHuoyunActivity.mHomeHuoYunActivity) {
                                            HomeHuoyunActivity.mHomeHuoYunActivity.finishActivity();
                                        }

                                    } else if (Const.chexing == 5) {
                                        if (null != HomeDaiJiaActivity.mHomeDaiJiaActivity) {
                                            HomeDaiJiaActivity.mHomeDaiJiaActivity.finishActivity();
                                        }

                                    } else if (Const.chexing == 6) {
                                        if (null != HomeChuZuCheActivity.mHomeChuZuCheActivity) {
                                            HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                                        }

                                    } else {
                                        if (null != HomeNotAutenticationActivity.mHomeNotAutenticationActivity) {
                                            HomeNotAutenticationActivity.mHomeNotAutenticationActivity.finishActivity();
                                        }

                                    }


                                    // finishAffinity closes every activity in this task before the
                                    // login screen starts.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent orderEvent) {
        // Only type 1 (a pushed order change) triggers a refresh. Other types are ignored here.
        if (orderEvent.getType() == 1) {
            ToolsUtils.print("MyMessageReceiver", "广播刷新出租车订单列表");
            requestDataRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Type 2 forces the off-duty state locally without a server call and stops the clock.
        if (event.type == 2) {
            fr = 0;
            stopTimer();
            // Unlike shouche(), this path leaves the visibility of the stop button and the duty
            // button background as they were.
            tvChushouche.setText("出车");
            tvChushoucheState.setText("收车中");
        }

    }

    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);

        /*****************地图相关代码 开始****************************/
        locationHelper = new MapLocationHelper(getContext(), this);
        // Location starts before the map exists, which is why moveMapCamera checks aMap for null
        // before animating.
        locationHelper.startMapLocation();
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);
        final UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false); // 是否显示缩放按钮
        uiSettings.setMyLocationButtonEnabled(false); // 是否显示默认的定位按钮
        // Zoom and locate buttons and rotation are turned off, and only the scale bar is shown.
        // Camera moves come from location fixes and zoom changes only.
        uiSettings.setScaleControlsEnabled(true); // 是否显示比例尺控件
        uiSettings.setRotateGesturesEnabled(false);
        // The built-in my-location layer stays off. Fixes are used only to centre the camera and
        // for updateLatlng.
        aMap.setMyLocationEnabled(false); // 是否可触发定位并显示定位层
        /*****************地图相关代码 结束****************************/


    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected HomeMyChuzucheAdapter provideAdapter() {
        return new HomeMyChuzucheAdapter();
    }

    @Override
    public HomeMyChuzuChePresenter createPresenter() {
        return new HomeMyChuzuChePresenter();
    }

    @Override
    public void addNews(List<ChuzucheIndexOrderListBean> loadData, int recordcount) {
        // The base class handles the list data. This override only swaps between list and map: a
        // record count of 0 hides the list and shows the map with its heat layer.
        super.addNews(loadData, recordcount);

        if (recordcount == 0) {
            swipeRefreshWidget.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshWidget.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCallLocationSuccess(AMapLocation aMapLocation) {
        ToolsUtils.print("快车首页定位", new Gson().toJson(aMapLocation));
        // The city name goes into the global Const.cityName, where other code can read the latest
        // city.
        Const.cityName = aMapLocation.getCity();
        currentLat = aMapLocation.getLatitude();
        currentlng = aMapLocation.getLongitude();
        moveMapCamera(currentLat, currentlng);

        // Coordinates are passed on to the inherited updateLatlng after the camera move.
        updateLatlng(currentLat, currentlng);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (null != cameraPosition) {
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + " 经度：" + cameraPosition.target.longitude);
            // The handler reacts only to a zoom change, and re-centres at the camera target using
            // the new zoom. The animation it starts ends at the same zoom, so the next finish
            // callback does nothing, which prevents a feedback loop.
            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }
    }


    /**
     * 地图移动到指定位置
     *
     * @param latitude
     * @param longitude
     */
    private void moveMapCamera(double latitude, double longitude) {
        if (null != aMap) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        }
    }

    TileOverlay heatOverlay;

    /**
     * Builds a heat layer from orderData.red_list, so model() must have set orderData first.
     * Points with an empty latitude, a latitude of "0", or a latitude equal to the longitude are
     * dropped. Each call replaces the tile overlay that the previous call added.
     */
    public void makeHotArea() {
        List<LatLng> latLngs = new ArrayList<>();
        for (ChuzucheReBean info : orderData.red_list) {
            // Example: lat "0" is dropped, and lat "30.5" with lng "30.5" is dropped. These
            // strings are parsed outside the try below, so a non-numeric lat or lng throws out of
            // makeHotArea.
            if (!StringUtil.isEmpty(info.lat) && !"0".equals(info.lat) && !info.lat.equals(info.lng)) {
                latLngs.add(new LatLng(Double.valueOf(info.lat), Double.valueOf(info.lng)));
            }

        }
        //构建热力图 HeatmapTileProvider
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        // The try covers only the builder setup with radius 25 and the default gradient. If it
        // throws, build() still runs on whatever the builder holds.
        try {
            builder.data(latLngs)
                    .radius(25)
                    .gradient(HeatMapLayerOptions.DEFAULT_GRADIENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
        HeatmapTileProvider heatmapTileProvider = builder.build();
        //构建热力图层 HeatmapTileOverlay
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        tileOverlayOptions.tileProvider(heatmapTileProvider);

        // Removing the previous overlay keeps a single heat layer. Without it, every model() call
        // would stack another layer on the map.
        if (heatOverlay != null) {
            heatOverlay.remove();
        }
        heatOverlay = aMap.addTileOverlay(tileOverlayOptions);
    }


    @Override
    public void model(ChuzucheIndexBean bean) {
        // orderData must be assigned before makeHotArea runs at the end of this method.
        orderData = bean;
        String amount = "0.00";
        // An empty or "0" total stays "0.00". Any other value is parsed and formatted by
        // ToolsUtils.getDoubleVlaue.
        if (!StringUtil.isEmpty(bean.one.orders_total) && !"0".equals(bean.one.orders_total)) {
            amount = ToolsUtils.getDoubleVlaue(Double.valueOf(bean.one.orders_total));
        }
        TextUtil.setText(tvJinriLiushui, amount + "");
        tvJinriJiedan.setText(bean.one.count + "");
        day = bean.one.time_long.day;
        hour = bean.one.time_long.hour;
        min = bean.one.time_long.min;
        sec = bean.one.time_long.sec;
        // The text is reset so that repeated model() calls rebuild it instead of appending to the
        // previous text.
        shichang = "";
        if (day > 0) {
            shichang = day + "天";

        }
        if (hour > 0) {
            shichang = shichang + hour + "小时";

        }
        if (min > 0) {
            shichang = shichang + min + "分钟";

        }
        // getDriverinfo runs on every summary, so the server's duty flag overrides the value set
        // optimistically by the start and stop taps.
        getDriverinfo();
        makeHotArea();

    }

    public void startTimer() {
        // An existing task means the clock is already running, so repeated calls from chuche() and
        // getDriverinfo() neither restart it nor reset count.
        if (null != timerTask) {
            return;
        }
        if (null == timer) {
            // Example: day 0, hour 1, min 2, sec 3 gives 3723 seconds. The seed happens only when
            // a fresh Timer is created, that is, the first time or after stopTimer.
            count = day * 24 * 3600 + hour * 3600 + min * 60 + sec;
            timer = new Timer();
        }
        if (null == timerTask) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    //更新UI线程上控件
                    updateView(count);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }
                    count++;//每隔一秒，计时器++
                }
            };
        }
        // This uses fixed-delay scheduling with a one-second period, measured from the start of
        // each run. Because each run already spends about a second sleeping, the next run follows
        // almost at once, and ticks stay roughly one second apart.
        if (null != timer && null != timerTask)
            timer.schedule(timerTask, 1000, 1000);

    }

    /**
     * 关闭计数器
     */
    public void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 更新界面上的计时器
     *
     * @param count 传递进来的秒数
     */
    public void updateView(final int count) {

        // TimerTask runs on the Timer's background thread, so the text view is updated through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.print("时间", TimeJishi.getTime(count));
                tvZaixianShichang.setText( TimeJishi.getTimeTwo(count));
            }
        });

    }

    @Override
    public void success() {
        // This is the presenter's callback after a grab succeeds. It refreshes the list and opens
        // the order detail screen, passing the stored orderId as a String extra "orderId".
        TTSXFUtil.getInstance().speak("抢单成功");
        requestDataRefresh();
        startActivity(new Intent(getContext(), ChuZuCheDingDanDetailActivity.class).putExtra("orderId", orderId + ""));
    }


    /**
     * This is the presenter's callback after the stop request succeeds, with fr already set to 0
     * by the tap. The clock stops, and the online-time text keeps its last value.
     */
    @Override
    public void shouche() {
        TTSXFUtil.getInstance().speak("收车成功");
        stopTimer();
        tvChushoucheState.setText("出车");
        llShouche.setVisibility(View.GONE);
        llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.chuche));
    }

    /**
     * This is the presenter's callback after the start request succeeds. startTimer does nothing
     * if the clock is already running.
     */
    @Override
    public void chuche() {
        TTSXFUtil.getInstance().speak("出车成功");
        startTimer();
        llShouche.setVisibility(View.VISIBLE);
        tvChushoucheState.setText("听单中");
        llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.home_btn));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate. It connects the @BindView fields and the @OnClick
        // handler below.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_qr_code, R.id.iv_col, R.id.tv_qiehuan, R.id.ll_shouche, R.id.ll_tingdan, R.id.touxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code:
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("flag", 4));
                break;
            case R.id.iv_col:
                startActivity(TongzhiActivity.class);
                break;
            case R.id.tv_qiehuan:
                try {
                    // The switch-identity screen opens only when a car type is stored. Any
                    // exception while reading the model is swallowed, so the tap does nothing.
                    if (!StringUtil.isEmpty(BaseApp.getModel().getCar_type())) {
                        startActivity(new Intent(getContext(), LoginSelectIdentityActivity.class));
                    } else {
                        ToolsUtils.toast(getContext(), "还没有认证司机");
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.ll_shouche:
                getToken(new ToolBarActivity.TokenCallBack() {
                    @Override
                    public void callBack(TokenBean data) {
                        // An empty token makes the tap do nothing. A matching token with fr 1
                        // flips fr to 0 before the request, and shouche() reports success. With fr
                        // already 0, the tap is ignored.
                        if (!StringUtil.isEmpty(data.token)) {
                            if (data.token.equals(BaseApp.getModel().getToken())) {
                                if (fr == 1) {
                                    fr = 0;
                                    presenter.shouChucar(rootView, fr);
                                }

                            } else {
                                if (UserUtil.getUser() != null) {
                                    ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                    try {
                                        pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                                            @Override
                                            public void onSuccess(final String s) {
                                                Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + s);
                                            }

                                            @Override
                                            public void onFailed(String s, String s1) {

                                            }
                                        });
                                        UserUtil.removeUserInfo();
                                        if (null != LoginSelectIdentityActivity.mLoginSelectIdentityActivity) {
                                            LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();
                                        }
                                        if (Const.chexing == 0) {
                                            if (null != HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity) {
                                                HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 1) {
                                            if (null != HomeKuaiCheActivity.mHomeKuaiCheActivity) {
                                                HomeKuaiCheActivity.mHomeKuaiCheActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 2) {
                                            if (null != HomeChengJiActivity.mHomeChengJiActivity) {
                                                HomeChengJiActivity.mHomeChengJiActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 3) {
                                            if (null != HomeChengXiangActivity.mHomeChengXiangActivity) {
                                                HomeChengXiangActivity.mHomeChengXiangActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 4) {
                                            if (null != HomeHuoyunActivity.mHomeHuoYunActivity) {
                                                HomeHuoyunActivity.mHomeHuoYunActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 5) {
                                            if (null != HomeDaiJiaActivity.mHomeDaiJiaActivity) {
                                                HomeDaiJiaActivity.mHomeDaiJiaActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 6) {
                                            if (null != HomeChuZuCheActivity.mHomeChuZuCheActivity) {
                                                HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                                            }

                                        } else {
                                            if (null != HomeNotAutenticationActivity.mHomeNotAutenticationActivity) {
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
                    }
                });
                break;
            case R.id.ll_tingdan:
                getToken(new ToolBarActivity.TokenCallBack() {
                    @Override
                    public void callBack(TokenBean data) {
                        if (!StringUtil.isEmpty(data.token)) {
                            if (data.token.equals(BaseApp.getModel().getToken())) {
                                // Off duty: fr becomes 1 before the request, and chuche() reports
                                // success. Already listening: the tap only speaks "听单中" and sends
                                // no request.
                                if (fr == 0) {
                                    fr = 1;
                                    presenter.shouChucar(rootView, fr);
                                } else {
                                    TTSXFUtil.getInstance().speak("听单中");
                                }

                            } else {
                                if (UserUtil.getUser() != null) {
                                    ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");
                                    try {
                                        pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                                            @Override
                                            public void onSuccess(final String s) {
                                                Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + s);
                                            }

                                            @Override
                                            public void onFailed(String s, String s1) {

                                            }
                                        });
                                        UserUtil.removeUserInfo();
                                        if (null != LoginSelectIdentityActivity.mLoginSelectIdentityActivity) {
                                            LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();
                                        }
                                        if (Const.chexing == 0) {
                                            if (null != HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity) {
                                                HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 1) {
                                            if (null != HomeKuaiCheActivity.mHomeKuaiCheActivity) {
                                                HomeKuaiCheActivity.mHomeKuaiCheActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 2) {
                                            if (null != HomeChengJiActivity.mHomeChengJiActivity) {
                                                HomeChengJiActivity.mHomeChengJiActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 3) {
                                            if (null != HomeChengXiangActivity.mHomeChengXiangActivity) {
                                                HomeChengXiangActivity.mHomeChengXiangActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 4) {
                                            if (null != HomeHuoyunActivity.mHomeHuoYunActivity) {
                                                HomeHuoyunActivity.mHomeHuoYunActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 5) {
                                            if (null != HomeDaiJiaActivity.mHomeDaiJiaActivity) {
                                                HomeDaiJiaActivity.mHomeDaiJiaActivity.finishActivity();
                                            }

                                        } else if (Const.chexing == 6) {
                                            if (null != HomeChuZuCheActivity.mHomeChuZuCheActivity) {
                                                HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                                            }

                                        } else {
                                            if (null != HomeNotAutenticationActivity.mHomeNotAutenticationActivity) {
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
                    }
                });


                break;
            case R.id.touxiang:
                // The avatar refreshes the list and opens the drawer popup with the argument "1".
                requestDataRefresh();
                MineDrawerPopupView.startMineDrawerPopupView(getContext(), "1");
                break;
        }
    }

    /**
     * The handler is bound to the main looper, so each polling refresh runs on the UI thread.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());
    // 每5秒轮询刷新一次订单列表
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is posted before refreshing, so runs start five seconds apart. Only
            // removeCallbacks in onDestroy ends the loop.
            mLunHandler.postDelayed(this, 5 * 1000);
            requestDataRefresh();
        }
    };

    public void getDriverinfo() {
        Map<String, Object> map = new HashMap<>();
        // The request is built from the stored driver id and car type. The server answers with the
        // driver's current duty flag.
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("car_type", BaseApp.getModel().getCar_type());

        HttpUtils.driverXiang(new SubscriberRes<DriverDetailBean>(rootView) {
            @Override
            public void onSuccess(DriverDetailBean int_id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If fr cannot be parsed, Integer.valueOf throws before the
                            // assignment, so fr keeps its old value and the UI is untouched.
                            // Values other than 0 or 1 are stored but change nothing on screen.
                            fr = Integer.valueOf(int_id.fr);
                            if (fr == 0) {
                                // Off duty: the static duration text from model() is shown instead
                                // of a running clock.
                                tvZaixianShichang.setText(shichang );
                                tvChushoucheState.setText("出车");
                                llShouche.setVisibility(View.GONE);
                                llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.chuche));

                            } else if (fr == 1) {
                                // Listening: the clock starts, or continues if already running,
                                // seeded from the duration parts set in model() just before.
                                startTimer();
                                tvChushoucheState.setText("听单中");
                                llShouche.setVisibility(View.VISIBLE);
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
