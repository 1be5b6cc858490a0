/*
 * Shows the driver's intercity order list for one selected day above a map, and lets the driver
 * page through dates, pull to refresh, toggle duty state and open order screens. The field
 * currentDate is the shared state: every list request sends it, and the presenter returns the
 * result through model(), which refills the adapter. Location starts in initThings, and a
 * main-looper handler restarts it every 5 seconds until onDestroy. Each fix recentres the map at
 * the current zoom and is passed on to updateLatlng. The field fr holds the 0/1 duty flag that the
 * toggle sends, and shouche() and chuche() set the matching labels.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.HeatMapLayerOptions;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.services.core.AMapException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.ChengJiShouYeAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.ChengJiShouYeBean;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.HomeChengJiPresenter;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.HomeChengXiangCheView;
import com.jallalin.driver.widget.CalendarPopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 城际拼车的首页
 */
public class HomeChengJiActivity extends ToolBarActivity<HomeChengJiPresenter> implements HomeChengXiangCheView<ChengJiShouYeBean>, LocationCallBack, AMap.OnCameraChangeListener {
 

    /**
     * Each BindView field is filled by the generated binding when ButterKnife.bind runs in
     * onCreate, and that binding's unbind sets it back to null.
     */
    @BindView(R.id.ll_before)
    LinearLayout llBefore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_after)
    LinearLayout llAfter;
    @BindView(R.id.ll_calendar)
    XUIAlphaLinearLayout llCalendar;
    @BindView(R.id.tv_chushouche_state)
    TextView tvChushoucheState;
    @BindView(R.id.tv_chushouche)
    TextView tvChushouche;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    /**
     * The row-button callbacks read their order from this adapter's data at the given position.
     */
    private ChengJiShouYeAdapter chengJiShouYeAdapter;
    /**
     * Holds the last result passed to model(). It is null until the first list response arrives,
     * and onItemClick and makeHotArea read from it.
     */
    private ChengJiShouYeBean chengJiShouYeBean;

    /**
     * Static handle set in initThings. onDestroy clears it only while it still points to this
     * instance, so a newer instance's handle is left in place.
     */
    public static HomeChengJiActivity mHomeChengJiActivity;
    /**
     * Formatted yyyy-MM-dd when the activity is constructed. The date buttons, the calendar popup,
     * pull-to-refresh and onResume all request the list for this value.
     */
    String currentDate = DateUtil.dateToString(new Date(), "yyyy-MM-dd");
    ImmersionBar immersionBar;
    MapLocationHelper locationHelper;
    AMap aMap;
    /**
     * The latest location fix, overwritten on each successful callback.
     */
    double currentLat;
    double currentlng;

    @Override
    public HomeChengJiPresenter createPresenter() {
        return new HomeChengJiPresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_home_chengji;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * Keeps the permission prompt to the first onResume, because the flag is never reset.
     */
    boolean locationPermissionAsked;

    /**
     * Reloads the list for currentDate every time the screen comes back to the foreground. The
     * permission is requested on the first resume only, and its callbacks are empty, so granting
     * or denying changes nothing here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The texture map view has to receive each lifecycle call from the activity, so onResume,
        // onPause, onDestroy and onCreate are forwarded here and below.
        mapView.onResume();
        /*司机城际接单列表*/
        presenter.driverCityList(rootView, BaseApp.getModel().getDriverId(), currentDate);
        // Reloads the head image on every resume, so a changed avatar appears when the driver
        // returns.
        TextUtil.getImagePath(getContext(), BaseApp.getModel().getImage_head(), touxiang, 1);


        if (locationPermissionAsked) {
            return;
        }
        locationPermissionAsked = true;
        PermissionCompat.create(HomeChengJiActivity.this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {

                    }

                    @Override
                    public void onDenied(String permission, boolean always) {

                    }
                }).build().request();
    }

    /**
     * Duty flag sent to shouChucar. The toggle flips it between 0 and 1, and getDriverinfo
     * overwrites it from the server value.
     */
    int fr = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onClickButton handler through the generated binding
        // class.
        ButterKnife.bind(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending relocation runnable first, so it cannot call the helper again after
        // location is stopped and the map is destroyed.
        mLunHandler.removeCallbacks(mTimeCounterRunnable);
        locationHelper.stopMapLocation();
        mapView.onDestroy();
        if (mHomeChengJiActivity == this) {
            mHomeChengJiActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);

        // Shows the QR icon that opens the web page with flag 4.
        ivQrCode.setVisibility(View.VISIBLE);

        mHomeChengJiActivity = this;
        // Only pull-to-refresh is enabled, because each response replaces the whole list.
        swipeRefreshWidget.setEnableLoadMore(false);

        tvDate.setText(currentDate);

        /*******沉浸式*************************************************************************************************************************************/
        if (immersionBar == null) {
            // Creates the bar helper only once, so repeated initThings calls reuse it.
            immersionBar = ImmersionBar.with(this);
        }
        //设置共同沉浸式样式
        immersionBar.barColor(R.color.color_blue)
                .statusBarDarkFont(false)
                .init();

        /**订单列表*/
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        chengJiShouYeAdapter = new ChengJiShouYeAdapter();
        // Handles the two row buttons. Each one copies the order's id, place names and both
        // coordinate pairs into extras, using the same keys for the pickup screen and the
        // in-service screen.
        chengJiShouYeAdapter.setMyOnClickListener(new ChengJiShouYeAdapter.MyOnClickListener() {
            @Override
            public void startJie(int position) {
                ChengJiShouYeBean.ChengJiShouYeOrderList chengJiShouYeOrderList = chengJiShouYeAdapter.getData().get(position);
                startActivity(new Intent(HomeChengJiActivity.this.getContext(), ChengJiStartPickUpActivity.class)
                        .putExtra("ban_ci_id", chengJiShouYeOrderList.id)
                        .putExtra("start_address", chengJiShouYeOrderList.start_place)
                        .putExtra("end_address", chengJiShouYeOrderList.end_place)
                        .putExtra("start_lat", chengJiShouYeOrderList.start_lat)
                        .putExtra("start_lng", chengJiShouYeOrderList.start_lng)
                        .putExtra("end_lat", chengJiShouYeOrderList.end_lat)
                        .putExtra("end_lng", chengJiShouYeOrderList.end_lng)
                );
            }

            @Override
            public void running(int position) {

                ChengJiShouYeBean.ChengJiShouYeOrderList chengJiShouYeOrderList = chengJiShouYeAdapter.getData().get(position);
                startActivity(new Intent(HomeChengJiActivity.this.getContext(), ChengJiInServiceActivity.class)
                        .putExtra("ban_ci_id", chengJiShouYeOrderList.id)
                        .putExtra("start_address", chengJiShouYeOrderList.start_place)
                        .putExtra("end_address", chengJiShouYeOrderList.end_place)
                        .putExtra("start_lat", chengJiShouYeOrderList.start_lat)
                        .putExtra("start_lng", chengJiShouYeOrderList.start_lng)
                        .putExtra("end_lat", chengJiShouYeOrderList.end_lat)
                        .putExtra("end_lng", chengJiShouYeOrderList.end_lng)

                );
            }
        });
        chengJiShouYeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a row reads the order from the last bean's order_list at the tapped
                // position and opens the seat detail screen with the id and both place names.
                ChengJiShouYeBean.ChengJiShouYeOrderList chengJiShouYeOrderList = chengJiShouYeBean.order_list.get(position);
                startActivity(new Intent(getContext(), ChengJiZuoWeiDetailActivity.class)
                        .putExtra("id", chengJiShouYeOrderList.id)
                        .putExtra("start_city", chengJiShouYeOrderList.start_place)
                        .putExtra("end_city", chengJiShouYeOrderList.end_place)
                );
            }
        });
        recycleView.setAdapter(chengJiShouYeAdapter);

        //定位到当前位置
        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation();
        // The first relocation runs 5 seconds after the initial request. The runnable then
        // reschedules itself.
        mLunHandler.postDelayed(mTimeCounterRunnable, 5000);

        // Gives the saved state to the map view before its map is fetched and configured below.
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        // Lets onCameraChangeFinish see user pans and zooms.
        aMap.setOnCameraChangeListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        // Hides the zoom and my-location buttons, shows the scale bar and disables rotation, so
        // only pan and pinch move the camera.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);

        if (swipeRefreshWidget != null) {
            swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh reloads the same date, and model() ends the spinner when the
                    // response arrives.
                    presenter.driverCityList(rootView, BaseApp.getModel().getDriverId(), currentDate);
                }
            });
        }
    }


    /**
     * Bound to the main looper, so the relocation runnable runs on the UI thread.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());

    // 每5秒重新定位一次
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            locationHelper.reStartMapLocation();
            // Reposting itself keeps a 5-second cycle going until onDestroy removes it.
            mLunHandler.postDelayed(this, 5000);
        }
    };


    /**
     * One handler serves every listed view. The generated binding routes each click here, and the
     * branch is chosen by view id.
     */
    @OnClick({R.id.ll_before, R.id.ll_after, R.id.ll_calendar, R.id.tv_chushouche, R.id.touxiang, R.id.iv_col, R.id.iv_qr_code, R.id.tv_qiehuan})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.ll_before:
                // Steps back one day through DateUtil, shows the new date and reloads. ll_after
                // does the same one day forward.
                currentDate = DateUtil.getPreDay(currentDate);
                tvDate.setText(currentDate);
                presenter.driverCityList(rootView, BaseApp.getModel().getDriverId(), currentDate);

                break;
            case R.id.ll_after:
                currentDate = DateUtil.getNextDay(currentDate);
                tvDate.setText(currentDate);

                presenter.driverCityList(rootView, BaseApp.getModel().getDriverId(), currentDate);

                break;
            case R.id.ll_calendar:
                CalendarPopup calendarPopup = new CalendarPopup(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(calendarPopup)
                        .show();
                // The listener is attached after show(). A picked string replaces currentDate as
                // given and triggers a reload.
                calendarPopup.setMyOnClickListener(new CalendarPopup.MyOnClickListener() {
                    @Override
                    public void slected(String data) {
                        HomeChengJiActivity.this.currentDate = data;
                        tvDate.setText(currentDate);

                        presenter.driverCityList(rootView, BaseApp.getModel().getDriverId(), currentDate);
                    }
                });
                break;
            case R.id.tv_chushouche:
                // The flag is flipped before the request, so a tap at 0 sends 1 and a tap at 1
                // sends 0. Any other value sends nothing. The labels change only when shouche() or
                // chuche() is called.
                if (fr == 1) {
                    fr = 0;
                    presenter.shouChucar(rootView, fr);
                } else if (fr == 0) {
                    fr = 1;
                    presenter.shouChucar(rootView, fr);
                }
                break;
            case R.id.iv_col:
                startActivity(TongzhiActivity.class);
                break;
            case R.id.touxiang:
                /*个人信息弹窗 */
                MineDrawerPopupView.startMineDrawerPopupView(getContext(), "3");
                break;

            case R.id.iv_qr_code:
                /* 二维码 */
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("flag", 4)
                );
                break;
            case R.id.tv_qiehuan:
                try {
                    // Switching identity is allowed only when the stored car type is non-empty.
                    // Any exception here is swallowed, so the tap just does nothing.
                    if (!StringUtil.isEmpty(BaseApp.getModel().getCar_type())) {
                        startActivity(new Intent(getContext(), LoginSelectIdentityActivity.class));
                    } else {
                        ToolsUtils.toast(getContext(), "还没有认证司机");
                    }
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }




    /*
* 获取司机拥有的车辆信息
* */
    public void getDriverinfo() {
        // Asks for the driver's details with car_type "3". The response's fr value sets both the
        // flag and the duty labels.
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("car_type", "3");
        HttpUtils.driverXiang(new SubscriberRes<DriverDetailBean>(rootView) {
            @Override
            public void onSuccess(DriverDetailBean driverDetailBean) {
                // Moves to the UI thread, because the labels are changed here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the value is not numeric, Integer.valueOf throws before the
                            // assignment, so fr keeps its old value. A number other than 0 or 1 is
                            // stored but leaves the labels unchanged.
                            fr = Integer.valueOf(driverDetailBean.fr);
                            if (fr == 0) {
                                tvChushouche.setText("出车");
                                tvChushoucheState.setText("收车中");
                            } else if (fr == 1) {
                                tvChushouche.setText("收车");
                                tvChushoucheState.setText("听单中");

                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }, HttpUtils.getMap(map));

    }

    @Override
    public void success() {

    }


    /*
     * 获取城际首页的数据
     * */
    @Override
    public void model(ChengJiShouYeBean chengJiShouYeBean) {
        // Ends the spinner only while a refresh is opening, so responses from date changes or
        // onResume don't touch it.
        if (swipeRefreshWidget.getState().isOpening == true) {
            swipeRefreshWidget.finishRefresh();
        }

        HomeChengJiActivity.this.chengJiShouYeBean = chengJiShouYeBean;
        // Clears the old rows, then hands the new order list to the adapter. An empty list hides
        // the RecyclerView.
        chengJiShouYeAdapter.getData().clear();

        chengJiShouYeAdapter.setNewData(chengJiShouYeBean.order_list);
        if (chengJiShouYeBean.order_list.size() <= 0) {
            recycleView.setVisibility(View.GONE);
        } else {
            recycleView.setVisibility(View.VISIBLE);
        }
        chengJiShouYeAdapter.notifyDataSetChanged();
    }

    /*  地图生成热力图 */
    private void makeHotArea() {

        // Builds heat points from red_list and skips entries whose lat is empty. Each lat and lng
        // string is parsed with Double.valueOf.
        List<LatLng> list = new ArrayList<>();
        for (ChengJiShouYeBean.RedList red : chengJiShouYeBean.red_list) {
            if (!StringUtil.isEmpty(red.lat)) {
                list.add(new LatLng(Double.valueOf(red.lat), Double.valueOf(red.lng)));
            }
        }

        // 构建热力图 HeatmapTileProvider
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        // If setting the data throws, the trace is printed and build() still runs with whatever
        // the builder holds.
        try {
            builder.data(list) // 设置热力图绘制的数据 经纬度列表
                    .radius(25) // 设置热力图数据点的半径
                    .gradient(HeatMapLayerOptions.DEFAULT_GRADIENT); // 设置热力图渐变
        } catch (Exception e) {
            e.printStackTrace();
        }
        HeatmapTileProvider heatmapTileProvider = builder.build();
        //构建热力图的图层选项
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        tileOverlayOptions.tileProvider(heatmapTileProvider);
        // 向地图上添加一个热力图
        aMap.addTileOverlay(tileOverlayOptions);
    }


    @Override
    public void shouche() {
        // Labels match fr 0 in getDriverinfo. chuche() below sets the labels for fr 1.
        ToolsUtils.showToastSuccess(getContext(), "收车成功");
        tvChushouche.setText("出车");
        tvChushoucheState.setText("收车中");

    }

    @Override
    public void chuche() {
        ToolsUtils.showToastSuccess(getContext(), "出车成功");
        tvChushouche.setText("收车");
        tvChushoucheState.setText("听单中");

    }

    @Override
    public void starcar() {

    }



    /**
     * Animates to the point at the stored zoom, so recentring keeps the level the user last chose.
     * It does nothing before aMap is set.
     */
    private void moveMapCamera(double latitude, double longitude) {
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),
                    zoom));
        }
    }

    @Override
    public void onCallLocationSuccess(AMapLocation location) {
        ToolsUtils.print("城际首页定位", new Gson().toJson(location));
        // Publishes the city of each fix in the shared Const field.
        Const.cityName = location.getCity();
        currentLat = location.getLatitude();
        currentlng = location.getLongitude();
        moveMapCamera(currentLat, currentlng);
        updateLatlng(currentLat, currentlng);

    }

    /**
     * Starts at 17 and follows the user's last zoom level.
     */
    float zoom = 17;

    /** 地图中心变换完成的回调
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + "经度：" + cameraPosition.target.longitude);
            // Recentres only when the zoom level changed. For example, pinching from 17 to 15
            // stores 15 and animates to the same target at 15. The next finish callback reports 15
            // again, so it stops there instead of looping.
            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }

        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }


}
