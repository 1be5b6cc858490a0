// Stand-in for the AMap navigation SDK (it needs a device and AMap's cloud): what a navigation page is asked to do.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    final Poi start, end;
    final List<Poi> wayPoints;
    final AmapNaviType naviType;
    final AmapPageType pageType;
    boolean useInnerVoice, showRouteStrategyPreferenceView;
    int routeStrategy;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.wayPoints = wayPoints;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    public void setShowRouteStrategyPreferenceView(boolean show) {
        showRouteStrategyPreferenceView = show;
    }

    public void setRouteStrategy(int routeStrategy) {
        this.routeStrategy = routeStrategy;
    }
}
