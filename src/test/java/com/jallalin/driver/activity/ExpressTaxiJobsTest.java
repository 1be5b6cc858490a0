/*
 * Drives the HomeKuaiCheActivity and HomeMyChuzuCheActivity home screens and TingdanmoshiActivity
 * against the test server's store. A driver is created and certified there, the app's session
 * model is filled as if he had signed in, and passenger orders are placed on the server side. The
 * maps the store returns are asserted on after the app acts, so they are the store's live entries,
 * and keys such as fr, state, driver_user_id and listen_type show what the app's requests changed.
 * onDuty runs before grab in each test that grabs, since grab taps the first row of the pool that
 * onDuty waits to fill. signIn, passengerOrder, nextStarted and spoken are also imported
 * statically by ExpressTaxiTripJobsTest.
 */
package com.jallalin.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.HomeKuaiAdapter;
import com.jallalin.driver.beans.EventBean;
import com.jallalin.driver.beans.KuaicheIndexOrderListBean;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.utils.TTSXFUtil;
import com.jallalin.driver.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressTaxiJobsTest extends AppTestBase {

    /** A certified driver of a car type (server numbering), signed in as LoginSelectIdentityActivity leaves him. */
    static Map<String, Object> signIn(String tel, int carType) {
        // addDriver returns the store's own driver map; it is returned to the caller so later
        // checks of fr or listen_type read the record the app changes.
        Map<String, Object> d = server.store().addDriver(tel, "123456");
        int id = (Integer) d.get("driverId");
        server.store().certify(id, carType, 200);
        // The server record and the app model get the same token, "token" followed by the phone
        // number, for example token13711110001.
        d.put("token", "token" + tel);
        UserBean user = new UserBean();
        user.driverId = String.valueOf(id);
        UserUtil.putUser(user);
        BaseApp.getModel().setDriverId(user.driverId);
        BaseApp.getModel().setToken("token" + tel);
        BaseApp.getModel().setTid((String) d.get("tid"));
        BaseApp.getModel().setCar_type(String.valueOf(carType));
        // Const.chexing is the server type minus one: carType 2 gives 1, and carType 1 gives 0.
        Const.chexing = carType - 1;
        return d;
    }

    /** A passenger's order placed on the server, as a passenger app would. */
    static Map<String, Object> passengerOrder(int type) {
        // The member id and both coordinate pairs are fixed; addOrder returns the stored order map
        // that tests read later for orderId, state and driver_user_id.
        Map<String, Object> o = new HashMap<>();
        o.put("type", type);
        o.put("memberId", 1001);
        o.put("start_address", "郑州火车站");
        o.put("start_lat", 34.7466);
        o.put("start_lng", 113.6587);
        o.put("end_address", "河南博物院");
        o.put("end_lat", 34.7880);
        o.put("end_lng", 113.6710);
        return server.store().addOrder(o);
    }

    static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when no activity was started; getNextStartedActivity removes the intent, so
        // each call consumes one.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** What TTSXFUtil has spoken, once the phone's speech engine reports ready (Robolectric's never does). */
    static List<String> spoken() throws Exception {
        // The engine sits in a field named tts on the TTSXFUtil singleton and is read by
        // reflection.
        Field tts = TTSXFUtil.class.getDeclaredField("tts");
        tts.setAccessible(true);
        ShadowTextToSpeech engine = shadowOf((TextToSpeech) tts.get(TTSXFUtil.getInstance()));
        // onInit is fired on every call to spoken, not once, so within one test the listener
        // receives SUCCESS each time the spoken list is read.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine.getSpokenTextList();
    }

    /** On duty from a home (its pool shown): the server's duty state, the button and the spoken prompt. */
    static void onDuty(Activity home, int statusId, Map<String, Object> driver) throws Exception {
        RecyclerView pool = home.findViewById(R.id.recycle_view);
        // The pool is awaited first so the duty tap comes after the home's first load of orders.
        await(() -> pool.getAdapter().getItemCount() > 0);
        TextView status = home.findViewById(statusId);
        home.findViewById(R.id.ll_tingdan).performClick();
        // The server's fr flag is checked only after the status text has changed, and 1 is the
        // value expected for on duty.
        await(() -> "听单中".equals(status.getText().toString()));
        assertEquals(1, driver.get("fr"));
        assertTrue(spoken().contains("出车成功"));
    }

    /** The newest order of the pool grabbed through its popup. */
    static void grab(Activity home, Map<String, Object> driver, Map<String, Object> order) {
        RecyclerView pool = home.findViewById(R.id.recycle_view);
        // Measuring and laying the list out in a 1080x1920 box creates row views;
        // findViewHolderForAdapterPosition returns null for a position that was never laid out.
        pool.measure(0, 0);
        pool.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping row 0's tv_qiandan brings tv_qiangdan into the home's view tree, and it is
        // awaited because it is not there before the tap.
        pool.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_qiandan).performClick();
        await(() -> home.findViewById(R.id.tv_qiangdan) != null);
        home.findViewById(R.id.tv_qiangdan).performClick();
        // equals compares the driver's Integer id with driver_user_id, so the wait ends only when
        // the store holds the same id as an Integer.
        await(() -> driver.get("driverId").equals(order.get("driver_user_id")));
        // State 1 is also what grabbed() in ExpressTaxiTripJobsTest writes for an accepted order.
        assertEquals(1, order.get("state"));
    }

    @Test
    public void expressHomeGetsPushedOrdersGrabsOneAndCountsIt() throws Exception {
        // Car type 2 makes Const.chexing 1.
        Map<String, Object> d = signIn("13711110001", 2);
        // The identity screen is built before the home, as in
        // passengerChangesReachTheOpenOrderByPush.
        Robolectric.buildActivity(LoginSelectIdentityActivity.class).setup();
        HomeKuaiCheActivity home = Robolectric.buildActivity(HomeKuaiCheActivity.class).setup().get();
        onDuty(home, R.id.tv_tingdan_status, d);
        // a new passenger order comes by push: the main looper runs without its clock moving, so the 5 s poll can't fire
        Map<String, Object> order = passengerOrder(2);
        // The loop below rereads this list on every pass, so it has to be the adapter's own
        // backing list, not a copy.
        List<KuaicheIndexOrderListBean> pool = ((HomeKuaiAdapter) ((RecyclerView) home.findViewById(R.id.recycle_view)).getAdapter()).getData();
        // Sets a wall-clock deadline of 5000 ms; each pass idles the looper and then sleeps 20 ms,
        // so the loop makes at most about 250 passes before the assertion fails.
        long end = System.currentTimeMillis() + 5000;
        // Compares the int orderId of row 0 with the unboxed Integer from the order map; the loop
        // ends once the pushed order is first in the list.
        while (pool.get(0).orderId != (Integer) order.get("orderId")) {
            assertTrue("pushed order shown", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        grab(home, d, order);
        // nextStarted pops one intent on each check, so an unrelated activity started first is
        // discarded while waiting.
        await(() -> KuaiCheDingDanDetailActivity.class.getName().equals(nextStarted()));
        TextView count = home.findViewById(R.id.tv_jinri_jiedan);
        // The day's count reads 1 after the single grab.
        await(() -> "1".equals(count.getText().toString()));
    }

    @Test
    public void expressHomeGoesOnDutyAgainAfterAnOffDutyPush() throws Exception {
        Map<String, Object> d = signIn("13711110004", 2);
        HomeKuaiCheActivity home = Robolectric.buildActivity(HomeKuaiCheActivity.class).setup().get();
        onDuty(home, R.id.tv_tingdan_status, d);
        EventBean offDuty = new EventBean(); // what the push receiver posts for a "duty" message
        // Type 1 is the event value this home takes as going off duty.
        offDuty.type = 1;
        // The status is asserted immediately after post without any wait, so the home must handle
        // the event during post.
        EventBus.getDefault().post(offDuty);
        TextView status = home.findViewById(R.id.tv_tingdan_status);
        assertEquals("收车中", status.getText().toString());
        // ll_shouche is hidden while off duty and is shown again once listening resumes.
        assertEquals(View.GONE, home.findViewById(R.id.ll_shouche).getVisibility());
        home.findViewById(R.id.ll_tingdan).performClick();
        await(() -> "听单中".equals(status.getText().toString()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_shouche).getVisibility());
    }

    @Test
    public void listenModeIsSavedForTheHomeToRefresh() {
        Map<String, Object> d = signIn("13711110002", 2);
        ActivityController<TingdanmoshiActivity> c = Robolectric.buildActivity(TingdanmoshiActivity.class).setup();
        TingdanmoshiActivity mode = c.get();
        SegmentTabLayout tabs = mode.findViewById(R.id.tab_layout);
        // The screen opens on tab 2; after the wait, tapping child 1 of the tab strip selects a
        // different tab, and that choice ends up stored as listen_type 2.
        await(() -> tabs.getCurrentTab() == 2);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // Saving writes listen_type to the driver record and finishes the screen with result code
        // 200.
        mode.findViewById(R.id.tv_baocun).performClick();
        await(mode::isFinishing);
        assertEquals(2, d.get("listen_type"));
        assertEquals(200, shadowOf(mode).getResultCode());
    }

    @Test
    public void taxiHomeGrabsAnOrderThenGoesOffDuty() throws Exception {
        // Car type 1 makes Const.chexing 0.
        Map<String, Object> d = signIn("13711110003", 1);
        // The order is placed before the home opens, so it appears in the first pool load rather
        // than arriving by push.
        Map<String, Object> order = passengerOrder(1);
        HomeMyChuzuCheActivity home = Robolectric.buildActivity(HomeMyChuzuCheActivity.class).setup().get();
        onDuty(home, R.id.tv_chushouche_state, d);
        grab(home, d, order);
        await(() -> ChuZuCheDingDanDetailActivity.class.getName().equals(nextStarted()));
        // Tapping ll_shouche goes off duty: fr returns to 0 and the label reads 出车.
        home.findViewById(R.id.ll_shouche).performClick();
        // Calling equals on Integer.valueOf(0) avoids a NullPointerException if fr is missing, and
        // it matches only when fr is stored as an Integer.
        await(() -> Integer.valueOf(0).equals(d.get("fr")));
        await(() -> "出车".equals(((TextView) home.findViewById(R.id.tv_chushouche_state)).getText().toString()));
    }
}
