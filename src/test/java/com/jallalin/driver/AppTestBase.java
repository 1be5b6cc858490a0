package com.jallalin.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.Utils;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.utils.PreferenceUtils;
import com.jallalin.server.ServerMain;

import butterknife.internal.DebouncingOnClickListener;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;

/** Runs the app under Robolectric against the server stand-in, on a phone with permissions, location and notifications on. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ServerMain server;

    @Before
    public void startHost() throws Exception {
        // each test is a fresh start of the app: ButterKnife's click guard starts open
        Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
        if (server == null) {
            // the app's server setting, pointed at the stand-in's port (8360 unless -Dserver.port)
            int port = Integer.getInteger("server.port", 8360);
            Const.BASE_URL = "http://127.0.0.1:" + port + "/";
            System.setProperty("push.url", "http://127.0.0.1:" + port + "/push");
            server = ServerMain.start(port);
        }
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app); // utilcode keeps the process's application
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
    }

    /**
     * Ends the app's process: its pending requests, event bus, preferences, push aliases and file roots go with
     * it, so the next test is a new phone.
     */
    @After
    public void endProcess() throws Exception {
        Field requests = HttpUtils.class.getDeclaredField("mCompositeSubscription");
        requests.setAccessible(true);
        ((CompositeSubscription) requests.get(null)).unsubscribe();
        requests.set(null, new CompositeSubscription());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        PushServiceFactory.getCloudPushService().removeAlias("", new CommonCallback() {
            public void onSuccess(String s) { }
            public void onFailed(String s, String s1) { }
        });
        Field preferences = PreferenceUtils.class.getDeclaredField("mUtil");
        preferences.setAccessible(true);
        preferences.set(null, null);
        Field fileRoots = FileProvider.class.getDeclaredField("sCache"); // file providers' roots in this process's data dir
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
    }

    /** Plays a view animation to its end, as the phone's frames would (Robolectric draws no frames). */
    public static void endAnimations(View view) {
        Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded()) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            animation.getTransformation(now, new Transformation());
            animation.getTransformation(now + animation.computeDurationHint() + 1, new Transformation());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The app's requests in flight: HttpUtils keeps each one until it ends. */
    public static CompositeSubscription requests() throws ReflectiveOperationException {
        Field requests = HttpUtils.class.getDeclaredField("mCompositeSubscription");
        requests.setAccessible(true);
        return (CompositeSubscription) requests.get(null);
    }

    /** Waits until the app has no request in flight, as a driver waits for the screen to load. */
    public static void settle() {
        await(() -> {
            try {
                Field set = CompositeSubscription.class.getDeclaredField("subscriptions");
                set.setAccessible(true);
                Set<?> all = (Set<?>) set.get(requests());
                return all == null || all.stream().allMatch(s -> ((Subscription) s).isUnsubscribed());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Closes a screen as the phone does, then the car moves: the closed screen takes no more fixes, so the latitude it read stays. */
    public static void closeAndMove(ActivityController<?> screen, DoubleSupplier latitude) {
        screen.pause().stop().destroy();
        double last = latitude.getAsDouble();
        System.setProperty("amap.location", "31.2304,121.4737");
        try {
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        } finally {
            System.clearProperty("amap.location");
        }
        assertEquals(last, latitude.getAsDouble(), 0);
    }

    /** Runs the main looper until the condition holds: replies arrive from the IO threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
