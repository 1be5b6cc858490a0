// Stand-in for the AMap navigation SDK (it needs a device and AMap's cloud): the events and custom views a navigation page asks its caller for.
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {
    void onInitNaviFailure();

    void onGetNavigationText(String text);

    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination(boolean isEmulatorNavi);

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onStopSpeaking();

    void onReCalculateRoute(int type);

    void onExitPage(int type);

    void onStrategyChanged(int strategy);

    View getCustomNaviView();

    View getCustomNaviBottomView();

    View getCustomMiddleView();

    void onArrivedWayPoint(int index);

    void onBroadcastModeChanged(int mode);

    void onScaleAutoChanged(boolean auto);

    void onDayAndNightModeChanged(int mode);

    void onMapTypeChanged(int type);

    void onNaviDirectionChanged(int direction);
}
