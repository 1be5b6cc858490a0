/*
 * Follows an order from the moment it has been grabbed: the detail screen, boarding, the end of
 * the service, the trip confirmation and the sending of the price, a cancellation, and passenger
 * changes that arrive by push. grabbed marks the order accepted directly in the store instead of
 * going through the home's popup, and trip builds each screen with the String orderId extra that
 * the home would pass. boardAndEnd returns the confirmation intent, and its caller builds that
 * intent into the next activity. After each step the tests read the store's order map for state,
 * round_money, orders_total and refund_reason.
 */
package com.jallalin.driver.activity;

import static com.jallalin.driver.activity.ExpressTaxiJobsTest.nextStarted;
import static com.jallalin.driver.activity.ExpressTaxiJobsTest.passengerOrder;
import static com.jallalin.driver.activity.ExpressTaxiJobsTest.signIn;
import static com.jallalin.driver.activity.ExpressTaxiJobsTest.spoken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;
import com.jallalin.driver.service.RecordingService;
import com.jallalin.driver.widget.TiqianxiachePopup;
import com.jallalin.driver.widget.UpdateAddressTipPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.Map;

public class ExpressTaxiTripJobsTest extends AppTestBase {

    /** The order as driver_grabbing leaves it: the driver's, accepted. */
    static Map<String, Object> grabbed(Map<String, Object> driver, Map<String, Object> order) {
        // Writes the three fields a grab sets; driver_accept_time reuses the order's addtime
        // value.
        order.put("driver_user_id", driver.get("driverId"));
        order.put("driver_accept_time", order.get("addtime"));
        order.put("state", 1);
        return order;
    }

    /** The order screen as the home opens it after a grab. */
    static <T extends Activity> T open(Class<T> screen, Map<String, Object> order) {
        // The controller is dropped here, so the test cannot pause or destroy a screen opened this
        // way.
        return trip(screen, order).get();
    }

