/*
 * Taxi-driver home screen that shows today's totals, an order list and a heat map of points, and
 * keeps reporting the driver's position while it is open. initAllMembersView asks the presenter
 * for the index data, which comes back through model(). model() fills the totals, adds the orders
 * to the adapter and calls makeHotArea. initThings starts location, sets up the map and posts a
 * runnable that restarts location every 5 seconds. Each fix arrives in onCallLocationSuccess,
 * which centres the camera and sends the coordinates and sensor angle to the presenter. onDestroy
 * stops the timer, location, the sensor and the map, in that order.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.services.core.AMapException;
import com.gyf.immersionbar.ImmersionBar;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.HomeChuZuCheAdapter;
import com.jallalin.driver.base.BaseAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.HomeChuZuCheBean;
import com.jallalin.driver.beans.LatLngBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.gaode.SensorEventHelper;
import com.jallalin.driver.presenter.HomeChuZuChePresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.EntityView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeChuZuCheActivity extends ToolBarActivity<HomeChuZuChePresenter> implements LocationCallBack, EntityView<HomeChuZuCheBean>, AMap.OnCameraChangeListener {
    ImmersionBar immersionBar;
    String city;
    MapLocationHelper locationHelper;
    /**
     * Points at the live instance from initAllMembersView on; onDestroy clears it only if it still
     * points here, so a newer instance keeps its reference.
     */
    public static HomeChuZuCheActivity mHomeChuZuCheActivity;
    /**
     * Last fix, written by onCallLocationSuccess.
     */
    double currentLat, currentLng;

    @BindView(R.id.lin_tingdan)
    LinearLayout linTingdan;
    @BindView(R.id.tv_jinri_liushui)
    TextView tvJinriLiushui;
    @BindView(R.id.tv_jinri_jiedan)
    TextView tvJinriJiedan;
    @BindView(R.id.tv_zaixian_shichang)
    TextView tvZaixianShichang;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private HomeChuZuCheAdapter homeChuZuCheAdapter;

    /**
     * Null until model() runs; makeHotArea reads its red_list, so it must only be called after a
     * response has arrived.
     */
    HomeChuZuCheBean indexData;
    AMap aMap;
    @BindView(R.id.map_view)
    TextureMapView mapView;

    SensorEventHelper sensorEventHelper;
    @BindView(R.id.touxiang)
    ImageView touxiang;

    public PopupWindow window;

    /**
     * An instance field, so a recreated activity starts at false and requests the permission
     * again.
     */
    boolean locationPermissionAsked;

    @Override
    protected void onResume() {
        super.onResume();
        // The map view only runs correctly when the activity lifecycle is forwarded to it, here
        // and in onPause, initThings and onDestroy.
        mapView.onResume();
        // Runs on every resume, so the avatar is reloaded from the model's current image path each
        // time the screen comes back.
        TextUtil.getImagePath(getContext(), BaseApp.getModel().getImage_head(), touxiang, 1);
        // Runs on the first resume only, so closing the permission dialog does not ask again.
        // Both callbacks are empty, so the result gates nothing here, and location is started in
        // initThings either way.
        if (locationPermissionAsked) {
            return;
        }
        locationPermissionAsked = true;
        PermissionCompat.create(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION).retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                    }

                    @Override
                    public void onDenied(String permission, boolean finallyDenied) {
                    }
                }).build().request();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chuzuche;
    }

    /**
     * Sets up the sensor, the status bar and the list, then asks the presenter for page 1 with 20
     * items; the result is delivered to model().
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mHomeChuZuCheActivity = this;
        // Registered here so getAngle has readings when fixes arrive; onDestroy unregisters it.
        sensorEventHelper = new SensorEventHelper(getContext());
        if (sensorEventHelper != null) {
            sensorEventHelper.registerSensorListener();
        }
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.barColor(R.color.color_blue).statusBarDarkFont(false).init();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(manager);
        homeChuZuCheAdapter = new HomeChuZuCheAdapter(getContext());
        recycleView.setAdapter(homeChuZuCheAdapter);
        // No footer row is shown under the orders.
        homeChuZuCheAdapter.setShowFooter(false);
        homeChuZuCheAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        /*
         * 请求首页接口
         * */
        presenter.taxiIndex(rootView, BaseApp.getModel().getDriverId(), "1", 1, 20);
    }

    /**
     * The runnable posted here calls locationHelper without a null check, so the helper must be
     * created before the post, as it is below.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);
        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation();
        // The saved state goes to the map view before its AMap is taken on the next line.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Camera events go to onCameraChange and onCameraChangeFinish below.
        aMap.setOnCameraChangeListener(this);
        /*
         * 地图UI设置
         * */
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
/*
 * 设置定位可用控件不可用
 * */
        uiSettings.setMyLocationButtonEnabled(false);
