/*
 * Opens the map SDK's built-in route and navigation page for driving between two fixed coordinates
 * and acts as its INaviInfoCallback. Most callbacks from the SDK are ignored. onExitPage finishes
 * the activity. getCustomNaviBottomView supplies a bar built by getCustomView, and tapping it
 * closes both this activity and the route page. Back finishes the activity and ends the whole
 * process.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.CheckPermissionsActivity;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.jallalin.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义样式的NaviActivity
 */
public class MyNaviMapActivity extends CheckPermissionsActivity implements INaviInfoCallback {
    /**
     * Fixed start and end points used on every launch; the Poi ids passed with them are empty.
     */
    LatLng startLatLng = new LatLng(35.112240, 118.353136);
    LatLng endLatLng = new LatLng(35.066006, 118.346080);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //起点
        Poi start = new Poi("朗润大厦", startLatLng, "");
        //途径点
        List<Poi> poiWayPointList = new ArrayList<>();
        //终点
        final Poi end = new Poi("人民广场", endLatLng, "");
        /**
         * 第四个参数 AmapNaviType.DRIVER 驾车导航
         * 第五个参数 AmapPageType.NAVI 导航页面
         */
        final AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        // 使用导航SDK内部TTS播报
        params.setUseInnerVoice(true);
        //是否可以点击驾车偏好布局
        params.setShowRouteStrategyPreferenceView(true);
        //设置默认的驾车偏好
        params.setRouteStrategy(10);
        // Passes the application context and this activity as the callback, so the SDK's later
        // events arrive in the methods below; the way-point slot of the params is null, so the
        // route has no stops.
        AmapNaviPage.getInstance().showRouteActivity(this.getApplicationContext(), params, this);
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    /**
     * Called when the SDK page closes, so that this activity does not stay behind it.
     */
    @Override
    public void onExitPage(int i) {
        finish();
    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        //自定义底部导航展示view
        return getCustomView("到达目的地");
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * Hold the labels from the most recent getCustomView call; text2 starts at 0.0元.
     */
    TextView text1, text2;

    /**
     * Builds a bar 150 px high. text1 is centred in it and shows str, and text2 sits at the right
     * edge, vertically centred, inside 20 px of right padding. The -1 passed to addRule is
     * RelativeLayout.TRUE. Any Throwable while building is printed, and the layout is still
     * returned, possibly without some of its children.
     */
    private View getCustomView(String str) {
        RelativeLayout rlLayout = new RelativeLayout(this);
        try {
            rlLayout.setBackgroundColor(getResources().getColor(R.color.bottom_navi_color));
            rlLayout.setPadding(0, 0, 20, 0);
            text1 = new TextView(this);
            text1.setGravity(Gravity.CENTER);
            text1.setHeight(90);
            text1.setTextColor(getResources().getColor(R.color.white));
            text1.setText(str);
            text2 = new TextView(this);
            text2.setGravity(Gravity.CENTER);
            text2.setHeight(90);
            text2.setTextColor(getResources().getColor(R.color.white));
            text2.setText("0.0元");


            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = 150;
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            //添加到根布局
            rlLayout.addView(text1, layoutParams1);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            rlLayout.addView(text2, layoutParams2);
            rlLayout.setLayoutParams(params);
            //添加点击监听
            rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishes this activity first, then asks the SDK to close its route page.
                    finish();
                    AmapNaviPage.getInstance().exitRouteActivity();
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return rlLayout;
    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    // 返回键结束页面并退出进程
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // System.exit does not return, so on back the call below is never reached; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Bound to rl_confirm; it does nothing when tapped.
     */
    @OnClick(R.id.rl_confirm)
    public void onViewClicked() {
    }

}
