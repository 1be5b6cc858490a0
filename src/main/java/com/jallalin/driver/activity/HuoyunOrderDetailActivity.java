/*
 * Shows one freight order on a map and walks the driver through pickup and delivery. The order id
 * from the launching intent goes to the presenter, whose answer arrives in model. model stores the
 * order, switches the visible controls by state and starts a driving route search from the current
 * position to the pickup or drop-off point. Location fixes from MapLocationHelper update the
 * shared current coordinates and recentre the map, and the first fix after the order is known
 * reruns that search. onDriveRouteSearched redraws the markers and the route line, and in the
 * delivery branch starts a pickup-to-drop-off distance search whose result fills the drop-off
 * marker's info window. The pickup and drop-off buttons open a popup that hands the address and
 * coordinates to an installed external navigation app.
 */
package com.jallalin.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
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
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.MyInfoWindowAdapter;
import com.jallalin.driver.adapter.MyTitleInfoWindowAdapter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.OrderdetailBean;
import com.jallalin.driver.beans.YujiBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.presenter.HuoyunOrderDetailPresenter;
import com.jallalin.driver.utils.BitmapUtils;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.HuoyunOrderDetailView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own camera, location, distance-search and route-search listener, so every
 * asynchronous AMap result comes back to methods of this same instance and works on its shared
 * fields.
 */
public class HuoyunOrderDetailActivity extends ToolBarActivity<HuoyunOrderDetailPresenter> implements AMap.OnCameraChangeListener, LocationCallBack, DistanceSearch.OnDistanceSearchListener, RouteSearch.OnRouteSearchListener, HuoyunOrderDetailView<OrderdetailBean> {

