/*
 * Runs the freight-mode home screen for a driver: a pull-to-refresh list of open orders that gives
 * way to a map when the list is empty, a heat layer drawn from index data, today's statistics, and
 * a running on-duty clock. A handler runnable that reposts itself calls requestDataRefresh every
 * five seconds. The presenter's index result arrives in model(), which stores it, fills the
 * statistics, redraws the heat layer and then fetches the driver record. That record's fr value (0
 * off duty, 1 on duty) sets the button state and decides whether the Timer-based clock runs.
 * Grabbing an order, the on-duty button and the off-duty button each fetch a token; on a mismatch
 * with the stored token the session is torn down and the login screen opened, and only grabbing
 * and going on duty wait for a match. onDestroy undoes the polling, timer, EventBus, map and
 * location work started in the setup methods.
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
import com.jallalin.driver.presenter.HomeHuoyunPresenter;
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
 * The generic base supplies the presenter, list adapter and refresh list. This class implements
 * the view callbacks the presenter calls (addNews, model, success, chuche, shouche), location
 * callbacks from MapLocationHelper, and camera callbacks from the map.
 */
public class HomeHuoyunActivity extends MySwipeRefreshActivity<HomeHuoyunPresenter, HomeKuaiAdapter, KuaicheIndexOrderListBean> implements HomeKuaicheView<KuaicheIndexOrderListBean, KuaicheIndexBean>, LocationCallBack, AMap.OnCameraChangeListener {


    @BindView(R.id.iv_col)
    ImageView ivCol;

    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;

    @BindView(R.id.tv_zaixian_shichang)
    TextView tvZaixianShichang;
    @BindView(R.id.tv_head)
    TextView tvHead;

    @BindView(R.id.tv_shouchuche)
    TextView tvShouchuche;

    @BindView(R.id.tv_jinri_liushui)
    TextView tvJinriLiushui;
    @BindView(R.id.tv_jinri_jiedan)
    TextView tvJinriJiedan;

