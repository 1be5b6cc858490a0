/*
 * Runs freight, designated-driver and diversion jobs end to end against the store. Each test signs
 * in by filling the app's session model, places an order, goes on duty at the matching home, grabs
 * from its pool, and walks the detail and price screens until the order's state shows the outcome.
 * Unlike ExpressTaxiJobsTest, signIn here takes the app's chexing and adds one for the server, and
 * order stores its coordinates as strings. Every tap goes through click, which idles the main
 * looper first, and list rows are found by laying the RecyclerView out in row. The states asserted
 * are 3 after pickup or boarding, 5 once a price is sent, and 8 after delivery or the end of a
 * diversion trip.
 */
package com.jallalin.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.widget.TiqianxiachePopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import java.util.HashMap;
import java.util.Map;

/** Freight, designated driver, diversion: from the home's pool through the trip. */
public class FreightDaijiaFenliuJobsTest extends AppTestBase {

    /** A signed-in driver certified for the server car type (app chexing + 1), as the identity screen leaves him. */
    private int signIn(String tel, int chexing) {
        // The steps match ExpressTaxiJobsTest.signIn, but the argument is the app's chexing:
        // chexing 4 certifies server type 5 and sets Const.chexing to 4.
        Map<String, Object> d = server.store().addDriver(tel, "123456");
        int id = (Integer) d.get("driverId");
        server.store().certify(id, chexing + 1, 200);
        d.put("token", "token" + tel);
        UserBean user = new UserBean();
        user.driverId = String.valueOf(id);
        UserUtil.putUser(user);
        BaseApp.getModel().setDriverId(user.driverId);
        BaseApp.getModel().setToken("token" + tel);
        // String.valueOf turns a missing tid into the string "null" instead of failing a cast.
        BaseApp.getModel().setTid(String.valueOf(d.get("tid")));
        BaseApp.getModel().setCar_type(String.valueOf(chexing + 1));
        Const.chexing = chexing;
        return id;
    }

    private Map<String, Object> order(int type, String start) {
        Map<String, Object> o = new HashMap<>();
        o.put("type", type);
        o.put("memberId", 1001);
        o.put("start_address", start);
        // Coordinates are stored as strings here, unlike the doubles in
        // ExpressTaxiJobsTest.passengerOrder.
        o.put("start_lat", "34.7466");
        o.put("start_lng", "113.6587");
        o.put("end_address", "二七广场");
        o.put("end_lat", "34.7536");
        o.put("end_lng", "113.6721");
        return server.store().addOrder(o);
    }

    private static int state(Map<String, Object> o) {
        // Going through Number reads the state the same way whether the store holds an Integer, a
        // Long or a Double.
        return ((Number) o.get("state")).intValue();
    }

