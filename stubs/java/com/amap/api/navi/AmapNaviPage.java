// Stand-in for the AMap navigation SDK (it needs a device and AMap's cloud): records the navigation page it is asked to show or close.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    AmapNaviParams params;
    INaviInfoCallback callback;
    boolean showing;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.params = params;
        this.callback = callback;
        showing = true;
    }

    public void exitRouteActivity() {
        showing = false;
    }
}