    @BindView(R.id.tv_tingdan_status)
    TextView tvTingdanStatus;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.ll_shouche)
    XUILinearLayout llShouche;
    @BindView(R.id.ll_moshi)
    XUILinearLayout llMoshi;
    @BindView(R.id.ll_tingdan)
    XUIAlphaLinearLayout llTingdan;

    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;


    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    ImmersionBar immersionBar;

    /**
     * Shown only when the order list is empty (see addNews), and used as the surface for the heat
     * layer and camera moves.
     */
    @BindView(R.id.map_view)
    TextureMapView mapView;

    @BindView(R.id.map_view1)
    TextureMapView mapView1;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.lin_tingdan)
    LinearLayout linTingdan;
    /**
     * Last fix from onCallLocationSuccess, kept together with currentlng.
     */
    double currentLat;
    double currentlng;
    /**
     * Created and started in initThings and stopped in onDestroy; its successes come back through
     * onCallLocationSuccess.
     */
    MapLocationHelper locationHelper;
    AMap aMap;

    /**
     * Zoom used by every camera move this class makes. It starts at 17 and afterwards follows
     * whatever zoom the user settles on (see onCameraChangeFinish), so recentring on a new fix
     * keeps the user's zoom.
     */
    float zoom = 17;

    /**
     * Set from the popup just before presenter.qiangdan runs, and read later in success() to open
     * that order's detail screen.
     */
    int orderId;

    /**
     * Static handle to the live instance, set in initAllMembersView and cleared in onDestroy only
     * if it still points here. The forced-logout path reads it to finish this screen when
     * Const.chexing is 4.
     */
    public static HomeHuoyunActivity mHomeHuoYunActivity;

    CloudPushService pushService;

    /**
     * Lives only as long as this instance, so a recreated activity asks again on its first resume.
     */
    boolean locationPermissionAsked;

    /**
     * Forwards resume to the map view, which TextureMapView needs to keep rendering, and reloads
     * the avatar each time so a change made on another screen shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        TextUtil.getImagePath(getContext(), BaseApp.getModel().getImage_head(), touxiang, 1);

        // Asks for fine location on the first resume and retries if refused. Both callbacks are
        // empty, so the result changes nothing here.
        if (locationPermissionAsked) {
            return;
        }
        locationPermissionAsked = true;
        PermissionCompat.create(this)
                .permissions("android.permission.ACCESS_FINE_LOCATION")
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {

                    }

                    @Override
                    public void onDenied(String perm, boolean never) {
                    }
                }).build().request();
    }

    /**
     * Forwarded so the map view pauses its rendering together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * One-time setup after the base has built the views. It grabs the push service, publishes the
     * static instance, registers for EventBus, styles the status bar, starts the five-second
     * refresh loop and wires the grab-order button in each list row.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ivQrCode.setVisibility(View.GONE);

        // Kept in a field because every forced-logout path uses it to drop this driver's push
        // alias.
        pushService = PushServiceFactory.getCloudPushService();

        mHomeHuoYunActivity = this;
        // The guard keeps a second setup call from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }

        immersionBar.barColor(R.color.color_blue)
                .statusBarDarkFont(false)
                .init();

        // Calling run() directly refreshes at once and schedules the next run five seconds later.
        // From then on the runnable keeps itself going until onDestroy removes it.
        mTimeCounterRunnable.run();

        // Grabbing an order is a four-step chain: a row click, then a token check, then an on-duty
        // check, then a confirmation popup whose own callback finally sends the request.
        adapter.setMyOnClickListener(new HomeKuaiAdapter.MyOnClickListener() {
            @Override
            public void qiangdan(int position) {
                // The row bean is read before the asynchronous token fetch, so the popup shows the
                // order that was tapped even if a later poll replaces the list.
                final KuaicheIndexOrderListBean bean2 = adapter.getData().get(position);
                getToken(new ToolBarActivity.TokenCallBack() {
                    @Override
                    public void callBack(TokenBean bean) {

                        // A token from the server that differs from the stored one is treated as
                        // the same account being signed in on another device; only a matching
                        // token lets the grab go ahead.
                        if (!bean.token.equals(BaseApp.getModel().getToken())) {
                            // With no stored user there is nothing to sign out, so a mismatch then
                            // does nothing at all.
                            if (UserUtil.getUser() != null) {

                                ToolsUtils.toast(getContext(), "该账号已经在其他设备登录");

                                try {
                                    // The alias has the form "driver_" plus the driver id, so
                                    // pushes meant for this driver stop reaching the device; a
                                    // failure is ignored.
                                    pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                                        @Override
                                        public void onSuccess(String s) {
                                            Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + s);
                                        }

                                        @Override
                                        public void onFailed(String s, String s1) {

                                        }
                                    });
                                    // Clears the stored user before any screen is finished, so
                                    // nothing that starts afterwards still sees the old account.
                                    UserUtil.removeUserInfo();

                                    if (LoginSelectIdentityActivity.mLoginSelectIdentityActivity != null) {
                                        LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();

                                    }


                                    // Const.chexing picks which home screen is open for the
                                    // current vehicle type: values 0 to 6 each map to one
                                    // activity, and any other value to the not-authenticated home.
                                    // Each static handle is null-checked because that screen may
                                    // never have been opened.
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


                                    // finishAffinity clears the remaining task stack before the
                                    // login screen starts. Any exception in the logout steps is
                                    // swallowed, which can leave the sequence half done.
                                    HomeHuoyunActivity.this.finishAffinity();
                                    startActivity(LoginActivity.class);
                                    finishActivity();
                                } catch (Exception e) {

                                }


                            }


                        } else {
                            // Grabbing is allowed only while fr is 1; fr comes from the driver
                            // record or from the duty buttons.
                            if (fr == 1) {

                                QiangdanPopup mQiangdanPopup = new QiangdanPopup(getContext(), bean2);

                                new XPopup.Builder(getContext())
                                        .dismissOnTouchOutside(true)
                                        .asCustom(mQiangdanPopup).show();

                                // The popup hands back the order id it confirmed; that id is
                                // stored in orderId before the request goes out, because success()
                                // reads it afterwards.
                                mQiangdanPopup.setMyOnClickListenner(new QiangdanPopup.MyOnClickListenner() {
                                    @Override
                                    public void qiangdan(int order_id) {

                                        mQiangdanPopup.dismiss();

                                        orderId = order_id;

                                        presenter.qiangdan(rootView, orderId);
                                    }
                                });


                            } else {
                                // A token match while off duty only shows this failure toast, and
                                // no request is sent.
                                ToolsUtils.showToastFailure(getContext(), "请先出车，再进行抢单");

                            }

                        }

                    }
                });


            }
        });
    }

    /**
     * Runs on the main thread because it ends in a list refresh. Type 5 is the only order event
     * this screen reacts to; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent orderEvent) {
        if (orderEvent.getType() == 5) {
            ToolsUtils.print("MyMessageReceiver", "广播刷新货运订单列表");

            requestDataRefresh();
        }
    }

    /**
     * Type 1 forces the off-duty state locally: it zeroes fr, stops the clock and resets both
     * labels without calling the server. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        if (event.type == 1) {
            fr = 0;
            stopTimer();
            tvShouchuche.setText("出车");
            tvTingdanStatus.setText("收车中");

        }

    }

    /**
     * Starts location first, then sets up the map. mapView.onCreate must run before getMap, or the
     * map object is not ready to configure.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);

        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation();

        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Lets onCameraChangeFinish track the user's zoom.
        aMap.setOnCameraChangeListener(this);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);

        // The built-in location layer is off; the camera is moved by hand from MapLocationHelper
        // fixes instead.
        aMap.setMyLocationEnabled(false);
    }

    /**
     * Required by the listener interface; only the finished change is handled.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Logs where the camera came to rest. When the zoom has changed, it saves the new zoom and
     * animates back to the same target, so later moves reuse that zoom.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + " 经度：" + cameraPosition.target.longitude);


            // The float comparison stops the loop: the animation this starts ends with the same
            // zoom, so its own finish callback leaves the camera alone.
            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }
    }

    /**
     * No-op before initThings has assigned aMap.
     */
    private void moveMapCamera(double lat, double lng) {
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        }
    }

    /**
     * Only one heat layer is kept on the map: each rebuild removes the previous one before adding
     * its replacement.
     */
    TileOverlay heatOverlay;

    /**
     * Turns the red_list points from the last index result into a heat-map tile layer. It must run
     * after model() has set indexData, because it reads that field without a null check.
     */
    public void makeHotArea() {


        List<LatLng> list = new ArrayList<>();
        for (KuaicheIndexReBean bean : indexData.red_list) {
            // Drops points whose latitude string is empty or "0", or equal to the longitude
            // string. For example lat "0"/lng "0" and lat "30.5"/lng "30.5" are both skipped,
            // while "30.5"/"114.3" is kept. The longitude is parsed unchecked, so a blank
            // longitude with a valid latitude throws here.
            if (!StringUtil.isEmpty(bean.lat) && !"0".equals(bean.lat)&&!bean.lat.equals(bean.lng)) {
                list.add(new LatLng(Double.valueOf(bean.lat), Double.valueOf(bean.lng)));
            }
        }
        //构建热力图 HeatmapTileProvider
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        // Errors from the builder, such as the ones it can raise on an empty point list, are only
        // printed, and build() still runs on whatever was set.
        try {
            builder.data(list)
                    .radius(25)
                    .gradient(HeatMapLayerOptions.DEFAULT_GRADIENT);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each call builds a new provider from scratch; nothing is carried over from the previous
        // list.
        HeatmapTileProvider mProvider = builder.build();
        //构建热力图图层 TileOverlayOptions
        TileOverlayOptions mOverlayOptions = new TileOverlayOptions();
        mOverlayOptions.tileProvider(mProvider);
        //在地图上添加热力图图层
        if (heatOverlay != null) {
            heatOverlay.remove();
        }
        heatOverlay = aMap.addTileOverlay(mOverlayOptions);

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {

        return new LinearLayoutManager(getContext());
    }

    @Override
    protected HomeKuaiAdapter provideAdapter() {
        return new HomeKuaiAdapter();
    }

    @Override
    public HomeHuoyunPresenter createPresenter() {
        return new HomeHuoyunPresenter();
    }


    /**
     * Returning null means the base toolbar gets no action button text.
     */
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_huoyun1;
    }

    @Override
    protected String provideTitle() {
        return "货运";
    }


    /**
     * After the base has loaded the page, the screen switches between list and map. For example,
     * recordCount 0 hides the refresh list and shows the map; recordCount 3 does the reverse.
     */
    @Override
    public void addNews(List<KuaicheIndexOrderListBean> news, int recordCount) {

        super.addNews(news, recordCount);

        if (recordCount == 0) {
            swipeRefreshWidget.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshWidget.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);

        }
    }

    /**
     * Bound to the main looper so each poll refreshes on the UI thread.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());
    /**
     * Polling loop. Reposting before the refresh keeps the 5000 ms cadence even if the refresh
     * throws, and removeCallbacks in onDestroy is the only thing that stops it.
     */
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {

            mLunHandler.postDelayed(this, 5000);

            requestDataRefresh();

        }
    };


    /**
     * Last index result; makeHotArea reads its red_list.
     */
    KuaicheIndexBean indexData;
    /**
     * Duty state: 0 off duty, 1 on duty. It is written by getDriverinfo, onEvent and both duty
     * buttons, and read to gate grabbing and the duty requests.
     */
    int fr = 0;

    /**
     * Static on-duty duration text from the last index result, shown in place of the live clock
     * while fr is 0.
     */
    String shichang = "";

    /**
     * Presenter callback with the index data. The order of steps matters: indexData is stored
     * before makeHotArea reads it, and shichang and the time parts are set before getDriverinfo
     * can start the clock from them.
     */
    @Override
    public void model(KuaicheIndexBean indexBean) {

        indexData = indexBean;

        DecimalFormat decimalFormat = new DecimalFormat("#.00");


        double orders_total = 0;
        // An empty or "0" total leaves the displayed value at 0.0 without parsing.
        if (!StringUtil.isEmpty(indexBean.one.orders_total) && !"0".equals(indexBean.one.orders_total)) {
            // Rounds to two decimals through a long. For example "12.345" becomes 1234.5, rounds
            // to 1235, and prints as 12.35; "12.344" prints as 12.34.
            orders_total = (double) Math.round(Double.valueOf(indexBean.one.orders_total) * 100) / 100;

        }


        tvJinriLiushui.setText(orders_total + "");
        tvJinriJiedan.setText(indexBean.one.count + "");


        // These four parts seed the clock's starting count in startTimer.
        day = indexBean.one.time_long.day;
        hour = indexBean.one.time_long.hour;
        min = indexBean.one.time_long.min;
        sec = indexBean.one.time_long.sec;

        // Only the non-zero parts are added, and seconds never appear. For example, 1 day 0 h 5
        // min gives "1天5分钟". The text is rebuilt from scratch on each call.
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

        // Asked for on every index result, so the duty buttons and clock follow the server state.
        getDriverinfo();

        // The heat layer is rebuilt on each index result, which at the polling rate means every
        // five seconds.
        makeHotArea();

    }

    /**
     * Elapsed on-duty time split into parts as sent in the index data; startTimer turns them into
     * seconds.
     */
    int day;
    int hour;
    int min;
    int sec;


    /**
     * Seconds shown by the live clock. It is seeded only when a new Timer is made and then
     * incremented once per tick.
     */
    int count = 0;
    Timer timer;

    /**
     * Starts the live on-duty clock. It is safe to call repeatedly: getDriverinfo calls it on
     * every poll while fr is 1, and the early return leaves a running clock untouched.
     */
    public void startTimer() {

        if (timerTask != null) {
            return;
        }

        // Reseeding happens only with a fresh Timer. For example 1 day 2 h 3 min 4 s gives 86400 +
        // 7200 + 180 + 4 = 93784 seconds.
        if (null == timer) {
            count = day * 24 * 3600 + hour * 3600 + min * 60 + sec;

            timer = new Timer();
        }

        // The task runs on the Timer's own thread. It shows the current count and then advances
        // it, so the first display is the seeded value.
        if (null == timerTask) {
            timerTask = new TimerTask() {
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

        // A TimerTask can be scheduled only once, so a running clock is left as it is above.
        // stopTimer nulls both fields so the next start builds fresh objects.
        if (timer != null && null != timerTask)
            timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Cancels and nulls both objects. A Timer cannot be restarted after cancel, and leaving
     * timerTask non-null would make startTimer return early forever.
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
     * Hops to the UI thread because it is called from the Timer thread, and views may only be
     * touched on the main thread.
     */
    public void updateView(final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.print("时间", TimeJishi.getTime(count));

                tvZaixianShichang.setText(TimeJishi.getTimeTwo(count));

            }
        });
    }

    /**
     * Non-null exactly while the clock is scheduled; startTimer uses it as the "already running"
     * flag.
     */
    TimerTask timerTask;

    /**
     * Presenter callback after a grab request succeeds. It announces the result, refreshes the
     * list and opens the detail screen for the orderId stored when the popup was confirmed; the id
     * is passed as a string extra named "orderId".
     */
    @Override
    public void success() {
        TTSXFUtil.getInstance().speak("抢单成功");

        requestDataRefresh();

        startActivity(new Intent(getContext(), HuoyunOrderDetailActivity.class).putExtra("orderId", orderId + ""));
    }

    /**
     * Presenter callback after going off duty succeeds. It stops the clock and shows the
     * go-on-duty state. fr was already set to 0 when the request was sent.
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
     * Presenter callback after going on duty succeeds. It starts the clock from the last index
     * parts and shows the listening state; fr was set to 1 before the request.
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
     * Each fix records the city in the shared Const.cityName, recentres the map at the current
     * zoom and passes the coordinates on through updateLatlng.
     */
    @Override
    public void onCallLocationSuccess(AMapLocation amapLocation) {

        Const.cityName = amapLocation.getCity();


        currentLat = amapLocation.getLatitude();
        currentlng = amapLocation.getLongitude();


        moveMapCamera(currentLat, currentlng);

        updateLatlng(currentLat, currentlng);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * One handler for all clickable header controls, dispatched by view id.
     */
    @OnClick({R.id.iv_col, R.id.tv_qiehuan, R.id.ll_shouche, R.id.ll_moshi, R.id.ll_tingdan, R.id.touxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                startActivity(TongzhiActivity.class);

                break;
            case R.id.tv_qiehuan:

                try {
                    // Switching identity is offered only when a car type is stored; a blank one
                    // shows a toast instead.
                    if (!StringUtil.isEmpty(BaseApp.getModel().getCar_type())) {
                        startActivity(new Intent(getContext(), LoginSelectIdentityActivity.class));

                    } else {
                        ToolsUtils.toast(getContext(), "还没有认证司机");
                    }

                } catch (Exception e) {

                }
                break;
            case R.id.ll_shouche:

                // Runs the same token check and forced logout as the grab-order path. The off-duty
                // request below sits outside this callback, so it does not wait for the check.
                getToken(new ToolBarActivity.TokenCallBack() {
                    @Override
                    public void callBack(TokenBean bean) {

                        if (!bean.token.equals(BaseApp.getModel().getToken())) {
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


                                    HomeHuoyunActivity.this.finishAffinity();
                                    startActivity(LoginActivity.class);
                                    finishActivity();
                                } catch (Exception e) {

                                }


                            }
                        }

                    }
                });


                // Sends the off-duty request only while on duty, setting fr to 0 before the call.
                // Tapping while already off duty does nothing.
                if (fr == 1) {
                    fr = 0;
                    presenter.shouChucar(rootView, fr);
                }
                break;
            case R.id.ll_moshi:

                // Request code 100 is matched in onActivityResult to refresh the data when the
                // mode screen reports 200.
                startActivityForResult(TingdanmoshiActivity.class, 100);
                break;
            case R.id.ll_tingdan:
                // Same token check as above, but here going on duty runs only after a match.
                getToken(new ToolBarActivity.TokenCallBack() {
                    @Override
                    public void callBack(TokenBean bean) {

                        if (!bean.token.equals(BaseApp.getModel().getToken())) {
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


                                    HomeHuoyunActivity.this.finishAffinity();
                                    startActivity(LoginActivity.class);
                                    finishActivity();
                                } catch (Exception e) {

                                }


                            }


                        } else {
                            // The first tap while off duty sets fr to 1 and asks the server to go
                            // on duty. A tap while already on duty just speaks the listening
                            // prompt.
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

            // Refreshes the data before opening the profile drawer.
            case R.id.touxiang:
                requestDataRefresh();

                MineDrawerPopupView.startMineDrawerPopupView(getContext(), "2");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the listening-mode screen's result code 200 triggers a refresh; a cancel or other
        // result changes nothing.
        if (resultCode == 200 && requestCode == 100) {
            requestDataRefresh();
        }
    }

    /**
     * Tears down everything started in setup. Without removeCallbacks the five-second loop would
     * keep posting and keep this finished activity alive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        mLunHandler.removeCallbacks(mTimeCounterRunnable);

        stopTimer();
        mapView.onDestroy();
        // Another instance may already have replaced the static handle, so it is cleared only if
        // it still refers to this one.
        if (mHomeHuoYunActivity == this) {
            mHomeHuoYunActivity = null;
        }

        if (locationHelper != null) {
            locationHelper.stopMapLocation();
        }
    }

    /**
     * Fetches the driver record and applies its fr to the duty state. fr 0 shows the stored
     * shichang text and the go-on-duty button; fr 1 starts the clock and shows the off-duty
     * button.
     */
    public void getDriverinfo() {

        Map<String, Object> params = new HashMap<>();
        // Both values come from the app's stored model at call time.
        params.put("driverId", BaseApp.getModel().getDriverId());
        params.put("car_type", BaseApp.getModel().getCar_type());
        SubscriberRes<DriverDetailBean> subscriberRes = new SubscriberRes<DriverDetailBean>(rootView) {
            @Override
            public void onSuccess(DriverDetailBean bean) {


                // The success callback is marshalled onto the UI thread before any field or view
                // is touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // fr is overwritten with the server value. Any other value, such as 2,
                            // is stored but changes no view, and a bad number or null is swallowed
                            // by the catch, leaving fr unchanged.
                            fr = Integer.valueOf(bean.fr);
                            if (fr == 0) {
                                //收车中
                                tvZaixianShichang.setText(shichang);
                                llShouche.setVisibility(View.GONE);
                                tvTingdanStatus.setText("出车");
                                llTingdan.setBackground(getContext().getResources().getDrawable(R.mipmap.chuche));
                            } else if (fr == 1) {
                                //出车中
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
        };


        // The map is handed to HttpUtils.getMap before the request goes out; failures are left to
        // the SubscriberRes base.
        HttpUtils.driverXiang(subscriberRes, HttpUtils.getMap(params));

    }


}