    /**
     * currentLat and currentLng hold the latest fix and stay 0.0 until the first one arrives; the
     * qidian and zhongdian pairs are the pickup and drop-off coordinates parsed in model.
     */
    double currentLat, currentLng, qidian_lat, qidian_lng, zhongdian_lat, zhongdian_lng;
    /**
     * Set after the first location fix, so only that first fix can trigger a route search from
     * onCallLocationSuccess.
     */
    boolean hasLocation;
    AMap aMap;
    /**
     * Zoom level reused for every camera move; onCameraChangeFinish updates it when the user
     * zooms, so later recentring keeps the user's choice.
     */
    float zoom = 16;
    MapLocationHelper locationHelper;

    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_address_xiang)
    TextView tvStartAddressXiang;
    @BindView(R.id.tv_start_lian_name)
    TextView tvStartLianName;
    @BindView(R.id.tv_start_lian_tel)
    TextView tvStartLianTel;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_address_xiang)
    TextView tvEndAddressXiang;
    @BindView(R.id.tv_end_lian_name)
    TextView tvEndLianName;
    @BindView(R.id.tv_end_lian_tel)
    TextView tvEndLianTel;
    @BindView(R.id.tv_yiquhuo)
    XUIAlphaTextView tvYiquhuo;
    @BindView(R.id.tv_qidian)
    TextView tvQidian;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.lin_fa_01)
    LinearLayout linFa01;
    @BindView(R.id.tv_yisongda)
    XUIAlphaTextView tvYisongda;
    @BindView(R.id.lin_shou_01)
    LinearLayout linShou01;

    /**
     * Read once from the launching intent and reused for every presenter call, including the
     * reload after pickup.
     */
    String orderId;

    @Override
    protected String provideTitle() {
        return "货运";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_huoyun_to_delivery_point;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Initial data load; the order details come back asynchronously through model.
        orderId = getIntent().getStringExtra("orderId");
        presenter.getOrderinfo(rootView, orderId);
    }

    @Override
    public HuoyunOrderDetailPresenter createPresenter() {
        return new HuoyunOrderDetailPresenter();
    }

    @Override
    public void cancelOrder() {
        ToolsUtils.showToastSuccess(getContext(), "订单已取消");
        finishActivity();
    }

    @Override
    public void yiquhuo() {
        ToolsUtils.showToastSuccess(getContext(), "操作成功");
        // Reloads the order instead of changing the screen here, so model reapplies the
        // state-based controls and restarts the route search with the order's new data.
        presenter.getOrderinfo(rootView, orderId);
    }

    @Override
    public void yisongda() {
        ToolsUtils.showToastSuccess(getContext(), "操作成功");
        finishActivity();
    }


    /**
     * Latest order returned by model; null until the first answer, and read by the click handler,
     * the route search and the route callback.
     */
    OrderdetailBean orderData;

    @Override
    public void model(OrderdetailBean data) throws AMapException {
        orderData = data;
        // The coordinate fields are strings; Double.valueOf throws on null or non-numeric text,
        // which would stop model before any view is filled.
        qidian_lat = Double.valueOf(data.start_lat);
        qidian_lng = Double.valueOf(data.start_lng);
        zhongdian_lat = Double.valueOf(data.end_lat);
        zhongdian_lng = Double.valueOf(data.end_lng);

        // Runs before the state check below but reads orderData.state itself, so orderData must be
        // assigned first, as it is above.
        initSearch();

        // Only states 1 and 3 change visibility: 1 shows the pickup-side controls and the distance
        // line, 3 shows the drop-off controls; any other state keeps whatever the layout or the
        // last call left.
        if (data.state == 1) {
            llDesc.setVisibility(View.VISIBLE);
            tvQidian.setVisibility(View.VISIBLE);
            tvYiquhuo.setVisibility(View.VISIBLE);
            tvZhongdian.setVisibility(View.GONE);
            tvYisongda.setVisibility(View.GONE);
        } else if (data.state == 3) {
            llDesc.setVisibility(View.GONE);
            tvQidian.setVisibility(View.GONE);
            tvYiquhuo.setVisibility(View.GONE);
            tvZhongdian.setVisibility(View.VISIBLE);
            tvYisongda.setVisibility(View.VISIBLE);
        }
        TextUtil.setText(tvStartAddress, data.start_address);
        TextUtil.setText(tvStartAddressXiang, data.start_address_xiang);
        TextUtil.setText(tvStartLianName, data.start_lian_name);
        TextUtil.setText(tvStartLianTel, data.start_lian_tel);
        TextUtil.setText(tvEndAddress, data.end_address);
        TextUtil.setText(tvEndAddressXiang, data.end_address_xiang);
        TextUtil.setText(tvEndLianName, data.end_lian_name);
        TextUtil.setText(tvEndLianTel, data.end_lian_tel);

        // setForegroundColor colours the text appended just before it, so only the total distance
        // is highlighted; yugu_juli 12 and juli_start.juli 3 give 全程12公里/当前距起点3公里.
        SpanUtils.with(tvDesc).append("全程").append(data.yugu_juli + "").setForegroundColor(getContext().getResources().getColor(R.color.theme_yellow))
                .append("公里/当前距起点").append(data.juli_start.juli + "").append("公里").create();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts location updates before the map is set up; fixes go to onCallLocationSuccess,
        // which checks aMap for null before moving the camera.
        locationHelper = new MapLocationHelper(getContext(), this);
        //开始定位
        locationHelper.startMapLocation();

        // The map view is given each lifecycle call, here and in onResume, onPause and onDestroy,
        // so it can create, draw and release its map.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Camera changes come back to onCameraChangeFinish, which tracks the user's zoom.
        aMap.setOnCameraChangeListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
        // The map's own location layer is off; the driver's position is drawn as a car marker in
        // onDriveRouteSearched and addLocationMark instead.
        aMap.setMyLocationEnabled(false);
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
    protected void onDestroy() {
        // Location updates stop before the map is destroyed, so no later fix reaches animateCamera
        // on a released map.
        locationHelper.stopMapLocation();
        mapView.onDestroy();
        super.onDestroy();
    }


    @OnClick({R.id.tv_yiquhuo, R.id.tv_zhongdian, R.id.tv_qidian, R.id.tv_yisongda})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yiquhuo:
                presenter.yiquhuo(rootView, orderId);
                break;
            case R.id.tv_qidian:
                // Longitude is passed before latitude, matching the jing, wei order of
                // showPopwindow's parameters.
                showPopwindow(orderData.start_address, orderData.start_lng, orderData.start_lat);
                break;
            case R.id.tv_zhongdian:
                showPopwindow(orderData.end_address, orderData.end_lng, orderData.end_lat);
                break;
            case R.id.tv_yisongda:
                presenter.yisongda(rootView, orderId);
                break;
        }
    }


    /**
     * Ends of the last route query, rebuilt on every initSearch call.
     */
    LatLonPoint startPoint, endPoint;
    private RouteSearch mRouteSearch;

    /**
     * Starts an asynchronous driving route query whose result arrives in onDriveRouteSearched,
     * with a new RouteSearch on each call. The start is always the current position; states 1 and
     * 2 route to the pickup point, and every other state routes to the drop-off point.
     */
    private void initSearch() throws AMapException {
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        if (orderData.state == 1 || orderData.state == 2) {
            startPoint = new LatLonPoint(currentLat, currentLng);
            endPoint = new LatLonPoint(qidian_lat, qidian_lng);
        } else {
            startPoint = new LatLonPoint(currentLat, currentLng);
            endPoint = new LatLonPoint(zhongdian_lat, zhongdian_lng);
        }

        // The null pass-by points and avoid areas and the empty avoid-road string make this a
        // plain two-point query.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        //第二个参数表示路径计算策略
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);//异步路径规划驾车模式检索主函数
    }

    /**
     * Centres the map on the point at the stored zoom with an animation, and does nothing if the
     * map is not set up yet.
     */
    private void moveMapCamera(double lat, double lng) {
        if (aMap != null)
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
    }

    /**
     * Called for each fix: records it, passes it to updateLatlng and recentres the map on it.
     */
    @Override
    public void onCallLocationSuccess(AMapLocation location) {
        currentLat = location.getLatitude();
        currentLng = location.getLongitude();
        ToolsUtils.print("上传经纬度，货运订单详情页面", "上传经纬度到服务器");
        updateLatlng(currentLat, currentLng);
        moveMapCamera(currentLat, currentLng);
        // model may start the route before any fix has set currentLat and currentLng; the first
        // fix once the order is known starts it again from the real position, and later fixes
        // leave the route alone.
        if (!hasLocation && orderData != null) {
            try {
                initSearch();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
        // Set even when orderData is still null, so if the fix comes before the order, the rerun
        // above never happens and only model's search runs.
        hasLocation = true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            ToolsUtils.print("移动到的位置", "纬度：" + cameraPosition.target.latitude + " 经度：" + cameraPosition.target.longitude);
            // Only a zoom change moves the camera: the new zoom is stored and the map is recentred
            // on the same target. That animation ends in another onCameraChangeFinish with an
            // equal zoom, so it stops there; pinching from 16 to 17 gives one extra move, and a
            // pan gives none.
            if (zoom != cameraPosition.zoom) {
                zoom = cameraPosition.zoom;
                moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }
    }

    /**
     * Requests the driving distance and time from pickup to drop-off asynchronously.
     * onDistanceSearched handles the result and uses zhongdianMarker, which onDriveRouteSearched
     * assigns before calling this.
     */
    public void caculateJuli() throws AMapException {

        DistanceSearch.DistanceQuery mDistanceQuery = new DistanceSearch.DistanceQuery();
        DistanceSearch mSearch = new DistanceSearch(getContext());
        // Query and search are kept in fields, so the latest pair stays referenced after this
        // method returns.
        distanceQuery = mDistanceQuery;


        // The fields are already doubles, so Double.valueOf only boxes and unboxes them.
        LatLonPoint origin = new LatLonPoint(Double.valueOf(qidian_lat), Double.valueOf(qidian_lng));
        LatLonPoint destination = new LatLonPoint(Double.valueOf(zhongdian_lat), Double.valueOf(zhongdian_lng));
        final List<LatLonPoint> originlist = new ArrayList<LatLonPoint>();
        originlist.add(origin);
        mDistanceQuery.setOrigins(originlist);
        mDistanceQuery.setDestination(destination);
        mDistanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);

        mSearch.calculateRouteDistanceAsyn(mDistanceQuery);
        distanceSearch = mSearch;
        distanceSearch.setDistanceSearchListener(this);
    }

    private DistanceSearch.DistanceQuery distanceQuery;
    private DistanceSearch distanceSearch;

    /**
     * Turns the first distance item into kilometres, an arrival time and a day/hour/minute split,
     * then shows them in the target marker's info window. Only one origin is queried, so item 0 is
     * the pickup-to-drop-off pair.
     */
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            List<DistanceItem> distanceItems = distanceResult.getDistanceResults();

            // Integer division truncates: a distance of 12345 gives juli 12, and anything below
            // 1000 gives 0.
            int d = Double.valueOf(distanceItems.get(0).getDistance()).intValue();
            int juli = d / 1000;

            long duration = (long) distanceItems.get(0).getDuration();
            Date date = new Date();
            long shijianceshu = date.getTime();
            // Duration is treated as seconds and scaled to milliseconds before it is added to the
            // current time; a 5400-second trip starting at 10:00 gives an arrival string ending in
            // 11:30.
            long zonghaoshiKaShi = shijianceshu + duration * 1000;

            String zonghaoshiKaShiStr = DateUtil.longToString(zonghaoshiKaShi, "yyyy-MM-dd HH:mm");
            ToolsUtils.print("daodashijian", date.getTime() + "");
            ToolsUtils.print("daodashijian", duration * 1000 + "");
            ToolsUtils.print("daodashijian", zonghaoshiKaShiStr);

            String xingshiShichang = "";
            String xingshi_tian = null;
            String xingshi_xiaoshi = null;
            String xingshi_fenzhong = null;

            // Splits the seconds into whole units; for 90061 seconds, day is 1, hour is 3661/3600
            // = 1 and minute is 61/60 = 1, which gives 1天1小时1分钟.
            long day = duration / (24 * 60 * 60);
            long hour = (duration % (24 * 60 * 60)) / (60 * 60);
            long minite = (duration % (60 * 60)) / (60);
            long second = (duration % (60));

            // Leading zero units are left out of the text and their YujiBean fields stay null:
            // 3900 seconds gives 1小时5分钟 with xingshi_tian null, and 300 seconds gives 5分钟 with
            // only the minutes set.
            if (day > 0) {
                xingshiShichang = day + "天" + hour + "小时" + minite + "分钟";
                xingshi_tian = day + "";
                xingshi_xiaoshi = hour + "";
                xingshi_fenzhong = minite + "";
            } else if (hour > 0) {
                xingshiShichang = hour + "小时" + minite + "分钟";
                xingshi_xiaoshi = hour + "";
                xingshi_fenzhong = minite + "";
            } else {
                xingshi_fenzhong = minite + "";
                xingshiShichang = minite + "分钟";
            }

            ToolsUtils.print("kd", "全程约" + juli + "公里，约行驶" + xingshiShichang);

            // The map holds one info window adapter, so setting this one replaces the title
            // adapter set by addLocationMark, and the target marker's window is built from this
            // bean.
            MyInfoWindowAdapter adapter = new MyInfoWindowAdapter(getContext(), new YujiBean(zonghaoshiKaShiStr, juli + "", xingshi_tian, xingshi_xiaoshi, xingshi_fenzhong));
            aMap.setInfoWindowAdapter(adapter);
            zhongdianMarker.showInfoWindow();
            adapter.getInfoWindow(zhongdianMarker);
        } else {
            ToolsUtils.print("kd", "暂无定位信息");
        }
    }

    /**
     * Only driving routes are requested, so the bus, walk and ride callbacks stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    Marker zhongdianMarker;


    /**
     * Flattens the returned route into points, clears the map, and redraws the markers and route
     * line for the current state; a non-success code leaves the map as it was.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            ToolsUtils.print("线路规划", driveRouteResult.getTaxiCost() + "");
            ToolsUtils.print("线路规划", driveRouteResult.describeContents() + "");
            ToolsUtils.print("线路规划", new Gson().toJson(driveRouteResult.getDriveQuery()));


            // Every step polyline of every returned path is appended in order, so the line below
            // joins them into one continuous route.
            List<DrivePath> drivePaths = driveRouteResult.getPaths();
            List<DriveStep> driveSteps;
            List<LatLng> lalist = new ArrayList<LatLng>();//存点，点与点之间通过连接直线来展示路线
            for (DrivePath drivePath : drivePaths) {
                driveSteps = drivePath.getSteps();
                for (DriveStep step : driveSteps) {
                    List<LatLonPoint> latLonPoints = step.getPolyline();
                    for (LatLonPoint latLonPoint : latLonPoints) {
                        lalist.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                    }
                }
            }
            // Clearing first removes markers and lines from earlier searches, since this runs
            // again after the first fix and after each order reload.
            aMap.clear();

            // States 1 and 2 get a car at the current position and the pickup marker as the
            // info-window target. Other states get pickup and drop-off markers, with the drop-off
            // one as the target, plus the distance search and the labelled car marker.
            if (orderData.state == 1 || orderData.state == 2) {
                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_car3), 50, 78))).position(new LatLng(currentLat, currentLng)));

                zhongdianMarker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_qi), 30, 58))).position(new LatLng(qidian_lat, qidian_lng)).infoWindowEnable(true));

            } else {
                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_qi), 30, 58))).position(new LatLng(qidian_lat, qidian_lng)));
                zhongdianMarker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.chengji_zhong), 30, 58))).position(new LatLng(zhongdian_lat, zhongdian_lng)).infoWindowEnable(true));

                // Started after zhongdianMarker is assigned, because onDistanceSearched shows its
                // info window on that marker.
                try {
                    caculateJuli();
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                // Runs before the distance result can arrive, so its title adapter is set now and
                // then replaced when onDistanceSearched sets its own.
                addLocationMark(currentLat, currentLng);


            }

            aMap.addPolyline(new PolylineOptions().addAll(lalist).width(30).color(getResources().getColor(R.color.guihua_line)));

        }

    }

    /**
     * Adds a draggable car marker at the given point, using the first argument as latitude, and
     * opens a 您在这里 title window over it through a title adapter.
     */
    private void addLocationMark(double jing, double wei) {
        Marker marker = aMap.addMarker(new MarkerOptions().infoWindowEnable(true)
                .position(new LatLng(jing, wei))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(getResources(), R.mipmap.home_car3), 50, 78)))
                .draggable(true));

        MyTitleInfoWindowAdapter adapter = new MyTitleInfoWindowAdapter(getContext(), "您在这里");
        aMap.setInfoWindowAdapter(adapter);
        marker.showInfoWindow();
        adapter.getInfoWindow(marker);
    }

    /**
     * Opens a full-screen popup with the address and one button per installed external navigation
     * app. jing is longitude and wei is latitude, and each app link puts latitude first. Every
     * button handler closes the popup after its launch attempt.
     */
    private void showPopwindow(String address, String jing, String wei) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_map, null);
        //创建弹出式窗口,第一个参数是布局,第二个参数是宽,第三个参数是高
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置pop可获取焦点
        window.setFocusable(true);
        //实例化一个半透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x38000000);
        //设置popwindow的背景
        window.setBackgroundDrawable(dw);
        //设置popwindow的动画
        window.setAnimationStyle(R.style.Animation_Popup);
        //设置popwindow显示的位置和坐标
        window.showAtLocation((View) findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);
        LinearLayout ll_map = view.findViewById(R.id.ll_map);
        TextView tv_adress = view.findViewById(R.id.tv_address);
        View v1 = view.findViewById(R.id.v1);
        View v2 = view.findViewById(R.id.v2);
        View v3 = view.findViewById(R.id.v3);
        Button btn_baidu = view.findViewById(R.id.btn_baidu);
        Button btn_gaode = view.findViewById(R.id.btn_gaode);
        Button btn_guge = view.findViewById(R.id.btn_guge);
        Button btn_tengxun = view.findViewById(R.id.btn_tengxu);
        Button btn_cannel = view.findViewById(R.id.btn_cannel);
        TextUtil.setText(tv_adress, address);

        // This is only a hint: the popup still opens even when none of the four packages is
        // installed.
        if (!ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap")
                && !ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap")
                && !ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps")
                && !ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {
            ToolsUtils.toast(getContext(), "您手机中没有安装任何地图软件");
        }

        // Each app's button, and its divider for the first three apps, is made visible only when
        // that package is installed.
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

        // Tapping the popup's ll_map container closes it, the same as the cancel button.
        ll_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        btn_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        btn_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Builds an intent URI for driving directions, with the coordinates and the
                    // encoded address as the destination; a malformed URI is logged, and the popup
                    // still closes.
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + wei + "," + jing + "|name:我的目的地" +        //终点
                            "&destination=" + Uri.encode(address) +
                            "&mode=driving&" +          //导航路线方式
                            "&src=示例应用#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                    getContext().startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    Log.e("intent", e.getMessage());
                }
                window.dismiss();
            }
        });

        btn_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Navigation URI with a fixed start name, the encoded address as the
                    // destination name and the coordinates; a URISyntaxException only prints its
                    // trace before the popup closes.
                    intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "示例应用"+"&sname=我的位置"+"&poiname=" + Uri.encode(address) + "&lat=" + wei + "&lon=" + jing + "&dev=0");
                    getContext().startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                window.dismiss();
            }

        });

        btn_guge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // A plain ACTION_VIEW intent bound to the app's package, so no URI parsing
                // exception can occur here; startActivity throws ActivityNotFoundException if no
                // activity matches.
                Uri mUri = Uri.parse("google.navigation:q=" + wei + "," + jing);
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                mIntent.setPackage("com.google.android.apps.maps");
                getContext().startActivity(mIntent);
                window.dismiss();
            }
        });

        btn_tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                try {
                    // Route-plan URI in drive mode to the encoded address and the coordinates.
                    intent = Intent.getIntent("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + wei + "," + jing);
                    getContext().startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                window.dismiss();
            }

        });

        //popwindow消失监听方法
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });

    }

    /**
     * Shared by the link handlers above; each handler overwrites it before starting the activity.
     */
    Intent intent;

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
