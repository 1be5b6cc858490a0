// Stand-in for the AMap track SDK (it needs a device and AMap's cloud): records the app-wide track service and gathering it is asked for and answers with the SDK's status codes on the main looper.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapTrackClient {
    static TrackParam service;
    static boolean gathering;
    static long trackId;
    private final Handler main = new Handler(Looper.getMainLooper());
    int cacheSize, gatherInterval, packInterval;

    public AMapTrackClient(Context context) {
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    /**
     * The cache size and intervals are only stored and nothing is gathered or uploaded, whereas
     * the real client uses them to time location gathering and upload.
     */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void setTrackId(long id) {
        trackId = id;
    }

    public void startTrack(final TrackParam param, final OnTrackLifecycleListener l) {
        main.post(new Runnable() {
            @Override
            public void run() {
                boolean running = service != null;
                service = param;
                l.onBindServiceCallback(0, "");
                l.onStartTrackCallback(running ? 2007 : 2005, running ? "服务已经启动" : "启动服务成功");
            }
        });
    }

    public void startGather(final OnTrackLifecycleListener l) {
        main.post(new Runnable() {
            @Override
            public void run() {
                boolean was = gathering;
                gathering = true;
                l.onStartGatherCallback(was ? 2009 : 2010, was ? "定位采集已经开启" : "定位采集开启成功");
            }
        });
    }

    public void stopGather(final OnTrackLifecycleListener l) {
        main.post(new Runnable() {
            @Override
            public void run() {
                gathering = false;
                l.onStopGatherCallback(2013, "定位采集停止成功");
            }
        });
    }

    public void stopTrack(TrackParam param, final OnTrackLifecycleListener l) {
        main.post(new Runnable() {
            @Override
            public void run() {
                service = null;
                gathering = false;
                l.onStopTrackCallback(2014, "停止服务成功");
            }
        });
    }
}