    /** A driver's tap: the frames before it have run, so ButterKnife's one-tap-per-frame guard is open again. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static Intent next() {
        // Pops the next started activity intent, or returns null when none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lays the screen's list out as the phone would and returns the first row whose view shows the text (any text if null). */
    private static View row(Activity screen, int textId, String text) {
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // 1080 and 1920 passed as raw MeasureSpecs carry no mode bits, so they decode as
        // UNSPECIFIED; layout then fixes the list at 1080x1920.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Only children that are currently attached are scanned, so a row laid out beyond the 1920
        // px height is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            // contentEquals compares the CharSequence as it is; with a null text the first row
            // that has this view matches.
            if (view != null && (text == null || text.contentEquals(view.getText()))) return list.getChildAt(i);
        }
        // Returning null lets callers await until the row appears.
        return null;
    }

    private static String firstRowStatus(Activity list) {
        // Waits until some row shows tv_status, then reads the text of the first such row.
        await(() -> row(list, R.id.tv_status, null) != null);
        return ((TextView) row(list, R.id.tv_status, null).findViewById(R.id.tv_status)).getText().toString();
    }

    /** Taps the grab button of the pool row showing this start address. */
    private static void grabRow(Activity home, String start) {
        await(() -> row(home, R.id.tv_qiandian, start) != null);
        click(row(home, R.id.tv_qiandian, start).findViewById(R.id.tv_qiandan));
    }

    @Test
    public void freightDriverGrabsPicksUpAndDelivers() {
        int driverId = signIn("13700001701", 4);
        Map<String, Object> o = order(5, "货运起点17");
        Activity home = Robolectric.buildActivity(HomeHuoyunActivity.class).setup().get();
        settle();
        click(home.findViewById(R.id.ll_tingdan));
        await(() -> "听单中".contentEquals(((TextView) home.findViewById(R.id.tv_tingdan_status)).getText()));
        // The driver record is fetched from the store by id to confirm that fr is 1 after going on
        // duty.
        assertEquals(1, ((Number) server.store().driver(driverId).get("fr")).intValue());

        grabRow(home, "货运起点17");
        await(() -> home.findViewById(R.id.tv_qiangdan) != null);
        click(home.findViewById(R.id.tv_qiangdan));
        // The started intent is only peeked here and taken afterwards by next().
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent detailIntent = next();
        assertEquals(HuoyunOrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The grab writes this driver's id into the order's driver_user_id.
        assertEquals(driverId, ((Number) o.get("driver_user_id")).intValue());

        HuoyunOrderDetailActivity detail = Robolectric.buildActivity(HuoyunOrderDetailActivity.class, detailIntent).setup().get();
        await(() -> "货运起点17".contentEquals(((TextView) detail.findViewById(R.id.tv_start_address)).getText()));
        // tv_yiquhuo marks the pickup: the order reaches state 3 and tv_yisongda is shown; tapping
        // tv_yisongda then delivers, reaching state 8 and finishing the detail screen.
        click(detail.findViewById(R.id.tv_yiquhuo));
        await(() -> detail.findViewById(R.id.tv_yisongda).getVisibility() == View.VISIBLE);
        assertEquals(3, state(o));
        click(detail.findViewById(R.id.tv_yisongda));
        await(detail::isFinishing);
        assertEquals(8, state(o));

        // A freshly built order list shows the delivered order in its first row.
        assertEquals("已完成", firstRowStatus(Robolectric.buildActivity(HuoyunOrderListActivity.class).setup().get()));
    }

    @Test
    public void designatedDriverGrabsServesAndSendsThePrice() {
        int driverId = signIn("13700001801", 5);
        Map<String, Object> o = order(6, "代驾起点18");
        Activity home = Robolectric.buildActivity(HomeDaijiaCheActivity.class).setup().get();
        settle();
        click(home.findViewById(R.id.ll_tingdan));
        await(() -> "听单中".contentEquals(((TextView) home.findViewById(R.id.tv_tingdan_status)).getText()));
        grabRow(home, "代驾起点18");
        await(() -> home.findViewById(R.id.tv_qiangdan) != null);
        click(home.findViewById(R.id.tv_qiangdan));
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent detailIntent = next();
        assertEquals(DaijiaOrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(driverId, ((Number) o.get("driver_user_id")).intValue());

        ActivityController<DaijiaOrderDetailActivity> trip = Robolectric.buildActivity(DaijiaOrderDetailActivity.class, detailIntent).setup();
        DaijiaOrderDetailActivity detail = trip.get();
        // The header text is awaited so the order has loaded before the confirm tap.
        await(() -> "到代驾出发点".contentEquals(((TextView) detail.findViewById(R.id.tv_head)).getText()));
        click(detail.findViewById(R.id.tv_confirm));
        // tv_confirm is hidden once the passenger has boarded, and the state is then 3.
        await(() -> !detail.findViewById(R.id.tv_confirm).isShown());
        assertEquals(3, state(o));
        click(detail.findViewById(R.id.tv_jieshu_fuwu));
        // Ending the service starts DaijiaPriceQueRenActivity at once and finishes the detail
        // screen.
        Intent priceIntent = next();
        assertEquals(DaijiaPriceQueRenActivity.class.getName(), priceIntent.getComponent().getClassName());
        assertTrue(detail.isFinishing());
        // The lambda reads detail.currentLat on each call.
        closeAndMove(trip, () -> detail.currentLat);

        DaijiaPriceQueRenActivity price = Robolectric.buildActivity(DaijiaPriceQueRenActivity.class, priceIntent).setup().get();
        TextView total = price.findViewById(R.id.tv_heji_money);
        await(() -> total.getText().toString().endsWith("元"));
        ((TextView) price.findViewById(R.id.et_luqiao_money)).setText("10");
        // The toll of 10 becomes round_money "10.00" after the inline send.
        click(price.findViewById(R.id.tv_fasongjiage));
        // Here ll_inline is looked up through the activity's own view tree, not through a popup
        // helper.
        await(() -> price.findViewById(R.id.ll_inline) != null);
        click(price.findViewById(R.id.ll_inline));
        await(price::isFinishing);
        assertEquals(5, state(o));
        assertEquals("10.00", o.get("round_money"));

        // An order at state 5 shows as 待支付 in the order list.
        assertEquals("待支付", firstRowStatus(Robolectric.buildActivity(DaijiaOrderListActivity.class).setup().get()));
    }

    @Test
    public void designatedHomeLeadsToPickupServiceAndTripConfirmation() {
        signIn("13700001802", 5);
        Activity home = Robolectric.buildActivity(HomeDaiJiaActivity.class).setup().get();
        // This home's tv_qiangdan starts the pickup screen without any order in the store, and
        // each screen's sure button opens the next one.
        click(home.findViewById(R.id.tv_qiangdan));
        Intent pickup = next();
        assertEquals(DaiJiaToUserStartActivity.class.getName(), pickup.getComponent().getClassName());
        click(Robolectric.buildActivity(DaiJiaToUserStartActivity.class, pickup).setup().get().findViewById(R.id.sure));
        Intent service = next();
        assertEquals(DaiJiaInServiceActivity.class.getName(), service.getComponent().getClassName());
        click(Robolectric.buildActivity(DaiJiaInServiceActivity.class, service).setup().get().findViewById(R.id.sure));
        Intent confirm = next();
        assertEquals(DaiJiaTripConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        TextView title = Robolectric.buildActivity(DaiJiaTripConfirmActivity.class, confirm).setup().get().findViewById(R.id.tv_head);
        assertEquals("行程确认", title.getText().toString());
    }

    /** A diversion driver: his taxi certification takes diverted orders (the home asks as car type 1). */
    private int signInDiversion(String tel) {
        int id = signIn(tel, 6);
        // certify returns the stored certification map, so fen_type is set on the record the
        // server keeps.
        server.store().certify(id, 1, 200).put("fen_type", "1");
        return id;
    }

    @Test
    public void diversionHomeShowsThePoolAndGoesOnDuty() {
        int driverId = signInDiversion("13700001901");
        order(7, "分流起点19");
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An orientation sensor is added to the shadow SensorManager so the home has a sensor to
        // register with.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        ActivityController<HomeChuZuCheActivity> screen = Robolectric.buildActivity(HomeChuZuCheActivity.class).setup();
        HomeChuZuCheActivity home = screen.get();
        await(() -> row(home, R.id.text_qidian, "分流起点19") != null);
        // A new driver's count for the day reads 0.
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_jinri_jiedan)).getText().toString());

        click(home.findViewById(R.id.lin_tingdan));
        await(() -> ((Number) server.store().driver(driverId).get("fr")).intValue() == 1);
        // hasListener looks for the home's own sensorEventHelper object.
        assertTrue(shadowOf(sensors).hasListener(home.sensorEventHelper));
        screen.pause().stop().destroy(); // the closed home no longer listens to the heading sensor
        assertFalse(shadowOf(sensors).hasListener(home.sensorEventHelper));
    }

    /** A diverted order the platform gave this driver, as the order list opens it. */
    private Intent dispatched(int driverId, Map<String, Object> o) {
        // The order is assigned to the driver at state 1 before the screen reads it.
        o.put("driver_user_id", driverId);
        o.put("state", 1);
        return new Intent(RuntimeEnvironment.getApplication(), KuaiCheFenliuDingDanDetailActivity.class)
                .putExtra("orderId", String.valueOf(o.get("orderId")));
    }

    @Test
    public void diversionTripBoardsAndEnds() {
        int driverId = signInDiversion("13700001902");
        Map<String, Object> o = order(7, "分流起点19b");
        KuaiCheFenliuDingDanDetailActivity detail = Robolectric.buildActivity(KuaiCheFenliuDingDanDetailActivity.class, dispatched(driverId, o)).setup().get();
        // Both conditions must hold, the button shown and the start address loaded, before the
        // tap.
        await(() -> detail.findViewById(R.id.tv_confirm).isShown() && "分流起点19b".contentEquals(((TextView) detail.findViewById(R.id.tv_qidian)).getText()));
        click(detail.findViewById(R.id.tv_confirm));
        await(() -> !detail.findViewById(R.id.tv_confirm).isShown());
        assertEquals(3, state(o));
        click(detail.findViewById(R.id.tv_jieshu_fuwu));
        await(detail::isFinishing);
        // Ending a diversion trip completes it directly at state 8, with no price screen.
        assertEquals(8, state(o));
    }

    @Test
    public void diversionEarlyDropGoesToTripConfirmationAndSendsThePrice() {
        int driverId = signInDiversion("13700001903");
        Map<String, Object> o = order(7, "分流起点19c");
        Intent intent = dispatched(driverId, o);
        // The order is set to state 3 with is_take_car "2" before the screen opens, so its first
        // load shows TiqianxiachePopup.
        o.put("state", 3);
        o.put("is_take_car", "2");
        KuaiCheFenliuDingDanDetailActivity detail = Robolectric.buildActivity(KuaiCheFenliuDingDanDetailActivity.class, intent).setup().get();
        ViewGroup content = detail.findViewById(android.R.id.content);
        // The popup is the last child of the content frame.
        await(() -> content.getChildAt(content.getChildCount() - 1) instanceof TiqianxiachePopup);
        click(content.getChildAt(content.getChildCount() - 1).findViewById(R.id.tv_confirm));
        Intent confirm = next();
        assertEquals(KuaiCheFenliuXingChengQueRenActivity.class.getName(), confirm.getComponent().getClassName());

        Activity price = Robolectric.buildActivity(KuaiCheFenliuXingChengQueRenActivity.class, confirm).setup().get();
        ((TextView) price.findViewById(R.id.et_tingche_money)).setText("5");
        // A fee of 5 in et_tingche_money is sent as wait_money "5.00", and the order reaches state
        // 5.
        click(price.findViewById(R.id.tv_fasongjiage));
        await(price::isFinishing);
        assertEquals(5, state(o));
        assertEquals("5.00", o.get("wait_money"));
    }
}
