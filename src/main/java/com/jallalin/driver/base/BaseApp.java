/*
 * Sets the static instance and model at start and tracks live activities through lifecycle
 * callbacks, so destroyActivity can finish them by class name. It listens on the default EventBus
 * for InitBean to set the map SDK's privacy state and start the speech helper.
 */
package com.jallalin.driver.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.amap.api.maps.MapsInitializer;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.jallalin.driver.beans.InitBean;
import com.jallalin.driver.utils.TTSXFUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the driver model and the context, keeps the live activities, and on
 * InitBean (posted after the privacy consent) sets up the SDKs.
 */
public class BaseApp extends Application {
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;
    public static boolean isOpenSound = true;
    public static boolean isActionLive = true;

    /**
     * Null until onCreate runs; getInstance and getContext return it.
     */
    private static BaseApp instance;
    private static AppModel model;
    /**
     * Activities created and not yet destroyed, in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();
    private String payType;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        model = AppModel.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            public void onActivityDestroyed(Activity a) { activities.remove(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
        EventBus.getDefault().register(this);
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppModel getModel() {
        return model;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /** Finishes the live activities of that simple class name. */
    public static void destroyActivity(String name) {
        // Loops over a copy so removals by the destroy callback cannot disturb the iteration;
        // every live instance whose simple name matches is finished, and no match does nothing.
        for (Activity a : new ArrayList<>(instance.activities)) {
            if (a.getClass().getSimpleName().equals(name)) {
                a.finish();
            }
        }
    }

    /** After the privacy consent: the map SDK's privacy state and the speech engine. */
    @Subscribe
    public void onInit(InitBean bean) {
        // Tells the map SDK that the privacy notice was shown and included the privacy terms, then
        // that the user agreed.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        // Called for its side effect; the returned instance is not kept.
        TTSXFUtil.getInstance();
    }
}
