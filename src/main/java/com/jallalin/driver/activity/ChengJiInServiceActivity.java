/*
 * Shows the trip screen a driver sees after the passenger has boarded, with the start and end
 * addresses, a driving route on the map and the car's live position. The start and end addresses
 * and coordinates, plus ban_ci_id, arrive as Intent extras in initAllMembersView and must be set
 * before initThings parses the coordinates and asks RouteSearch for a driving route. The answer
 * comes back in onDriveRouteSearched, which draws it. A main-thread Handler restarts location
 * every 5 s, and each fix moves the car marker. Tapping the navigation view opens a popup of
 * installed map apps; tapping the end view opens the end-pickup screen.
 */
package com.jallalin.driver.activity;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.gaode.DrivingRouteOverlay;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.presenter.ChengJiInServicePresenter;
import com.jallalin.driver.utils.BitmapUtils;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.StateView;

import java.net.URISyntaxException;

/**
 * 乘客上车后前往目的地途中
 */
public class ChengJiInServiceActivity extends ToolBarActivity<ChengJiInServicePresenter> implements RouteSearch.OnRouteSearchListener, StateView, LocationCallBack {

    @BindView(R.id.start_address)
    TextView startAddress;
    @BindView(R.id.end_address)
    TextView endAddress;
    /**
     * Must receive each lifecycle call (onCreate, onResume, onPause, onSaveInstanceState,
     * onDestroy) from this activity, which the overrides below forward.
     */
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.tv_jieshu_fuwu)
    TextView tvJieshuFuwu;
    AMap aMap;
    RouteSearch routeSearch;
    /**
     * Kept as fields so onDriveRouteSearched can frame the same two endpoints the query used.
     */
    private LatLonPoint latLonPoint1;
    private LatLonPoint latLonPoint2;

    /**
     * Raw strings from the Intent; initThings parses them with Double.valueOf, so a missing or
     * non-numeric extra throws there.
     */
    private String start_lat;
    private String start_lng;
    private String end_lat;
    private String end_lng;
    MapLocationHelper locationHelper;
    /**
     * Bound to the main looper, so the polling runnable runs on the UI thread alongside the
     * location callback.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself after each run, giving a 5000 ms loop that lasts until onDestroy removes
     * it; it relies on locationHelper already being created by initThings.
     */
    private Runnable mTimeCounterRunnable = new Runnable() {
        public void run() {
            locationHelper.reStartMapLocation();
            //每次自定义间隔调用一次定位
            mLunHandler.postDelayed(this, 5000);
        }
    };
    /**
     * Forwarded unchanged to ChengJiEndPickUpActivity when the trip is ended.
     */
    String ban_ci_id;
    private String start_address;
    private String end_address;
    /**
     * Shared by the popup's app buttons; each click overwrites it before launching.
     */
    Intent intent;

    public ChengJiInServicePresenter createPresenter() {
        return new ChengJiInServicePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chengji_in_service;
    }

    @Override
    protected String provideTitle() {
        return "服务中";
    }

    /**
     * Reads all trip extras, shows both addresses, then starts the location loop, whose first run
     * comes 5 s later.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        start_address = getIntent().getStringExtra("start_address");
        end_address = getIntent().getStringExtra("end_address");

        start_lat = getIntent().getStringExtra("start_lat");
        start_lng = getIntent().getStringExtra("start_lng");
        end_lat = getIntent().getStringExtra("end_lat");
        end_lng = getIntent().getStringExtra("end_lng");
        ban_ci_id = getIntent().getStringExtra("ban_ci_id");

        TextUtil.setText(startAddress, start_address);
        TextUtil.setText(endAddress, end_address);

        mLunHandler.postDelayed(mTimeCounterRunnable, 5000);
    }

    /**
     * Creates the location helper before the map so fixes can start while the map loads; aMap is
     * fetched only once, even if this runs again.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);
        locationHelper = new MapLocationHelper(getContext(), this);
        locationHelper.startMapLocation();
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setRotateGesturesEnabled(false);//锁定手势
        // The built-in location layer stays off; the car is drawn instead as a custom marker in
        // onCallLocationSuccess.
        aMap.setMyLocationEnabled(false);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        latLonPoint1 = new LatLonPoint(Double.valueOf(start_lat), Double.valueOf(start_lng));
        latLonPoint2 = new LatLonPoint(Double.valueOf(end_lat), Double.valueOf(end_lng));
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint1, latLonPoint2);
        // Asynchronous, so the route is drawn later in onDriveRouteSearched; the null arguments
        // mean no waypoints and no avoided areas.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 1, null, null, "");// 第一个参数表示路径规划的起点和终点，第三个参数表示途经点。
        routeSearch.calculateDriveRouteAsyn(query);
        // Frames both endpoints with 50 px padding right away, so the trip is visible before the
        // route result arrives.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(Double.valueOf(start_lat), Double.valueOf(start_lng)));
        builder.include(new LatLng(Double.valueOf(end_lat), Double.valueOf(end_lng)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    /**
     * Both bound views share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_jieshu_fuwu, R.id.daohang_to_address})
    public void isClickButton(View view) {
        switch (view.getId()) {
            case R.id.daohang_to_address:
                showPopwindow(end_address, end_lng, end_lat);
                break;
            case R.id.tv_jieshu_fuwu:
                // Only ban_ci_id is passed on; this screen is finished afterwards, so back does
                // not return to it.
                startActivity(new Intent(getContext(), ChengJiEndPickUpActivity.class)
                        .putExtra("ban_ci_id", ban_ci_id)
                );
                finishActivity();
                break;
        }
    }

    /**
     * Removes the polling runnable before stopping location, so no pending tick can restart
     * location once it is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLunHandler.removeCallbacks(mTimeCounterRunnable);
        locationHelper.stopMapLocation();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Required by the listener interface; this class only issues driving queries, so the bus, ride
     * and walk callbacks stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Only the first planned path is drawn. A failed search or a result without paths draws
     * nothing.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode != AMapException.CODE_AMAP_SUCCESS || result == null
                || result.getPaths() == null || result.getPaths().isEmpty()) {
            return;
        }
        DrivePath path = result.getPaths().get(0);
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                this, aMap, path, result.getStartPos(),
                result.getTargetPos(), null);
        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
        drivingRouteOverlay.addToMap();
        // zoomToSpan fits the drawn route, but the animation that follows re-frames to the two
        // query endpoints with 50 px padding, so the endpoints decide the final view.
        drivingRouteOverlay.zoomToSpan();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                .include(new LatLng(latLonPoint1.getLatitude(), latLonPoint1.getLongitude()))
                .include(new LatLng(latLonPoint2.getLatitude(), latLonPoint2.getLongitude())).build(), 50));
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Called through StateView when the presenter reports success; it opens HomeChengJiActivity.
     */
    @Override
    public void success() {
        startActivity(HomeChengJiActivity.class);
    }


    /**
     * jing is the longitude and wei the latitude; the caller passes end_lng then end_lat, and
     * every app URI below puts wei first.
     */
    private void showPopwindow(final String address, final String jing, final String wei) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.ui_pop_map, null);
        // -1 for both sizes is MATCH_PARENT, so the dim background covers the whole screen; being
        // focusable lets back presses close it.
        final PopupWindow popupWindow = new PopupWindow(contentView, -1, -1);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000)); //设置背景透明度
        popupWindow.setAnimationStyle(R.style.Animation_Popup);
        // The popup is anchored to snack_layout and slides in from the bottom using the
        // Animation_Popup style.
        popupWindow.showAtLocation((View) findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);
        LinearLayout ll_map = contentView.findViewById(R.id.ll_map);
        TextView tv_address = contentView.findViewById(R.id.tv_address);
        View v1 = contentView.findViewById(R.id.v1);
        View v2 = contentView.findViewById(R.id.v2);
        View v3 = contentView.findViewById(R.id.v3);
        Button btn_baidu = contentView.findViewById(R.id.btn_baidu);
        Button btn_gaode = contentView.findViewById(R.id.btn_gaode);
        Button btn_guge = contentView.findViewById(R.id.btn_guge);
        Button btn_tengxun = contentView.findViewById(R.id.btn_tengxu);
        Button btn_cannel = contentView.findViewById(R.id.btn_cannel);
        TextUtil.setText(tv_address, address);
        // When none of the four apps is installed a toast is shown, but the popup still opens with
        // only the address and cancel button.
        if (!ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap")
                && !ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap")
                && !ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps")
                && !ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {
            ToolsUtils.toast(getContext(), "您手机中没有安装任何地图软件");
        }
        // Each app button, and the divider above it, is made visible only when that package is
        // installed; the last button has no divider.
        if (ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap")) {
            btn_baidu.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap")) {
            btn_gaode.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps")) {
            btn_guge.setVisibility(View.VISIBLE);
            v3.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {
            btn_tengxun.setVisibility(View.VISIBLE);
        }

        // Tapping the dimmed area around the panel closes the popup, like cancel does.
        ll_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btn_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btn_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds an intent URI that targets the app's package and passes the
                    // destination as "latitude,longitude" plus the URL-encoded address; a
                    // malformed URI is logged and the popup still closes.
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + wei + "," + jing + "|name:我的目的地" +        //终点
                            "&destination=" + Uri.encode(address) +
                            "&mode=driving&" +          //导航路线方式
                            "&src=DemoTaxi" +
                            "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    getContext().startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    Log.e("intent", e.getMessage());
                }
                popupWindow.dismiss();
            }
        });

        btn_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes the destination as separate dlat and dlon values with the encoded
                    // address; the start is the app's own current position.
                    intent = Intent.getIntent("androidamap://route?sourceApplication=DemoTaxi&sname=我的位置" +
                            "&dlat=" + wei +
                            "&dlon=" + jing +
                            "&dname=" + Uri.encode(address) +
                            "&dev=0&m=0&t=0");
                    getContext().startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
            }
        });
        btn_guge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With end_lat "30.5" and end_lng "114.3" this gives
                // "google.navigation:q=30.5,114.3"; setPackage makes the intent go only to that
                // app.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + wei + "," + jing);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                getContext().startActivity(mapIntent);
                popupWindow.dismiss();
            }
        });
        btn_tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Destination name is the encoded address and tocoord is "latitude,longitude".
                    intent = Intent.getIntent("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + wei + "," + jing);
                    getContext().startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

    }

    Marker carMark;

    /**
     * Runs for each fix delivered by locationHelper, including the ones triggered by the 5 s loop.
     */
    @Override
    public void onCallLocationSuccess(AMapLocation location) {
        // The first fix creates the car marker, rotated by the sensor angle and with its icon
        // scaled to 50 by 80 px; later fixes only move it, leaving the rotation as it was.
        if (carMark == null) {
            carMark = aMap.addMarker(new MarkerOptions()
                    .infoWindowEnable(false)
                    .rotateAngle(360 - Float.valueOf(sensorEventHelper.getAngle()))
                    .position(new LatLng(location.getLatitude(), location.getLongitude()))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(this.getResources(), R.mipmap.home_car4), 50, 80)))
                    .draggable(true));
        } else {
            carMark.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }
}