/*
 * 设置地图比例尺可用
 * */
        uiSettings.setScaleControlsEnabled(true);
/*
 * 设置地图是否可以手势旋转
 * */
        uiSettings.setRotateGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);//设置地图定位不可用
        //每隔5秒重新定位
        mLunHandler.postDelayed(mTimeCounterRunnable, 5 * 1000);
    }

    @Override
    public HomeChuZuChePresenter createPresenter() {
        return new HomeChuZuChePresenter();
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
     * Required by the listener interface; only the finish event is used.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override//地图移动停止
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // When the zoom changed, it is stored and the camera re-animates to the same target at
        // that zoom. Example: a pinch from 17 to 15 sets zoom to 15 and animates. That animation
        // ends at 15, which equals the stored value, so no further animation starts and the cycle
        // stops.
        if (cameraPosition != null) {
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + " 经度：" + cameraPosition.target.longitude);
            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }
    }

    /**
     * Zoom shared by every camera move. It starts at 17 and then follows the user's zoom, so later
     * location fixes keep the zoom the user chose.
     */
    float zoom = 17;

    /**
     * Does nothing until initThings has set aMap. The parameters shadow the fields of the same
     * names and do not write them.
     */
    private void moveMapCamera(double currentLat, double currentLng) {
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLng), zoom));
        }
    }

    /**
     * The overlay from the last makeHotArea call, kept so the next call can remove it.
     */
    TileOverlay heatOverlay;

    /**
     * Needs indexData from model(). Points whose lat is "" or "0" are skipped, and lng is not
     * checked. Each call replaces the overlay that the previous call added.
     */
    public void makeHotArea() {
        List<LatLng> latLngs = new ArrayList<LatLng>();
        for (LatLngBean entity : indexData.red_list) {
            if (!"".equals(entity.lat) && !"0".equals(entity.lat)) {
                // Both strings must parse as numbers; Double.valueOf throws NumberFormatException
                // otherwise, and that happens outside the try below.
                latLngs.add(new LatLng(Double.valueOf(entity.lat), Double.valueOf(entity.lng)));
            }
        }
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        // An exception from the builder is only printed, and build() then runs with whatever the
        // builder holds.
        try {
            builder.data(latLngs)
                    .radius(25)
                    .gradient(HeatMapLayerOptions.DEFAULT_GRADIENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HeatmapTileProvider mProvider = builder.build();
        TileOverlayOptions options = new TileOverlayOptions();
        options.tileProvider(mProvider);
        if (heatOverlay != null) {
            heatOverlay.remove();
        }
        heatOverlay = aMap.addTileOverlay(options);
    }

    /**
     * Start and stop both call chuShouCar with "1" and "2" respectively as the second argument.
     * The QR icon opens WebViewActivity with flag 4, and the avatar opens the drawer with "1".
     */
    @OnClick({R.id.lin_tingdan, R.id.iv_qr_code, R.id.touxiang, R.id.ll_shouche})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.lin_tingdan://出车
                presenter.chuShouCar(rootView, BaseApp.getModel().getDriverId(), "1", "1");
                break;
            case R.id.ll_shouche://收车
                presenter.chuShouCar(rootView, BaseApp.getModel().getDriverId(), "2", "1");
                break;
            case R.id.iv_qr_code://扫一扫
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("flag", 4));
                break;
            case R.id.touxiang://出租车个人中心
                MineDrawerPopupView.startMineDrawerPopupView(getContext(), "1");
                break;

        }
    }

    /**
     * Builds a full-screen popup from ui_activity_qiangdan_popup, stores it in the public field
     * and shows it. Its tv_qiangdan button opens ChuZuCheDingDanDetailActivity and closes the
     * popup.
     */
    private void showPopwindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.ui_activity_qiangdan_popup, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // 创建PopupWindow控件
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
// 需要设置一下此参数，点击外边可消失
        window.setFocusable(true);
        window.setOutsideTouchable(true);