    /** The same, with the controller that can later close it. */
    static <T extends Activity> ActivityController<T> trip(Class<T> screen, Map<String, Object> order) {
        // Concatenating with "" makes the extra a String, so orderId 7 becomes "7"; getStringExtra
        // returns null for an extra stored as an Integer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderId", order.get("orderId") + "");
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static String text(Activity screen, int id) {
        // A missing id gives a NullPointerException rather than null.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The popup on top of the screen (XPopup adds it last to the content view). */
    static View popup(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // With no popup open this returns the screen's own layout, and with an empty frame
        // getChildAt(-1) returns null.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Waiting for the passenger, boarding (recording starts), then the end of the service opens the trip confirmation. */
    static Intent boardAndEnd(Activity detail, Map<String, Object> order) throws Exception {
        await(() -> "等待乘客上车".equals(text(detail, R.id.tv_head)));
        assertEquals("王先生", text(detail, R.id.tv_nickname));
        // The confirm tap moves the order to state 3 and starts RecordingService;
        // peekNextStartedService waits without removing the intent, so getNextStartedService below
        // still gets it.
        detail.findViewById(R.id.tv_confirm).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(3, order.get("state"));
        Intent recording = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RecordingService.class.getName(), recording.getComponent().getClassName());
        assertEquals(order.get("orderId") + "", recording.getStringExtra("orderId"));
        detail.findViewById(R.id.tv_jieshu_fuwu).performClick();
        // Ending the service starts the confirmation at once, so its intent is taken without
        // waiting and the detail screen is already finishing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(order.get("orderId") + "", next.getStringExtra("orderId"));
        assertTrue(detail.isFinishing());
        return next;
    }

    @Test
    public void expressTripBoardsRecordsAndSendsThePriceWithTolls() throws Exception {
        // The order is marked as accepted by this driver before the detail screen opens.
        Map<String, Object> order = grabbed(signIn("13722220001", 2), passengerOrder(2));
        ActivityController<KuaiCheDingDanDetailActivity> trip = trip(KuaiCheDingDanDetailActivity.class, order);
        Intent next = boardAndEnd(trip.get(), order);
        // The lambda reads the screen's currentLat field on each call rather than capturing its
        // value once.
        closeAndMove(trip, () -> trip.get().currentLat);
        // The spoken list is read after boarding and must include the boarding prompt.
        assertTrue(spoken().contains("乘客已上车，请提醒乘客系好安全带"));
        assertEquals(KuaiCheXingChengQueRenActivity.class.getName(), next.getComponent().getClassName());

        KuaiCheXingChengQueRenActivity confirm = Robolectric.buildActivity(KuaiCheXingChengQueRenActivity.class, next).setup().get();
        // The total is loaded once it ends with 元, and it is saved for the comparison below.
        await(() -> text(confirm, R.id.tv_heji_money).endsWith("元"));
        String fare = text(confirm, R.id.tv_heji_money);
        ((EditText) confirm.findViewById(R.id.et_luqiao_money)).setText("."); // a decimal amount being typed
        // With only "." typed, the total still equals the loaded fare.
        assertEquals(fare, text(confirm, R.id.tv_heji_money));
        ((EditText) confirm.findViewById(R.id.et_luqiao_money)).setText("5");
        // After a toll of 5, the send button opens a popup whose ll_inline choice sends the price;
        // the order then reaches state 5 with round_money "5.00", two decimal places.
        confirm.findViewById(R.id.tv_fasongjiage).performClick();
        await(() -> popup(confirm).findViewById(R.id.ll_inline) != null);
        popup(confirm).findViewById(R.id.ll_inline).performClick();
        await(confirm::isFinishing);
        assertEquals(5, order.get("state"));
        assertEquals("5.00", order.get("round_money"));
    }

    @Test
    public void laterFixesReachTheServerAndTheReloadShowsTheTripUnderway() {
        Map<String, Object> driver = signIn("13722220005", 2);
        Map<String, Object> order = grabbed(driver, passengerOrder(2));
        KuaiCheDingDanDetailActivity detail = open(KuaiCheDingDanDetailActivity.class, order);
        await(() -> "等待乘客上车".equals(text(detail, R.id.tv_head)));
        detail.findViewById(R.id.tv_confirm).performClick();
        await(() -> order.get("state").equals(3));
        // The property is cleared in finally, so later tests in the same JVM do not inherit the
        // moved position.
        System.setProperty("amap.location", "34.7579,113.7785"); // the car moves
        try {
            // The driver's lat is compared as a String, so a stored Double 34.7579 matches
            // "34.7579" through String.valueOf.
            await(() -> "34.7579".equals(String.valueOf(driver.get("lat"))));
            await(() -> "服务中".equals(text(detail, R.id.tv_head)));
            // Once the trip is underway, tv_edit is hidden.
            assertEquals(View.GONE, detail.findViewById(R.id.tv_edit).getVisibility());
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void expressOrderDialsNavigatesAndIsCancelledWithTheDriversReason() {
        Map<String, Object> order = grabbed(signIn("13722220002", 2), passengerOrder(2));
        KuaiCheDingDanDetailActivity detail = open(KuaiCheDingDanDetailActivity.class, order);
        await(() -> "等待乘客上车".equals(text(detail, R.id.tv_head)));
        detail.findViewById(R.id.iv_tel).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Action and data are joined into one string so that one assertion checks both.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000001", dial.getAction() + " " + dial.getData());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // A package with this name is installed in the shadow package manager before the
        // navigation button is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper has run
        detail.findViewById(R.id.tv_daohang).performClick();
        // The chooser is a separate window rather than a child of the content frame, so it is the
        // last view ShadowWindowManagerImpl has recorded.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(detail.getWindowManager())).getViews();
        windows.get(windows.size() - 1).findViewById(R.id.btn_gaode).performClick();
        Uri navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        // The lat and lon query parameters carry the order's start point, 34.7466,113.6587 from
        // passengerOrder.
        assertEquals("34.7466,113.6587", navi.getQueryParameter("lat") + "," + navi.getQueryParameter("lon"));

        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_edit).performClick();
        // The request intent is kept so the result can be passed back with it.
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;

        CancelOrderReasonActivity reasons = Robolectric.buildActivity(CancelOrderReasonActivity.class, asked).setup().get();
        RadioGroup group = reasons.findViewById(R.id.rg_reason);
        // The second radio button is checked by its view id; the reason stored later is that
        // option's text.
        group.check(group.getChildAt(1).getId());
        reasons.findViewById(R.id.tv_sure).performClick();
        assertTrue(reasons.isFinishing());
        // The two activities are built separately, so the reason screen's result code and intent
        // are handed to the detail screen by hand with receiveResult.
        shadowOf(detail).receiveResult(asked, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        await(detail::isFinishing);
        // Cancelling leaves the order at state 9 with the chosen reason in refund_reason.
        assertEquals(9, order.get("state"));
        assertEquals("联系不上乘客", order.get("refund_reason"));
    }

    @Test
    public void taxiTripSettlesTheMeterFareOfflineThenGoesOffDuty() throws Exception {
        Map<String, Object> driver = signIn("13722220003", 1);
        // fr is set to 1 by hand, so the driver is on duty without opening a home screen.
        driver.put("fr", 1);
        Map<String, Object> order = grabbed(driver, passengerOrder(1));
        ActivityController<ChuZuCheDingDanDetailActivity> trip = trip(ChuZuCheDingDanDetailActivity.class, order);
        Intent next = boardAndEnd(trip.get(), order);
        closeAndMove(trip, () -> trip.get().currentLat);
        assertEquals(ChuZuCheXingChengQueRenActivity.class.getName(), next.getComponent().getClassName());

        ChuZuCheXingChengQueRenActivity confirm = Robolectric.buildActivity(ChuZuCheXingChengQueRenActivity.class, next).setup().get();
        // ll_self_price becoming visible shows that the confirmation has loaded its meter fields.
        await(() -> confirm.findViewById(R.id.ll_self_price).getVisibility() == View.VISIBLE);
        // Sending with the fields empty only shows the 请输入费用 toast.
        confirm.findViewById(R.id.tv_fasongjiage).performClick();
        await(() -> "请输入费用".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) confirm.findViewById(R.id.et_dabiao_money)).setText("30");
        ((EditText) confirm.findViewById(R.id.et_qita_money)).setText("2");
        // The total is the sum of the two fields with two decimals and 元: 30 + 2 gives 32.00元.
        assertEquals("32.00元", text(confirm, R.id.tv_heji_money));
        confirm.findViewById(R.id.tv_fasongjiage).performClick();
        await(() -> popup(confirm).findViewById(R.id.ll_offline) != null);
        // The ll_offline choice sets the order to state 8 with orders_total "32.00".
        popup(confirm).findViewById(R.id.ll_offline).performClick();
        await(confirm::isFinishing);
        assertEquals(8, order.get("state"));
        assertEquals("32.00", order.get("orders_total"));

        // The same intent builds a fresh confirmation screen; its tv_shouche takes the driver off
        // duty and sets fr back to 0.
        ChuZuCheXingChengQueRenActivity again = Robolectric.buildActivity(ChuZuCheXingChengQueRenActivity.class, next).setup().get();
        again.findViewById(R.id.tv_shouche).performClick();
        await(again::isFinishing);
        assertEquals(0, driver.get("fr"));
    }

    @Test
    public void passengerChangesReachTheOpenOrderByPush() {
        Map<String, Object> driver = signIn("13722220004", 2);
        // The identity screen is built before the order is opened, as in the express home test.
        Robolectric.buildActivity(LoginSelectIdentityActivity.class).setup();
        Map<String, Object> order = grabbed(driver, passengerOrder(2));
        int id = (Integer) order.get("orderId");
        KuaiCheDingDanDetailActivity detail = open(KuaiCheDingDanDetailActivity.class, order);
        await(() -> "等待乘客上车".equals(text(detail, R.id.tv_head)));

        // changeDestination changes the order only on the server; the app learns of it by push and
        // shows UpdateAddressTipPopup.
        server.store().changeDestination(id, "郑州东站", 34.7579, 113.7785);
        await(() -> popup(detail) instanceof UpdateAddressTipPopup);
        assertEquals("乘客王先生已将目的地修改为：郑州东站", ((TextView) popup(detail).findViewById(R.id.tv_content)).getText().toString());
        // is_update_address reaches 0 before the popup is dismissed, so it is the app's handling
        // of the push, not the tap, that clears it.
        await(() -> order.get("is_update_address").equals(0));
        popup(detail).findViewById(R.id.tv_confirm).performClick();

        // Boarding after the popup moves the order to state 3.
        detail.findViewById(R.id.tv_confirm).performClick();
        await(() -> order.get("state").equals(3));
        // getOffEarly brings up TiqianxiachePopup; confirming it opens the trip confirmation and
        // finishes the detail screen.
        server.store().getOffEarly(id);
        await(() -> popup(detail) instanceof TiqianxiachePopup);
        popup(detail).findViewById(R.id.tv_confirm).performClick();
        assertEquals(KuaiCheXingChengQueRenActivity.class.getName(), nextStarted());
        assertTrue(detail.isFinishing());

        // A second order for the same driver checks that a cancellation by the passenger closes
        // the open detail screen.
        Map<String, Object> other = grabbed(driver, passengerOrder(2));
        KuaiCheDingDanDetailActivity second = open(KuaiCheDingDanDetailActivity.class, other);
        await(() -> "等待乘客上车".equals(text(second, R.id.tv_head)));
        server.store().cancelByPassenger((Integer) other.get("orderId"));
        await(second::isFinishing);
    }
}
