/*
 * Base activity for toolbar screens. During view setup it fixes the font scale, styles the status
 * bar, starts one shared direction sensor and wires the toolbar title, edit button and back arrow.
 * It also offers server helpers that report the driver's position and heading, check the session
 * token and log out when it no longer matches, and fetch driver details through a callback. Track
 * reporting runs as a chain: startReport starts the track service, its callback starts gathering,
 * and stopReport stops gathering, whose callback then stops the service.
 */
package com.jallalin.driver.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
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

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jallalin.driver.R;
import com.jallalin.driver.activity.HomeChengJiActivity;
import com.jallalin.driver.activity.HomeChengXiangActivity;
import com.jallalin.driver.activity.HomeChuZuCheActivity;
import com.jallalin.driver.activity.HomeDaiJiaActivity;
import com.jallalin.driver.activity.HomeHuoyunActivity;
import com.jallalin.driver.activity.HomeKuaiCheActivity;
import com.jallalin.driver.activity.HomeMyChuzuCheActivity;
import com.jallalin.driver.activity.HomeNotAutenticationActivity;
import com.jallalin.driver.activity.LoginActivity;
import com.jallalin.driver.activity.LoginSelectIdentityActivity;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.beans.TokenBean;
import com.jallalin.driver.gaode.SensorEventHelper;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.service.RecordingService;
import com.jallalin.driver.utils.SimpleOnTrackLifecycleListener;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic over the presenter type handed to BaseActivity; subclasses inherit the toolbar fields,
 * which stay null when the layout has no R.id.toolbar view.
 */
public abstract class ToolBarTwoActivity<P extends BasePresenter> extends BaseActivity<P> {
    protected Toolbar toolBar;//工具栏
    protected TextView tv_head;//标题
    protected TextView tv_edit;//编辑
    protected ImageView iv_col;
    protected ImageView iv_back;////返回键
    protected AppBarLayout appBar;
    /**
     * Static, so one helper is shared by every instance and outlives any single activity.
     */
    public static SensorEventHelper sensorEventHelper;

    /***
     * 重置字体比例 1.0f 达到不随系统字体大小改变的效果
     */
    public void initFontScale() {
        // Changing the configuration's fontScale and pushing it back through updateConfiguration
        // makes later text sizing on these resources ignore the system font size setting.
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1f;//1为标准字体，1.05较大一号，0.95较小一号。尽量只设置这三个缩放比例，其它比例虽然可以，但容易出问题
        res.updateConfiguration(config, res.getDisplayMetrics());
    }


    CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Gets the DriverDetailBean from getDriverInfo or getDriverInfo2, and only when the request
     * succeeds.
     */
    public interface CallBack {
        void callBack(DriverDetailBean model);
    }


    ImmersionBar immersionBar;