// 设置下拉窗口的背景色
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
// 设置下拉窗口的显示及隐藏动画
        window.setAnimationStyle(R.style.Animation_Popup);
        /*
         * 声明XY轴偏移量
         * */
        ToolsUtils.showAsDropDown(
                window,
                linTingdan,
                0,
                0,
                0
        );
        window.showAtLocation(tv_head, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        XUIAlphaTextView tv_belled = view.findViewById(R.id.tv_qiangdan);
        tv_belled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChuZuCheDingDanDetailActivity.class);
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
     * Bound to the main looper, so the runnable runs on the UI thread.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run restarts location and posts itself again 5000 ms later. The chain runs
            // until onDestroy removes it, giving about one fix every 5 seconds to
            // onCallLocationSuccess.
            locationHelper.reStartMapLocation();//每5秒重新定位一次
            mLunHandler.postDelayed(this, 5000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through
        // HomeChuZuCheActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * The response is stored first because makeHotArea, at the end, reads it. red_list must be
     * non-null, since makeHotArea iterates it directly.
     */
    @Override
    public void model(HomeChuZuCheBean data) {
        indexData = data;
        String jinri_liushui_val = "0.00";
        // A blank total shows "0.00"; otherwise the parsed number is formatted by
        // ToolsUtils.getDoubleVlaue.
        if (!StringUtil.isEmpty(data.one.orders_total)) {
            jinri_liushui_val = ToolsUtils.getDoubleVlaue(Double.valueOf(data.one.orders_total));
        }
        TextUtil.setText(tvJinriLiushui, jinri_liushui_val + "");
        TextUtil.setText(tvJinriJiedan, data.one.count);

        String time = "";
        // Only non-zero units are added. Example: day 0, hour 2, min 5 gives "2小时5分钟", and all
        // zeros give "0".
        if (data.one.time_long.day > 0) {
            time = data.one.time_long.day + "天";
        }
        if (data.one.time_long.hour > 0) {
            time += data.one.time_long.hour + "小时";
        }
        if (data.one.time_long.min > 0) {
            time += data.one.time_long.min + "分钟";
        }
        if (time.isEmpty()) {
            time = "0";
        }
        tvZaixianShichang.setText(time);
        if (data.order_list != null) {
            homeChuZuCheAdapter.addDatas(data.order_list, 1);
        }
        makeHotArea();
    }

    /**
     * Reached about every 5 seconds through the restart runnable. The city and coordinates are
     * kept in fields before the camera moves and the presenter reports them.
     */
    @Override
    public void onCallLocationSuccess(AMapLocation aMapLocation) {
        ToolsUtils.print("当前位置", aMapLocation.getCity() + aMapLocation.getPoiName());
        city = aMapLocation.getCity();
        currentLat = aMapLocation.getLatitude();
        currentLng = aMapLocation.getLongitude();
        moveMapCamera(currentLat, currentLng);
        // sensorEventHelper must already exist here; initAllMembersView creates it.
        presenter.updateLatlng(rootView, currentLat, currentLng, sensorEventHelper.getAngle());
    }

    /**
     * The repost is removed before location stops, so no later run restarts a stopped helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLunHandler.removeCallbacks(mTimeCounterRunnable);
        if (locationHelper != null) {
            locationHelper.stopMapLocation();
        }
        sensorEventHelper.unRegisterSensorListener();
        mapView.onDestroy();
        if (mHomeChuZuCheActivity == this) {
            mHomeChuZuCheActivity = null;
        }
    }

}
