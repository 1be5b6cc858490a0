/*
 * Base activity that styles the status bar and an optional toolbar, and holds shared driver
 * operations: throttled location uploads, token and driver-detail requests, starting or stopping
 * the recording service, and track reporting. Network calls go through HttpUtils and hand their
 * results to callbacks or post an event. Track reporting is a chain of callbacks. startReport
 * starts the track service, and its callback starts gathering under trid. stopReport stops
 * gathering, and that callback then stops the service.
 */
package com.jallalin.driver.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.amap.api.services.core.AMapException;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jallalin.driver.R;
import com.jallalin.driver.activity.LoginSelectIdentityActivity;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.beans.ShuaxinBean;
import com.jallalin.driver.beans.TokenBean;
import com.jallalin.driver.gaode.SensorEventHelper;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.service.RecordingService;
import com.jallalin.driver.utils.SimpleOnTrackLifecycleListener;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class ToolBarActivity<P extends BasePresenter> extends BaseActivity<P>  {
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    public static SensorEventHelper sensorEventHelper = null;
    ImmersionBar immersionBar;
    protected TextView tv_edit;
    protected Toolbar toolBar;
    protected TextView tv_head;
    protected ImageView iv_back;
    protected ImageView iv_col;
    protected AppBarLayout appBar;
    private boolean mIsHidden = false;

    /**
     * Pins the font scale to 1 on this activity's resources, so the system font-size setting does
     * not enlarge text beyond the designed layouts.
     */
    public void initFontScale() {
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    protected void initAllMembersView() {
        initFontScale();
        // Reused if already built, so running this again only reapplies the settings.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        // Static, so the first activity that runs this creates it for all; updateLatlng reads the
        // angle from it and needs this to have run first.
        if (sensorEventHelper == null) {
            sensorEventHelper = new SensorEventHelper(getApplicationContext());
            sensorEventHelper.registerSensorListener();
        }

        toolBar = findViewById(R.id.toolbar);
        // Layouts without a toolbar skip all header setup; a layout with one must also contain the
        // back, head, column, edit and app bar views, since they are used directly.
        if (toolBar != null) {
            setSupportActionBar(toolBar);
            iv_back = findViewById(R.id.iv_back);
            tv_head = findViewById(R.id.tv_head);
            iv_col = findViewById(R.id.iv_col);
            tv_edit = findViewById(R.id.tv_edit);
            appBar = findViewById(R.id.app_bar_layout);
            tv_head.setText(provideTitle());
            // The edit button is made visible only when the subclass supplies text; otherwise it
            // keeps its visibility from the layout.
            if (provideButton() != null) {
                tv_edit.setVisibility(View.VISIBLE);
                tv_edit.setText(provideButton());
            }
            tv_edit.setText(provideButton());
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Static, so the throttle in isFastDoubleClick is shared by every activity; starting at 0 lets
     * the first call through.
     */
    static long mlastClickTime = 0;

    /**
     * Returns true, meaning skip, when under 5000 ms have passed since the last accepted call;
     * only accepted calls move the timestamp. Example: accepted at 10000, a call at 13000 gets
     * true and leaves 10000, and a call at 15500 gets false and stores 15500. A gap of 0 ms or a
     * backwards clock also counts as accepted.
     */
    public static boolean isFastDoubleClick() {
        long currentClickTime = System.currentTimeMillis();
        long timeD_value = currentClickTime - mlastClickTime;
        if (0 < timeD_value && timeD_value < 5000) {
            return true;
        } else {
            mlastClickTime = currentClickTime;
            return false;
        }
    }


    public void updateLatlng(double latitude, double longitude) {
        // At most one upload per 5 seconds across all activities; skipped positions are dropped,
        // not queued.
        if (!isFastDoubleClick()) {
            Map<String, Object> params = new HashMap<>();
            params.put("driverId", BaseApp.getModel().getDriverId());
            params.put("lat", latitude);
            params.put("lng", longitude);
            params.put("car_direction", sensorEventHelper.getAngle());
            String s = new Gson().toJson(params);
            ToolsUtils.print("UPDATE_DRIVER_LATLNG", s);
            HttpUtils.updateLatlng(new SubscriberRes(rootView) {
                @Override
                public void onSuccess(Object o) {
                    // Notifies EventBus subscribers that the position was saved, so they can
                    // refresh.
                    EventBus.getDefault().post(new ShuaxinBean());
                    ToolsUtils.print("UPDATE_DRIVER_LATLNG", "更新当前经纬度成功");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, HttpUtils.getMap(params));
        }
    }


    public void getToken(TokenCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("driverId", BaseApp.getModel().getDriverId());
        String s = new Gson().toJson(params);
        ToolsUtils.print("获取token", s);
        HttpUtils.getToken(new SubscriberRes<TokenBean>(rootView) {
            @Override
            public void onSuccess(TokenBean o) {
                // The callback is called only from onSuccess.
                callBack.callBack(o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(params));
    }

    public interface TokenCallBack {
        void callBack(TokenBean tokenBean);
    }

    public interface CallBack {
        void callBack(DriverDetailBean driverDetailBean);
    }


    /**
     * When is is true, starts the recording service with the order id s; when false, stops it,
     * where the extras play no part in matching the service. Any exception is only printed.
     */
    public void onRecord(boolean is, String s) {
        try {
            Intent intent = new Intent(getContext(), RecordingService.class);
            intent.putExtra("orderId", s);
            if (is) {
                startService(intent);
            } else {
                ToolsUtils.print("录音", "录音结束");
                stopService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    CallBack callBack;

    /**
     * Static and given a null view for SubscriberRes, so it can be called without an activity
     * instance. car_type is sent only when the stored value is non-empty.
     */
    public static void getDriverInfo(CallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("driverId", BaseApp.getModel().getDriverId());
        if (!TextUtils.isEmpty(BaseApp.getModel().getCar_type())) {
            params.put("car_type", BaseApp.getModel().getCar_type());
        }
        HttpUtils.driverXiang(new SubscriberRes<DriverDetailBean>(null) {
            @Override
            public void onSuccess(DriverDetailBean o) {
                callBack.callBack(o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(params));
    }


    /**
     * Same request, but car_type is always put into the map as given, including null.
     */
    public static void getDriverInfo2(CallBack callBack, Integer car_type) {
        Map<String, Object> params = new HashMap<>();
        params.put("driverId", BaseApp.getModel().getDriverId());
        params.put("car_type", car_type);
        HttpUtils.driverXiang(new SubscriberRes<DriverDetailBean>(null) {
            @Override
            public void onSuccess(DriverDetailBean o) {
                callBack.callBack(o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(params));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 轨迹上报服务
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    /**
     * Client, parameters and track id are set by startReport and then read by stopReport and the
     * listener callbacks.
     */
    AMapTrackClient aMapTrackClient;
    TrackParam trackParam;
    String trid;

    /**
     * Must run before stopReport. It only starts the track service; gathering begins later in
     * onStartTrackCallback once the service answers.
     */
    public void startReport(String trid) {
        this.trid = trid;
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        // Caches up to 20 points; setInterval takes the gather and pack intervals, here 2 and 10.
        aMapTrackClient.setCacheSize(20);
        aMapTrackClient.setInterval(2, 10);
        // 轨迹服务 id
        long serviceId = Long.parseLong("000000");
        // Terminal id comes from the stored model; a value that is not a whole number makes
        // parseLong throw here.
        long terminalId = Long.parseLong(BaseApp.getModel().getTid());
        trackParam = new TrackParam(serviceId, terminalId);
        aMapTrackClient.startTrack(trackParam, onTrackListener);
    }

    public void stopReport() {
        // Does nothing before startReport. Only gathering is stopped here; onStopGatherCallback
        // then stops the track service.
        if (aMapTrackClient != null&&trackParam!=null) {
            aMapTrackClient.stopGather(onTrackListener);
        }
    }


    /**
     * 创建前台服务的通知
     */
    private Notification createNotification() {
        Notification notification = null;
        Notification.Builder builder = null;


        // From Android 8.0 a notification needs a channel, so the low-importance channel is
        // created first and the builder bound to it; creating an existing channel again changes
        // nothing. Older versions use the plain builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service", NotificationManager.IMPORTANCE_LOW));

            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);

        } else {

            builder = new Notification.Builder(getApplicationContext());

        }


        // Tapping the notification opens the identity selection screen, clearing activities above
        // an existing instance instead of stacking a new one.
        Intent nfIntent = new Intent(getContext(), LoginSelectIdentityActivity.class);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(getContext(), 0, nfIntent, 0)) // 设置PendingIntent
                .setSmallIcon(R.mipmap.new_logo)  // 设置状态栏内的小图标
                .setContentTitle("示例司机")
                .setContentText("示例司机运行中");// 设置上下文内容
        notification = builder.build(); // 获取构建好的Notification
        return notification;

    }

    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {

    }

    /**
     * One listener object is passed to every start and stop call of the track client; each
     * callback logs its status, and two of them continue the start or stop chain.
     */
    OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.v("shangbao", "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            if (status == 2010) {
                Log.v("shangbao", "定位采集开启成功");
            } else if (status == 2009) {
                Log.v("shangbao", "定位采集已经开启");
            } else {
                Log.v("shangbao", "error onStartGatherCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // Each status checked in this method leads to the same step: set the track id from
            // trid and start gathering. An empty trid skips gathering, and a trid that fails to
            // parse is caught by the empty catch, so gathering does not start and nothing is
            // logged.
            if (status == 2005 || status == 2006) {
                // 启动服务成功
                Log.v("shangbao", "启动服务成功");
                try {
                    if (!StringUtil.isEmpty(trid)) {
                        aMapTrackClient.setTrackId(Long.parseLong(trid));
                        aMapTrackClient.startGather(onTrackListener);
                    }
                } catch (Exception e) {
                }

            } else if (status == 2007) {
                // 服务已经启动
                Log.v("shangbao", "服务已经启动");
                try {
                    if (!StringUtil.isEmpty(trid)) {
                        aMapTrackClient.setTrackId(Long.parseLong(trid));
                        aMapTrackClient.startGather(onTrackListener);
                    }
                } catch (Exception e) {
                }
            } else {
                Log.v("shangbao", "error onStartTrackCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            // Only this success status goes on to stop the track service, finishing the chain
            // begun in stopReport; any other status leaves the service running.
            if (status == 2013) {
                Log.v("shangbao", "定位采集停止成功");
                if (trackParam != null&&aMapTrackClient!=null) {
                    aMapTrackClient.stopTrack(trackParam, onTrackListener);
                }
            } else {
                Log.v("shangbao", "error onStopGatherCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            if (status == 2014) {
                Log.v("shangbao", "停止服务成功");
            } else {
                Log.v("shangbao", "error onStopTrackCallback, status: " + status + ", msg: " + msg);
            }
        }
    };
}
