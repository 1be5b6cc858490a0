/*
 * Shows a map at the device's position and keeps a start-point name and coordinates for wherever
 * the driver lets the map come to rest. initThings sets up the map, the bounce animator and the
 * reverse-geocode listener, then starts MapLocationHelper. The first fix arrives in
 * onCallLocationSuccess, which places a marker, moves the camera, bounces the centre view and
 * reverse-geocodes. Each finished pan or zoom in onCameraChangeFinish repeats the bounce and the
 * reverse geocode, and also runs a 1000 m POI search whose results are only logged. The geocode
 * callback writes qidian, qidian_lat and qidian_lng, and the sure button opens
 * DaiJiaInServiceActivity.
 */
package com.jallalin.driver.activity;

import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.utils.BitmapUtils;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;

import java.util.List;

public class DaiJiaToUserStartActivity extends ToolBarActivity implements LocationCallBack,
        AMap.OnCameraChangeListener,
        PoiSearch.OnPoiSearchListener {
    /**
     * ButterKnife fills this in onCreate; the activity forwards its own create, resume, pause and
     * destroy calls to this map view.
     */
    @BindView(R.id.map)
    TextureMapView textMapView;
    /**
     * The view the bounce animator lifts 80 pixels and drops back each time a location or camera
     * position is handled.
     */
    @BindView(R.id.fm_center)
    FrameLayout fmCenter;

    /**
     * Taken from textMapView in initThings and null before that, which is why moveMapCamera checks
     * it.
     */
    AMap aMap;
    @BindView(R.id.sure)
    TextView sure;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_daijia_to_user_start;
    }

    @Override
    protected String provideTitle() {
        return "到代驾出发点";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so the map, location and searches are all driven directly by this
        // activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks on R.id.sure to onClickButton.
        ButterKnife.bind(DaiJiaToUserStartActivity.this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The map view needs onCreate with the saved state before getMap is used on the next line.
        textMapView.onCreate(savedInstanceState);
        aMap = textMapView.getMap();
        // Keyframes 0, -80, 0 lift the view 80 pixels up and return it to rest; over 800 ms with
        // the ease-in-out interpolator, the top is reached at about 400 ms.
        mTransAnimator = ObjectAnimator.ofFloat(fmCenter, "translationY", 0,
                -80, 0);
        mTransAnimator.setDuration(800);
        mTransAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        aMap.setOnCameraChangeListener(this);
        // Must run before location starts, because geoAddress registers mOnGeocodeSearchListener
        // and would register null otherwise.
        initListener();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        // The SDK's own location dot and button are off; the position comes from MapLocationHelper
        // and is drawn with locationMark.
        aMap.setMyLocationEnabled(false);
        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation();
    }

    @OnClick({R.id.sure})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.sure:
                startActivity(DaiJiaInServiceActivity.class);
                break;
        }
    }


    MapLocationHelper locationHelper;
    Marker locationMark;
    Marker mMarker;

    @Override
    public void onCallLocationSuccess(AMapLocation aMapLocation) throws AMapException {
        //响应定位
        ToolsUtils.print("当前位置", "" + aMapLocation.getCity() + aMapLocation.getPoiName());
        // Stores the fix; the camera then moves to it, and the reverse geocode uses the same point
        // so qidian matches the shown position.
        city = aMapLocation.getCity();
        currentLat = aMapLocation.getLatitude();
        currentLng = aMapLocation.getLongitude();
        addLocationMark(currentLat, currentLng);
        moveMapCamera(currentLat, currentLng);
        startTransAnimator();
        searchLatlonPoint = new LatLonPoint(currentLat, currentLng);
        geoAddress();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //响应地图移动
        if (cameraPosition == null) {
            return;
        }
        ToolsUtils.print("移动到的位置",
                "纬度：" + cameraPosition.target.latitude + " 经度：" + cameraPosition.target.longitude);
        //通过逆地理编码
        if (zoom != cameraPosition.zoom) {
            zoom = cameraPosition.zoom;
            moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
        }
        startTransAnimator();
        searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // Geocoding and POI search are in separate try blocks so a failure in one still lets the
        // other run.
        try {
            geoAddress();
        } catch (AMapException e) {
            e.printStackTrace();
        }
        try {
            // No keyword or city code, so the search is limited only by the 1000 m bound around
            // the camera target.
            doSearchQuery(null, null, searchLatlonPoint);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    private GeocodeSearch geocoderSearch;
    private LatLonPoint searchLatlonPoint;

    /**
     * Starts an asynchronous reverse geocode of searchLatlonPoint within 200 m in the "autonavi"
     * coordinate system; the answer reaches mOnGeocodeSearchListener. A new GeocodeSearch is made
     * on each call, and nothing happens while no point is set.
     */
    public void geoAddress() throws AMapException {
        if (searchLatlonPoint == null) {
            return;
        }
        // 显示解析后的地址，还可以在这个回调中解析详细信息逆地理编码查询条件：逆地理编码查询的查询点纬度，查询点经度，范围半径，逆地理编码查询的对应的坐标系
        geocoderSearch = new GeocodeSearch(getContext());

        RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);

        geocoderSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
    }

    /**
     * Written only by the reverse-geocode callback; when several pans overlap, whichever result
     * arrives last is kept.
     */
    String qidian;
    double qidian_lat;
    double qidian_lng;

    String zhongidan;
    String zhongdian_lat;
    String zhongdian_lng;
    String city;

    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener;

    public void initListener() {
        mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Any other code is dropped without logging.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        List<PoiItem> pois = result.getRegeocodeAddress().getPois();
                        // Picks the first POI title, or the formatted address when there are no
                        // POIs; a non-empty building name overrides both. Example: POIs empty and
                        // building empty, so the formatted address is used.
                        String address = pois.isEmpty() ? result.getRegeocodeAddress().getFormatAddress() : pois.get(0).getTitle();
                        //获取建筑物名字，并设置标题
                        if (!StringUtil.isEmpty(result.getRegeocodeAddress().getBuilding())) {
                            address = result.getRegeocodeAddress().getBuilding();

                        }
                        qidian = address;
                        // The coordinates are taken from the query that produced this result.
                        LatLonPoint queryPoint = result.getRegeocodeQuery().getPoint();
                        qidian_lat = queryPoint.getLatitude();
                        qidian_lng = queryPoint.getLongitude();
                    } else {
                        ToolsUtils.print("逆地理编码", "没有数据哦");
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                //地理编码
                ToolsUtils.print("地理编码", new Gson().toJson(geocodeResult));

            }
        };
    }

    ObjectAnimator mTransAnimator;

    /**
     * Builds a query for the first page (page 0) of 30 results, with an empty POI type. When
     * lpTemp is null no bound is set and only the keyword and city code limit the search;
     * otherwise results lie within 1000 m of lpTemp, sorted by distance. Results arrive in
     * onPoiSearched.
     */
    protected void doSearchQuery(String keyWord, String cityCode, LatLonPoint lpTemp) throws AMapException {
        // 第一个参数表示搜索字符串，第二个参数表示POI类型，第三个表示搜索城市
        mQuery = new PoiSearch.Query(keyWord, "", cityCode);    //关键字可以为空
        mQuery.setPageSize(30);// 设置每页个数
        mQuery.setPageNum(0);
        mPoiSearch = new PoiSearch(getContext(), mQuery);
        mPoiSearch.setOnPoiSearchListener(this);

        if (lpTemp != null) {
            mPoiSearch.setBound(new PoiSearch.SearchBound(lpTemp, 1000, true));
        }
        mPoiSearch.searchPOIAsyn();
    }

    //关键词查询（PoiSearch）
    private PoiSearch.Query mQuery;
    private PoiSearch mPoiSearch;

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The results are only logged and are not shown on screen.
        ToolsUtils.print("Poi搜索", new Gson().toJson(poiResult));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        //根据ID搜索
    }

    /**
     * Creates mMarker on the first call and afterwards only moves it.
     */
    private void refreshMark(double lat, double lng) {
        //刷新图标
        if (mMarker == null) {
            mMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.home_dingwei)))
                    .draggable(true));
        }
        mMarker.setPosition(new LatLng(lat, lng));
    }

    /**
     * On the first call the map is cleared and a marker with a 50 by 50 icon is added; later calls
     * only move it, so the map is cleared once.
     */
    private void addLocationMark(double lat, double lng) {
        //定位标记
        if (locationMark == null) {
            aMap.clear();
            locationMark = aMap.addMarker(new MarkerOptions().infoWindowEnable(false)
                    .position(new LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_dingwei), 50, 50)))
                    .draggable(true));
        }
        locationMark.setPosition(new LatLng(lat, lng));

    }

    /**
     * Starts at 14; moveMapCamera uses it, and onCameraChangeFinish replaces it whenever the user
     * zooms.
     */
    float zoom = 14;

    private void moveMapCamera(double lat, double lng) {
        //移动地图
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        }
    }

    private void startTransAnimator() {
        //开始动画
        if (mTransAnimator != null && !mTransAnimator.isRunning()) {
            mTransAnimator.start();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    View mapLayout;

    @Override
    protected void onResume() {
        super.onResume();
        textMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        textMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates before the map view is destroyed.
        locationHelper.stopMapLocation();
        textMapView.onDestroy();
    }

    double currentLat, currentLng;

    String chengcheren_name;
    String chengcheren_mobile;
}