    @Override
    protected void initAllMembersView() {
        initFontScale();
        // The builder is made once per instance, so calling initAllMembersView again reuses it.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white).init();
        // All instances share one static helper, created once on the application context.
        if (sensorEventHelper == null) {//开启方向传感器
            sensorEventHelper = new SensorEventHelper(getApplicationContext());
            sensorEventHelper.registerSensorListener();
        }
        toolBar = findViewById(R.id.toolbar);
        // Layouts without a toolbar skip all header wiring, so the header view fields stay null.
        if (toolBar != null) {
            setSupportActionBar(toolBar);
            iv_back = findViewById(R.id.iv_back);
            tv_head = findViewById(R.id.tv_head);
            iv_col = findViewById(R.id.iv_col);
            tv_edit = findViewById(R.id.tv_edit);
            appBar = findViewById(R.id.app_bar_layout);
            // The title and edit text come from provideTitle and provideButton, looked up in the
            // current layout.
            tv_head.setText(provideTitle());
            // The edit view is made visible only for a non-null label; otherwise it keeps the
            // visibility set in the layout.
            if (provideButton() != null) {
                tv_edit.setVisibility(View.VISIBLE);
                tv_edit.setText(provideButton());
            }
            tv_edit.setText(provideButton());
            // The back arrow only closes this activity.
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void updateLatlng(double lat, double lon) {
        ToolsUtils.print("UPDATE_DRIVER_LATLNG", "开始更新经纬度");
        // Builds the request body; for example lat 30.5 and lon 114.3 give {"driverId":…,
        // "lat":30.5, "lng":114.3, "car_direction":angle}.
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("lat", lat);
        map.put("lng", lon);
        // This reads the shared static helper, so initAllMembersView must have run in some
        // instance first. The angle sent comes from that single shared helper.
        map.put("car_direction", sensorEventHelper.getAngle());
        ToolsUtils.print("UPDATE_DRIVER_LATLNG", new Gson().toJson(map));
        // A success is only logged; error handling is left to SubscriberRes.
        HttpUtils.updateLatlng(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object de) {
                ToolsUtils.print("UPDATE_DRIVER_LATLNG", "更新当前经纬度成功");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Asks the server for the driver's current token and compares it with the token held in
     * BaseApp's model to detect a login on another device.
     */
    public void getToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        ToolsUtils.print("获取token", new Gson().toJson(map));
        HttpUtils.getToken(new SubscriberRes<TokenBean>(rootView) {
            @Override
            public void onSuccess(TokenBean model) {
                // Nothing happens when the server returns an empty token, when it equals the local
                // one, or when no user is stored.
                if (!StringUtil.isEmpty(model.token)) {
                    if (!model.token.equals(BaseApp.getModel().token)) {
                        if (UserUtil.getUser() != null) {
                            ToolsUtils.toast(ToolBarTwoActivity.this.getContext(), "该账号已经在其他设备登录");
                            try {
                                // Clears the stored user first, so the later screens start without
                                // a logged-in user.
                                UserUtil.removeUserInfo();
                                if (LoginSelectIdentityActivity.mLoginSelectIdentityActivity != null)
                                    LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();
                                // Const.chexing selects which home screen's static instance to
                                // close: values 0 to 6 each map to one home activity, and any
                                // other value maps to the not-authenticated home.
                                if (Const.chexing == 0) {
                                    if (HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity != null)
                                        HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity.finishActivity();
                                } else if (Const.chexing == 1) {
                                    if (HomeKuaiCheActivity.mHomeKuaiCheActivity != null)
                                        HomeKuaiCheActivity.mHomeKuaiCheActivity.finishActivity();
                                } else if (Const.chexing == 2) {
                                    if (HomeChengJiActivity.mHomeChengJiActivity != null)
                                        HomeChengJiActivity.mHomeChengJiActivity.finishActivity();
                                } else if (Const.chexing == 3) {
                                    if (HomeChengXiangActivity.mHomeChengXiangActivity != null)
                                        HomeChengXiangActivity.mHomeChengXiangActivity.finishActivity();
                                } else if (Const.chexing == 4) {
                                    if (HomeHuoyunActivity.mHomeHuoYunActivity != null)
                                        HomeHuoyunActivity.mHomeHuoYunActivity.finishActivity();
                                } else if (Const.chexing == 5) {
                                    if (HomeDaiJiaActivity.mHomeDaiJiaActivity != null)
                                        HomeDaiJiaActivity.mHomeDaiJiaActivity.finishActivity();
                                } else if (Const.chexing == 6) {
                                    if (HomeChuZuCheActivity.mHomeChuZuCheActivity != null)
                                        HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                                } else {
                                    if (HomeNotAutenticationActivity.mHomeNotAutenticationActivity != null)
                                        HomeNotAutenticationActivity.mHomeNotAutenticationActivity.finishActivity();
                                }
                                // finishAffinity closes this task's activities before
                                // LoginActivity is opened, so back navigation cannot return to
                                // logged-in screens.
                                ToolBarTwoActivity.this.finishAffinity();
                                ToolBarTwoActivity.this.startActivity(LoginActivity.class);
                                ToolBarTwoActivity.this.finishActivity();
                            } catch (Exception e) {

                            }

                        }
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    //启动或者停止录音服务
    public void onRecord(boolean isStart,String orderId) {
        // The same Intent, carrying orderId, is used to start and to stop. stopService matches on
        // the component, so the extra only matters when starting.
        try {
            Intent recording = new Intent(getContext(), RecordingService.class);
            recording.putExtra("orderId", orderId);
            if (isStart) {
                startService(recording);
            } else {
                ToolsUtils.print("录音", "录音结束");
                stopService(recording);
            }
        } catch (Exception e) {
            // Failures from starting or stopping the service are printed here and are not passed
            // to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Static, so it needs no activity; SubscriberRes gets a null view. callBack must be non-null,
     * because it is invoked on success.
     */
    public static void getDriverInfo(CallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        // car_type is sent only when the stored value is non-empty; otherwise the request carries
        // just driverId.
        if (!TextUtils.isEmpty(BaseApp.getModel().getCar_type()))
            map.put("car_type", BaseApp.getModel().getCar_type());
        HttpUtils.driverXiang(new SubscriberRes<DriverDetailBean>(null) {
            @Override
            public void onSuccess(DriverDetailBean model) {
                callBack.callBack(model);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    //按指定车辆类型获取司机信息
    public static void getDriverInfo2(CallBack callBack, Integer car_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        // Unlike getDriverInfo, the given car_type is always put into the map as passed, even when
        // it is null.
        map.put("car_type", car_type);
        HttpUtils.driverXiang(new SubscriberRes<DriverDetailBean>(null) {
            @Override
            public void onSuccess(DriverDetailBean model) {
                callBack.callBack(model);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Private and not read anywhere in this class.
     */
    private boolean mIsHidden = false;

    /**
     * Empty override: this base class does no bundle handling of its own.
     */
    @Override
    protected void initThings(Bundle bundle) {

    }

    AMapTrackClient aMapTrackClient;
    TrackParam trackParam;
    String trid;

    /**
     * trid is kept in a field because the start callback reads it later, when the service reports
     * that it is up.
     */
    public void startReport(String trid) {
        this.trid = trid;
        // Each call builds a new client and replaces any earlier one and its trackParam.
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        // 设置缓存轨迹点数
        aMapTrackClient.setCacheSize(20);
        // 设置定位采集和网络上传周期，单位秒
        aMapTrackClient.setInterval(2, 10);
        //service_id
        trackParam = new TrackParam(Long.parseLong("000000"), Long.parseLong(BaseApp.getModel().getTid()));
        // Starting is asynchronous; point gathering begins only from onStartTrackCallback.
        aMapTrackClient.startTrack(trackParam, onTrackListener);
    }

    public void stopReport() {
        // Does nothing if startReport never ran. Only gathering is stopped here; the service is
        // stopped by onStopGatherCallback once gathering has stopped.
        if (aMapTrackClient != null && trackParam != null) {
            aMapTrackClient.stopGather(onTrackListener);
        }
    }

    /**
     * The same listener instance is passed to every start and stop call, so all lifecycle results
     * come back through these methods.
     */
    OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.v("shangbao", "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // Both the fresh-start codes (2005, 2006) and the already-running code (2007) lead to
            // the same setTrackId and startGather steps.
            if (status == 2005 || status == 2006) {
                // 成功启动
                Log.v("shangbao", "启动服务成功");
                try {

                    // An empty trid leaves the service running without gathering. A non-numeric
                    // trid throws in parseLong, and that exception is swallowed, so gathering does
                    // not start.
                    if (!StringUtil.isEmpty(trid)) {
                        aMapTrackClient.setTrackId(Long.parseLong(trid));
                        aMapTrackClient.startGather(onTrackListener);
                    }
                } catch (Exception e) {

                }
            } else if (status == 2007) {
                // 已经启动，启动采集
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
        public void onStartGatherCallback(int status, String msg) {
            // Both the started and the already-started codes are only logged; no further step
            // depends on them.
            if (status == 2010) {
                Log.v("shangbao", "定位采集开启成功");
            } else if (status == 2009) {
                Log.v("shangbao", "定位采集已经开启");
            } else {
                Log.v("shangbao", "error onStartGatherCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            // Only a successful gathering stop continues to stopTrack. Any other status leaves the
            // track service running.
            if (status == 2013) {
                Log.v("shangbao", "定位采集停止成功");
                if (trackParam != null && aMapTrackClient != null) {
                    aMapTrackClient.stopTrack(trackParam, onTrackListener);
                }
            } else {
                Log.v("shangbao", "error onStopGatherCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            // End of the stop chain; the result is only logged.
            if (status == 2014) {
                Log.v("shangbao", "停止服务成功");
            } else {
                Log.v("shangbao", "error onStopTrackCallback, status: " + status + ", msg: " + msg);
            }
        }

    };

    /**
     * Used both as the channel id on API 26 and above and as the builder's channel.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";

    private Notification createNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        // From API 26 a notification must name a channel, so the channel is registered before the
        // builder is made. Registering the same id again does not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(getContext(), LoginSelectIdentityActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing LoginSelectIdentityActivity to the front
        // instead of stacking a new one.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(getContext(), 0, nfIntent, 0))
                .setSmallIcon(R.mipmap.new_logo)
                .setContentTitle("行出行司机")
                .setContentText("行出行司机运行中");
        // Builds a notification whose tap opens LoginSelectIdentityActivity, with low channel
        // importance on API 26 and above.
        notification = builder.build();

        return notification;
    }


}
