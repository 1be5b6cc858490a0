/*
 * Wraps a context to ask the ConnectivityManager whether an active network exists and is
 * connected.
 */
package com.jallalin.driver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check made at start.
 */
public class NetManager {
    private final Context context;

    public NetManager(Context context) {
        this.context = context;
    }

    public boolean isOpenNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network yields null, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
