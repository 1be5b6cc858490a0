/*
 * Drives the welcome screen through Robolectric against the test server and checks which screen
 * each start leads to. The cases cover consent, missing network, disabled location, forced and
 * optional updates, and the login and certification state. The tests that change the server's
 * seeded app_version put it back in a finally block. Launches are read from the application's
 * queue of started activities. started() only peeks at that queue, and openedAfterStart() takes
 * the launch off it.
 */
package com.jallalin.driver.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.utils.UserUtil;

import com.google.gson.JsonObject;
import com.king.app.updater.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;

public class WelcomeActivityTest extends AppTestBase {

    /**
     * Reads the application's queue, not the activity's, and only peeks, so the intent stays
     * queued and repeated calls return the same one; await polls it until a launch appears.
     */
    private Intent started(WelcomeActivity activity) {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * tv_login is the agree button of the consent popup, so finding it proves the popup is up on a
     * first start. Agreeing runs the update check before IntroActivity is opened and the welcome
     * screen finishes.
     */
    @Test
    public void firstStartAsksConsentThenChecksUpdateAndOpensIntro() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View agree = activity.findViewById(R.id.tv_login);
        assertNotNull("consent popup shown", agree);
        agree.performClick();
        // Animations on the decor view are ended first, so the wait below is not held up by a
        // running animation.
        endAnimations(activity.getWindow().getDecorView());
        await(() -> started(activity) != null);
        assertEquals(IntroActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingConsentFinishes() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // On the consent popup tv_logout is the refuse button; refusing finishes the screen and
        // launches nothing.
        activity.findViewById(R.id.tv_logout).performClick();
        assertTrue(activity.isFinishing());
        assertNull(started(activity));
    }

    @Test
    public void noNetworkAsksForNetworkSettings() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is set to disconnected before the activity is built, so the check made on
        // agreeing finds no network and shows the dialog instead of going on.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.findViewById(R.id.tv_login).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("没有可用的网络", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the button click before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationOffAsksForItsSettingsAndGoesOnOnceItIsOn() {
        // Marking the intro as seen skips the consent popup, so the location check runs during
        // setup and its dialog is the latest one.
        BaseApp.getModel().setIsIntro("ok");
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both GPS and network providers are turned off, since the dialog is only expected when
        // neither is on.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("请打开位置信息", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent settings = request.intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // startActivityForResult with a negative request code delivers no result, so a code of 0
        // or more is needed for the return from settings to reach the screen.
        assertTrue("only a request code brings the driver's return back", request.requestCode >= 0);
        // The settings intent is cleared from the queue so that started() afterwards sees only the
        // next screen's launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Turning GPS on alone is enough. The returned RESULT_CANCELED still makes the screen
        // check again, and with no user stored it opens LoginActivity.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        endAnimations(activity.getWindow().getDecorView());
        await(() -> started(activity) != null);
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    /**
     * oldversion 2 with status 1 in the seeded app_version gives a forced update. The popup's
     * close icon is hidden, and after 3 s of idling nothing has been launched.
     */
    @Test
    public void forcedUpdateKeepsTheDriverOnTheUpdatePopup() {
        JsonObject version = server.store().seed.getAsJsonObject("app_version");
        version.addProperty("oldversion", "2");
        version.addProperty("status", 1);
        try {
            WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            activity.findViewById(R.id.tv_login).performClick();
            endAnimations(activity.getWindow().getDecorView());
            await(() -> activity.findViewById(R.id.tv_update) != null);
            assertEquals(View.GONE, activity.findViewById(R.id.iv_close).getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(started(activity));
        } finally {
            // Restored even when an assertion fails, so the seed is left with oldversion 1 and
            // status 0.
            version.addProperty("oldversion", "1");
            version.addProperty("status", 0);
        }
    }

    @Test
    public void updateDownloadsThePackageAndAsksTheInstallerToOpenIt() throws Exception {
        JsonObject version = server.store().seed.getAsJsonObject("app_version");
        version.addProperty("oldversion", "2");
        try {
            // the system binds AppUpdater's download service
            Application app = RuntimeEnvironment.getApplication();
            DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
            // Binding to DownloadService hands out the binder of a service built here, so the
            // download runs in this test.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
            WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            activity.findViewById(R.id.tv_login).performClick();
            endAnimations(activity.getWindow().getDecorView());
            await(() -> activity.findViewById(R.id.tv_update) != null);
            activity.findViewById(R.id.tv_update).performClick();
            await(() -> started(activity) != null);
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The install intent points at the app's FileProvider, and its bytes must match the
            // package fetched straight from the server's files path.
            assertEquals("com.jallalin.driver.AppUpdaterFileProvider", install.getData().getAuthority());
            byte[] served;
            try (InputStream in = new URL(Const.BASE_URL + "files/jallalin-driver.apk").openStream()) {
                served = in.readAllBytes();
            }
            try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
                assertArrayEquals(served, in.readAllBytes());
            }
        } finally {
            version.addProperty("oldversion", "1");
        }
    }

    /**
     * Builds a fresh screen and returns the class it opens. getNextStartedActivity removes that
     * launch from the queue, so each call sees only its own launch.
     */
    private String openedAfterStart() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull("no consent after the first start", activity.findViewById(R.id.tv_login));
        endAnimations(activity.getWindow().getDecorView());
        await(() -> started(activity) != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void laterStartsGoByLoginAndCertification() {
        BaseApp.getModel().setIsIntro("ok");
        assertEquals(LoginActivity.class.getName(), openedAfterStart());

        // A driver registered on the server and stored locally, both through UserUtil and as the
        // model's driver id, moves the start from LoginActivity to HomeNotAutenticationActivity.
        Map<String, Object> driver = server.store().addDriver("13700000001", "123456");
        UserBean user = new UserBean();
        user.driverId = String.valueOf(driver.get("driverId"));
        UserUtil.putUser(user);
        BaseApp.getModel().setDriverId(user.driverId);
        assertEquals(HomeNotAutenticationActivity.class.getName(), openedAfterStart());

        // Once the server certifies that driver, the start leads to LoginSelectIdentityActivity
        // instead.
        server.store().certify(Integer.parseInt(user.driverId), 2, 200);
        assertEquals(LoginSelectIdentityActivity.class.getName(), openedAfterStart());
    }
}
