/*
 * Designated-driver home screen with a map that follows the driver's position, plus an avatar and
 * an order-grab button. initAllMembersView posts a runnable that restarts location every 5
 * seconds. initThings creates the location helper, starts it and sets up the map. Each fix reaches
 * onCallLocationSuccess, which stores the city in Const.cityName, moves the camera and calls
 * updateLatlng. makeHotArea draws a heat map from indexData.red_list. onDestroy stops the timer,
 * location and the map.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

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
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.KuaicheIndexBean;
import com.jallalin.driver.beans.KuaicheIndexReBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.presenter.HomeDaiJiaPresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeDaiJiaActivity extends ToolBarActivity<HomeDaiJiaPresenter> implements LocationCallBack, AMap.OnCameraChangeListener{
    ImmersionBar immersionBar;
    MapLocationHelper locationHelper;
    /**
     * Set in initAllMembersView; onDestroy clears it only if it still points at this instance.
     */
    public static HomeDaiJiaActivity mHomeDaiJiaActivity;
    AMap aMap;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * Last fix, written by onCallLocationSuccess.
     */
    double currentLat, currentlng;
    /**
     * makeHotArea iterates its red_list, so it and the list must be non-null before that call.
     */
    KuaicheIndexBean indexData;

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Runs on every resume, so the avatar follows the model's current image path.
        TextUtil.getImagePath(getContext(), BaseApp.getModel().getImage_head(), touxiang, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_home_daijia;
    }

    /**
     * The relocation runnable is posted here, 5 s ahead. Its run() calls locationHelper without a
     * check, so initThings must have created the helper before that first run.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The QR icon is hidden, and onClickButton has no case for it.
        ivQrCode.setVisibility(View.GONE);
        mHomeDaiJiaActivity = this;
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.barColor(R.color.color_blue).statusBarDarkFont(false).init();
        //每隔5秒重新定位
        mLunHandler.postDelayed(mTimeCounterRunnable, 5 * 1000);
    }

    /**
     * Map setup matches the taxi screen: zoom buttons and my-location button off, scale bar on,
     * rotation off, blue dot off.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);
        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation();
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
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
    }

    @Override
    public HomeDaiJiaPresenter createPresenter() {
        return new HomeDaiJiaPresenter();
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
     * The avatar opens the drawer with "6", and tv_qiangdan opens DaiJiaToUserStartActivity;
     * tv_qiangdan has a handler but no field.
     */
    @OnClick({R.id.touxiang, R.id.tv_qiangdan
    })
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.touxiang://代驾 个人中心
                MineDrawerPopupView.startMineDrawerPopupView(getContext(), "6");
                break;
            case R.id.tv_qiangdan://抢单
                startActivity(DaiJiaToUserStartActivity.class);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers.
        ButterKnife.bind(this);
    }

    @Override
    public void onCallLocationSuccess(AMapLocation aMapLocation) {
        // Logs the whole location object as JSON, then writes the city to the static
        // Const.cityName, where other classes can read it.
        ToolsUtils.print("代驾首页定位", new Gson().toJson(aMapLocation));
        Const.cityName = aMapLocation.getCity();
        currentLat = aMapLocation.getLatitude();
        currentlng = aMapLocation.getLongitude();
        moveMapCamera(currentLat, currentlng);
        updateLatlng(currentLat, currentlng);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Same zoom rule as the taxi screen: a new zoom is stored and the camera re-animates once, and
     * the animation's own finish matches the stored zoom, so it stops there.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + "经度：" + cameraPosition.target.longitude);

            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }
    }

    /**
     * Starts at 17 and follows the user's zoom for later camera moves.
     */
    float zoom = 17;

    private void moveMapCamera(double currentLat, double currentLng) {
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLng), zoom));
        }
    }

    /**
     * Adds every point whose lat is non-empty according to StringUtil.isEmpty, so "0" is kept; lng
     * must still parse. No earlier overlay is removed, so each call adds another overlay on top of
     * the previous ones.
     */
    public void makeHotArea() {
        List<LatLng> latLngs = new ArrayList<LatLng>();
        for (KuaicheIndexReBean entity : indexData.red_list) {
            if (!StringUtil.isEmpty(entity.lat)) {
                latLngs.add(new LatLng(Double.valueOf(entity.lat), Double.valueOf(entity.lng)));
            }
        }
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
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
        aMap.addTileOverlay(options);
    }

    /**
     * Main-looper handler; the runnable reposts itself every 5000 ms until onDestroy removes it.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            locationHelper.reStartMapLocation();//每5秒重新定位一次
            mLunHandler.postDelayed(this, 5000);
        }
    };
    /**
     * The repost is removed first, so no run restarts location after the helper is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLunHandler.removeCallbacks(mTimeCounterRunnable);
        if (locationHelper != null) {
            locationHelper.stopMapLocation();
        }
        mapView.onDestroy();
        if (mHomeDaiJiaActivity == this) {
            mHomeDaiJiaActivity = null;
        }
    }
}
