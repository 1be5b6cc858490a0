/*
 * Runs the splash screen's startup gate before any other screen opens. On first run, when the
 * intro flag is empty, a modal privacy popup must be agreed to, and then camera, audio, storage,
 * location and notification-policy permissions are requested; later runs skip straight to the
 * checks. Both paths post an InitBean on EventBus, then require location services, enabled
 * notifications and a network connection in that order, sending the user to system settings with
 * request code 101 whenever one is missing. After everything passes, a fade leads into a server
 * version check that may show an update popup, and then a delayed routing step opens the intro,
 * login or a screen chosen by the driver's authentication state.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.app.NotificationManagerCompat;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.lxj.xpopup.XPopup;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.beans.BanbenBean;
import com.jallalin.driver.beans.InitBean;
import com.jallalin.driver.beans.ProgressEvent;
import com.jallalin.driver.beans.UpdateBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.NetManager;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.widget.PrivateInfoPopup;
import com.jallalin.driver.widget.UpdatePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WelcomeActivity extends Activity {
    private Context context;
    /**
     * Delay in milliseconds before routing, used by both the no-update path and the update popup's
     * close action; it is static and not final, so it is shared by all instances.
     */
    private static int TIME = 1500;
    private NetManager netManager;
    private View view;
    /**
     * Set to true once any authentication entry reports code 200 and never reset within this
     * instance.
     */
    boolean isHaveAuthen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果已经退出应用 直接finish
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        view = View.inflate(this, R.layout.ui_activity_welcome, null);
        setContentView(view);
        context = this;
        netManager = new NetManager(this);
        // The notification state is read once here and reused by the permission callback below, so
        // a change made later is only seen when onActivityResult reads it again.
        boolean isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // An empty intro flag marks a first run; checkUpdate checks the same flag again to decide
        // whether the intro screen opens.
        if (StringUtil.isEmpty(BaseApp.getModel().getIsIntro())) {

            PrivateInfoPopup privateInfoPopup = new PrivateInfoPopup(this);
            // The popup cannot be dragged, closed with back or dismissed by an outside tap, so
            // only agree or refuse moves the flow on.
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(privateInfoPopup).show();
            privateInfoPopup.setMyOnClickListener(new PrivateInfoPopup.MyOnClickListener() {
                @Override
                public void agree() {
                    // On first run InitBean is posted only after consent, while later runs post it
                    // immediately in the else branch.
                    EventBus.getDefault().post(new InitBean());
                    // A denial reported through onDenied closes the splash, so the flow only
                    // continues when the library calls onGrant.
                    PermissionCompat.create(WelcomeActivity.this).permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_NOTIFICATION_POLICY
                    ).retry(true).callBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            // Location is checked first, then notifications, then the network
                            // inside into(); each settings screen returns through
                            // onActivityResult, which repeats this chain and resumes at the first
                            // item still missing.
                            if (!isOPen(WelcomeActivity.this)) {
                                toOpenGPS(WelcomeActivity.this);
                            } else if (!isEnabled) {
                                showOpenDialog();
                            } else {
                                into();
                            }
                        }

                        @Override
                        public void onDenied(String permission, boolean never) {
                            finish();
                        }
                    }).build().request();
                }

                @Override
                public void refuse() {
                    // Refusing the terms closes the splash without posting InitBean or asking for
                    // any permission.
                    finish();
                }
            });
        } else {
            EventBus.getDefault().post(new InitBean());
            // Returning users skip the popup and the permission request and go straight to the
            // same check chain.
            if (!isOPen(WelcomeActivity.this)) {
                toOpenGPS(WelcomeActivity.this);
            } else if (!isEnabled) {
                showOpenDialog();
            } else {
                into();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Final gate before the version check: with a network it fades the root view and starts
     * checkUpdate only when the animation ends, so the request begins after the fade; without one
     * it offers wireless settings or quits.
     */
    private void into() {
        if (netManager.isOpenNetwork()) {
            Animation alphaAnim = AnimationUtils.loadAnimation(WelcomeActivity.this, R.anim.alpha);
            view.startAnimation(alphaAnim);
            alphaAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    checkUpdate();
                }
            });
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    context);
            builder.setTitle("没有可用的网络");
            builder.setMessage("是否对网络进行设置?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface voids, int which) {
                    try {
                        Intent intent = null;
                        // Build.VERSION.SDK holds the API level as a string; above 10 the standard
                        // wireless settings action is used, otherwise an explicit component in the
                        // settings app is targeted.
                        if (Integer.valueOf(Build.VERSION.SDK) > 10) {
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);

                        } else {
                            intent = new Intent();
                            ComponentName com = new ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.WirelessSettings");
                            intent.setComponent(com);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        // Request code 101 is shared with the location and notification settings
                        // screens; onActivityResult ignores the code and result, so returning from
                        // any of them re-runs every check.
                        startActivityForResult(intent, 101);
                    } catch (Exception e) {
                        // If the settings screen cannot be started, the exception is only printed,
                        // leaving the splash on screen with no dialog.
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface voids, int which) {
                    // Declining network setup closes the splash.
                    finish();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Read fresh here, unlike the value captured in onCreate, so a change just made in
        // settings takes effect.
        boolean isOn = NotificationManagerCompat.from(this).areNotificationsEnabled();


        // Repeats the onCreate chain in the same order; if the user came back without enabling
        // anything, the same prompt appears again.
        if (!isOPen(WelcomeActivity.this)) {
            toOpenGPS(WelcomeActivity.this);
        } else if (!isOn) {
            showOpenDialog();
        } else {
            into();
        }
    }


    /**
     * Sends the stored driverId to the car-type endpoint and picks the next screen from the
     * returned list; the splash finishes after either choice.
     */
    public void getCarTypeState() {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        HttpUtils.carTypeState(new SubscriberRes<ArrayList<AuthenticationStateBean>>(null) {

            @Override
            public void onSuccess(ArrayList<AuthenticationStateBean> authenticationStateBeans) {
                // Activity starts and finish() are posted to the UI thread rather than run on the
                // thread that delivered onSuccess.
                WelcomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A single entry with code 200 is enough; e.g. codes [400, 200] open
                        // identity selection, while an empty list or only non-200 codes open the
                        // not-authenticated screen.
                        for (AuthenticationStateBean authenticationStateBean : authenticationStateBeans) {
                            if (authenticationStateBean.code == 200) {
                                isHaveAuthen = true;
                            }
                        }

                        if (isHaveAuthen) {
                            startActivity(new Intent(WelcomeActivity.this, LoginSelectIdentityActivity.class));
                        } else {
                            startActivity(new Intent(WelcomeActivity.this, HomeNotAutenticationActivity.class));
                        }
                        finish();
                    }
                });

            }
        }, HttpUtils.getMap(map));
    }


    /**
     * Static, so it works with any Context; it only checks whether a provider is switched on, not
     * whether a location fix or a location permission exists.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean GPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        boolean NETWORK = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


        // 通过GPS定位或者网络定位，我们就可以获取地理位置了
        return GPS || NETWORK;
    }


    /**
     * The confirm button opens location source settings through the given activity with request
     * code 101, so that activity's onActivityResult runs on return; cancel only closes the dialog
     * and starts nothing else.
     */
    public static void toOpenGPS(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("请打开位置信息").setNegativeButton("取消", null).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivityForResult(intent, 101);
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    public String getAndroid() {
        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取当前手机的IMEI值
     */
    public static synchronized String getDeviceId(Context mContext) {
        // Synchronized on the class, so concurrent callers read the identifier one at a time.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        return imei;
    }

    /**
     * Opens the target with a slide-from-right transition and removes the splash;
     * overridePendingTransition follows startActivity so it applies to that transition.
     */
    private void startActivityForAnim(Class clazz) {
        startActivity(new Intent(this, clazz));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    public void checkUpdate() {
        // The installed version code, compared as an integer with the server's oldversion value
        // below.
        final int currentVersion = ToolsUtils.getAppVersion(this);

        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);

        HttpUtils.app_update(new SubscriberRes<BanbenBean>(null) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(BanbenBean banbenBean) {
                WelcomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // oldversion must be a numeric string, since it is parsed here; an update
                        // is offered only when it is strictly greater, e.g. server "12" against
                        // installed 11 shows the popup, while "11" against 11 goes straight to
                        // routing.
                        if (Integer.valueOf(banbenBean.oldversion) > currentVersion) {
                            UpdateBean updateBean = new UpdateBean();
                            updateBean.setTitle("有新版本啦");
                            updateBean.setContent("");
                            // The server status is passed to the popup and also decides below how
                            // the popup may be dismissed.
                            UpdatePopup updatePopup = new UpdatePopup(WelcomeActivity.this, updateBean, banbenBean.status);
                            updatePopup.setUpdateListener(new UpdatePopup.UpdateListener() {
                                @Override
                                public void update() {
                                    // A URL containing ".apk" is downloaded and installed inside
                                    // the app; any other URL is handed to an ACTION_VIEW activity
                                    // such as a browser.
                                    if (banbenBean.url.contains(".apk")) {
                                        try {
                                            // The updater downloads from the server URL, shows the
                                            // percentage and installs the package once the
                                            // download completes.
                                            AppUpdater appUpdater = new AppUpdater.Builder()
                                                    .setUrl(banbenBean.url) //这里设置你的apk下载地址

                                                    .setInstallApk(true)
                                                    .setShowPercentage(true)
                                                    .build(WelcomeActivity.this);
                                            appUpdater.setUpdateCallback(new UpdateCallback() {
                                                @Override
                                                public void onDownloading(boolean b) {

                                                }

                                                @Override
                                                public void onStart(String s) {

                                                }

                                                @Override
                                                public void onProgress(long l, long l1, boolean uploadState) {
                                                    // Downloaded and total sizes go out on EventBus as a
                                                    // ProgressEvent; converting them through String to
                                                    // Integer throws for values above Integer.MAX_VALUE,
                                                    // about 2 GB.
                                                    ProgressEvent progressEvent = new ProgressEvent();
                                                    progressEvent.setChange(uploadState);
                                                    progressEvent.setProgress(Integer.valueOf(String.valueOf(l)));
                                                    progressEvent.setTotal(Integer.valueOf(String.valueOf(l1)));
                                                    EventBus.getDefault().post(progressEvent);
                                                }

                                                @Override
                                                public void onFinish(File file) {
                                                    // The popup closes when the download finishes;
                                                    // installation is left to the updater because
                                                    // setInstallApk is true.
                                                    updatePopup.dismiss();
                                                }

                                                @Override
                                                public void onError(Exception e) {

                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            }).start();
                                        } catch (Exception e) {

                                        }

                                    } else {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(banbenBean.url);
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }


                                }

                                @Override
                                public void close() {
                                    // Closing the update popup continues with the same delayed
                                    // routing as the no-update branch, so the user still reaches
                                    // the next screen.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (StringUtil.isEmpty(BaseApp.getModel().getIsIntro())) {
                                                startActivityForAnim(IntroActivity.class);
                                            } else {
                                                if (UserUtil.getUser() != null &&
                                                        !StringUtil.isEmpty(UserUtil.getUser().driverId)) {
                                                    getCarTypeState();
                                                } else {
                                                    startActivityForAnim(LoginActivity.class);
                                                }
                                            }


                                        }
                                    }, TIME);
                                }
                            });
                            // Status 0 lets the user dismiss the popup by an outside tap or back;
                            // status 1 blocks both, so only the popup's own actions close it; any
                            // other value shows no popup.
                            if (banbenBean.status == 0) {
                                new XPopup.Builder(WelcomeActivity.this).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                                        .asCustom(updatePopup).show();
                            } else if (banbenBean.status == 1) {
                                new XPopup.Builder(WelcomeActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                        .asCustom(updatePopup).show();
                            }


                        } else {
                            // Routing after TIME ms: an empty intro flag opens IntroActivity;
                            // otherwise a saved user with a non-empty driverId triggers
                            // getCarTypeState; anyone else goes to LoginActivity. For example, a
                            // returning user with a driverId set gets the authentication lookup.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (StringUtil.isEmpty(BaseApp.getModel().getIsIntro())) {
                                        startActivityForAnim(IntroActivity.class);
                                    } else {
                                        if (UserUtil.getUser() != null &&
                                                !StringUtil.isEmpty(UserUtil.getUser().driverId)) {
                                            getCarTypeState();
                                        } else {
                                            startActivityForAnim(LoginActivity.class);
                                        }
                                    }


                                }
                            }, TIME);
                        }


                    }
                });

            }
        }, HttpUtils.getMap(map));
    }


    /**
     * Cancel only closes the dialog and leaves the splash waiting; the settings button opens this
     * app's notification page with request code 101, so the checks run again on return.
     */
    public void showOpenDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").
                setMessage("请在“通知”中打开通知权限").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                Intent localIntent = new Intent();
                //直接跳转到应用通知设置的代码：
                if (Build.VERSION.SDK_INT >= 26) {
                    localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else if (Build.VERSION.SDK_INT >= 21) {
                    localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    localIntent.putExtra("app_package", getPackageName());
                    localIntent.putExtra("app_uid", getApplicationInfo().uid);
                } else if (Build.VERSION.SDK_INT == 19) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    localIntent.setData(Uri.parse("package:" + getPackageName()));
                } else if (Build.VERSION.SDK_INT >= 15) {
                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                startActivityForResult(localIntent, 101);
            }
        }).create();
        dialog.show();
        // getButton only returns the button views after the dialog has been shown, so the colors
        // are set after show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }


}
