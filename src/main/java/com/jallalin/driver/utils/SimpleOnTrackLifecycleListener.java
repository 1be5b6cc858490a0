/*
 * Gives empty bodies to the five track lifecycle callbacks, covering service binding and the start
 * and stop of gathering and tracking. A subclass can then override only the callbacks it needs,
 * and the status and message of the others are dropped.
 */
package com.jallalin.driver.utils;

import com.amap.api.track.OnTrackLifecycleListener;

public class SimpleOnTrackLifecycleListener implements OnTrackLifecycleListener {
    @Override
    public void onBindServiceCallback(int status, String msg) {

    }

    @Override
    public void onStartGatherCallback(int status, String msg) {

    }

    @Override
    public void onStartTrackCallback(int status, String msg) {

    }

    @Override
    public void onStopGatherCallback(int status, String msg) {

    }

    @Override
    public void onStopTrackCallback(int status, String msg) {

    }
}
