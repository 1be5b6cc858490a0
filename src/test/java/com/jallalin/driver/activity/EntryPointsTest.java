/*
 * Checks that seven activity classes are declared in the manifest under their own names, then
 * drives several of them through Robolectric and observes what each one does. The screens are
 * checked one after another on the shared Robolectric application, so the started-service and
 * stopped-service queues that shadowOf(app) reads hold whatever earlier steps left there. The
 * navigation page is a singleton whose fields are read by reflection through naviPage, so the
 * assertions see its callback and its showing flag directly.
 */
package com.jallalin.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.MainActivity;
import com.jallalin.driver.R;
import com.jallalin.driver.fragment.Home2Fragment;
import com.jallalin.driver.service.RecordingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Screens that nothing in the app starts; each is declared, opens, and does what its code does. */
public class EntryPointsTest extends AppTestBase {

    /**
     * Reads a declared field of the AmapNaviPage singleton by name; getDeclaredField throws
     * NoSuchFieldException if the name is absent, which fails the test rather than yielding null.
     */
    private static Object naviPage(String field) throws Exception {
        Field f = AmapNaviPage.class.getDeclaredField(field);
        // setAccessible lifts Java's access check, so get works whatever the field's modifier is.
        f.setAccessible(true);
        return f.get(AmapNaviPage.getInstance());
    }

    @Test
    public void entryPointsOpenAndDoTheirWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both MainActivity classes are listed: the imported com.jallalin.driver.MainActivity and
        // the fully qualified one in this package.
        for (Class<?> screen : new Class<?>[]{DemoActivity.class, VoiceDemoActivity.class, KuaiCheTingDanLeiXingActivity.class,
                MyNaviMapActivity.class, CollectionSuccessExpActivity.class, MainActivity.class, com.jallalin.driver.activity.MainActivity.class}) {
            // getActivityInfo throws NameNotFoundException for a component that is not declared,
            // so an undeclared screen fails here before the names are compared.
            ActivityInfo declared = app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, screen), 0);
            assertEquals(screen.getName(), declared.name);
        }

        // DemoActivity asks WeChat and QQ sign-in and a WeChat share as it opens, and stays
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        // Idling the main looper runs the work the screen posted while opening, so isFinishing
        // reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(demo.isFinishing());

        // VoiceDemoActivity: one button starts and stops the recording service
        VoiceDemoActivity voice = Robolectric.buildActivity(VoiceDemoActivity.class).setup().get();
        TextView start = voice.findViewById(R.id.tv_start);
        // The first click flips the label and starts RecordingService, whose intent is then popped
        // from the started-service queue and checked for the fixed orderId extra.
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("结束录音", start.getText().toString());
        Intent recording = shadowOf(app).getNextStartedService();
        assertEquals(RecordingService.class.getName(), recording.getComponent().getClassName());
        assertEquals("123456", recording.getStringExtra("orderId"));
        // A second click on the same view stops the service, so the stopped-service queue yields
        // RecordingService.
        start.performClick();
        assertEquals("开始录音", start.getText().toString());
        assertEquals(RecordingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        KuaiCheTingDanLeiXingActivity type = Robolectric.buildActivity(KuaiCheTingDanLeiXingActivity.class).setup().get();
        // Only checks that some view was put into the content frame.
        assertTrue(((ViewGroup) type.findViewById(android.R.id.content)).getChildCount() > 0);

        // MyNaviMapActivity hands a driving route to the navigation page; its bottom bar closes both
        MyNaviMapActivity navi = Robolectric.buildActivity(MyNaviMapActivity.class).setup().get();
        // assertSame proves the activity registered itself as the page's callback object.
        assertSame(navi, naviPage("callback"));
        assertTrue((Boolean) naviPage("showing"));
        // The click finishes the activity and clears the page's showing flag.
        navi.getCustomNaviBottomView().performClick();
        assertTrue(navi.isFinishing());
        assertFalse((Boolean) naviPage("showing"));

        // CollectionSuccessExpActivity closes the face screen that led to it, then itself
        FaceLivenessExpActivity face = Robolectric.buildActivity(FaceLivenessExpActivity.class).setup().get();
        // The face screen is built first so that it is alive when the success screen, told by the
        // destroyType extra which screen to close, handles onReturnHome.
        CollectionSuccessExpActivity done = Robolectric.buildActivity(CollectionSuccessExpActivity.class,
                new Intent(app, CollectionSuccessExpActivity.class).putExtra("destroyType", "FaceLivenessExpActivity")).setup().get();
        // The handler is called directly with a null View, so it must not use its argument.
        done.onReturnHome(null);
        assertTrue(face.isFinishing());
        assertTrue(done.isFinishing());

        // the top-level MainActivity: four tabs, the first shown, each tab its own fragment
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        // Four children in the bottom bar are the four tabs; the first tab's text is visible
        // without any click.
        assertEquals(4, bar.getChildCount());
        assertEquals("Home one", ((TextView) main.findViewById(R.id.tv_content)).getText().toString());
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the second tab's fragment by type; get() throws NoSuchElementException if no
        // Home2Fragment was added.
        View two = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Home2Fragment).findFirst().get().getView();
        assertTrue(two.isShown());
        assertEquals("Home two", ((TextView) two.findViewById(R.id.tv_content)).getText().toString());

        // activity.MainActivity opens an empty window
        com.jallalin.driver.activity.MainActivity empty = Robolectric.buildActivity(com.jallalin.driver.activity.MainActivity.class).setup().get();
        // Zero children in the content frame shows that no layout was set.
        assertEquals(0, ((ViewGroup) empty.findViewById(android.R.id.content)).getChildCount());
    }
}
