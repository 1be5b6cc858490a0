/*
 * Drives the intercity, town–country and express order-history screens against the fake server's
 * store, reading and changing its maps directly. Each test creates a certified, logged-in driver
 * with driver(). It seeds shifts by copying the store's first seeded shift and adds order maps. It
 * then opens screens with Robolectric, taps rows laid out by row(), and follows each launch into
 * the next screen with started() and open(). The asserts read the same shift and order maps the
 * store holds, so state changes made by the app's requests show up in them without a reload.
 */
package com.jallalin.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.ChengJiShouYeAdapter;
import com.jallalin.driver.adapter.ChengXiangShouYeBanciAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.ChengJiShouYeBean;
import com.jallalin.driver.beans.ChengXiangShouYeBean;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Intercity shifts, town–country runs, order history. */
public class IntercityTownJobsTest extends AppTestBase {
    /**
     * A static counter shared by every test in the class, so each driver() call gets a distinct
     * phone number.
     */
    private static int tel = 0;

    /** A certified driver, logged in as the login screens leave him; carType on the server's numbering. */
    private int driver(int carType) {
        // The counter is zero-padded to seven digits after "1365": 0 gives "13650000000" and 1
        // gives "13650000001".
        Map<String, Object> d = server.store().addDriver("1365" + String.format("%07d", tel++), "123456");
        int id = (Integer) d.get("driverId");
        server.store().certify(id, carType, 200);
        UserBean user = new UserBean();
        user.driverId = String.valueOf(id);
        // The tid comes from the stored record, so the session carries the same value the server
        // assigned.
        user.tid = String.valueOf(d.get("tid"));
        UserUtil.putUser(user);
        BaseApp.getModel().setDriverId(user.driverId);
        BaseApp.getModel().setTid(user.tid);
        // The car type is stored as the server's number in text, for example "3" for the intercity
        // tests.
        BaseApp.getModel().setCar_type(String.valueOf(carType));
        return id;
    }

    /** A new intercity shift on a day, as the seed's first one (same route and seats). */
    private Map<String, Object> cityShift(LocalDate day) {
        // Copying the first seeded shift carries over its route, seats and prices. The store needs
        // at least one seeded intercity shift, or get(0) throws.
        Map<String, Object> seed = server.store().cityShifts.get(0);
        Map<String, Object> s = new LinkedHashMap<>(seed);
        // The new id is one more than the largest existing id, whatever the list order; ids 1, 2
        // and 5 give 6.
        int id = 0;
        for (Map<String, Object> x : server.store().cityShifts) id = Math.max(id, ((Number) x.get("id")).intValue());
        s.put("id", id + 1);
        // LocalDate prints as zero-padded year-month-day, so fa_time is that date followed by "
        // 18:00:00". The jie_time is half an hour earlier.
        s.put("fa_time", day + " 18:00:00");
        s.put("jie_time", day + " 17:30:00");
        s.put("ban_ci_time", s.get("fa_time"));
        // Resets whatever the seed had, so the shift starts unclaimed with is_complete 0. The
        // pickup test expects is_complete to move from 0 to 1 to 2.
        s.put("is_complete", 0);
        s.put("driverId", 0);
        server.store().cityShifts.add(s);
        return s;
    }

    /**
     * Builds a type-3 order for rider 1002 on the given shift and seat, in state 1 with a total of
     * "35.00". It returns the map that addOrder gives back, which the tests watch for state
     * changes.
     */
    private Map<String, Object> cityOrder(Map<String, Object> shift, int seat) {
        Map<String, Object> o = new HashMap<>();
        o.put("type", 3);
        o.put("memberId", 1002);
        o.put("ban_ci_id", shift.get("id"));
        o.put("seat_car_id", seat);
        o.put("start_address", "郑州东站北广场");
        o.put("start_lat", "34.7600");
        o.put("start_lng", "113.7780");
        o.put("end_address", "开封西站");
        o.put("end_lat", "34.7960");
        o.put("end_lng", "114.2580");
        o.put("orders_total", "35.00");
        o.put("yu_type", 2);
        o.put("state", 1);
        return server.store().addOrder(o);
    }

    /**
     * Peeks first, so the wait does not consume the intent, then removes it, so the next call sees
     * only a later launch.
     */
    private static Intent started() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Goes through Number, so the state reads the same whether the store holds an Integer or
     * another numeric type.
     */
    private static int state(Map<String, Object> o) {
        return ((Number) o.get("state")).intValue();
    }

    /** The row of a list at a position, laid out as the screen shows it. */
    private static View row(Activity activity, RecyclerView list, int position) {
        // Lays out the whole decor view, not just the list, so nested lists such as a stop's rider
        // list also get view holders. The layout is redone on every call, so a lookup inside await
        // sees rows rebound after an adapter update. A position that is not laid out within 1920
        // px has no holder.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the home list shows the shift, and gives its position. */
    private static int listed(RecyclerView shifts, String shiftId) {
        // A one-element array, because the lambda cannot assign a local variable. It stays -1
        // until a row's id matches, and the last matching index wins.
        int[] at = {-1};
        await(() -> {
            List<ChengJiShouYeBean.ChengJiShouYeOrderList> data = ((ChengJiShouYeAdapter) shifts.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) if (shiftId.equals(data.get(i).id)) at[0] = i;
            return at[0] >= 0;
        });
        return at[0];
    }

    @Test
    public void intercityShiftFromHomeThroughPickupRideAndDropOff() throws Exception {
        int driverId = driver(3);
        Map<String, Object> shift = cityShift(LocalDate.now());
        Map<String, Object> order = cityOrder(shift, 1);
        String shiftId = String.valueOf(shift.get("id"));

        HomeChengJiActivity home = open(HomeChengJiActivity.class, new Intent());
        RecyclerView shifts = home.findViewById(R.id.recycle_view);
        int at = listed(shifts, shiftId);
        View shiftRow = row(home, shifts, at);
        // One order on the shift shows as one rider.
        assertEquals("乘客:1人", ((TextView) shiftRow.findViewById(R.id.chengke_num)).getText().toString());
        // The row's start button leads to the pickup screen.
        shiftRow.findViewById(R.id.kaishijieru).performClick();
        Intent toPickup = started();
        assertEquals(ChengJiStartPickUpActivity.class.getName(), toPickup.getComponent().getClassName());

        // pickup: confirm the rider on board, then depart
        ChengJiStartPickUpActivity pickup = open(ChengJiStartPickUpActivity.class, toPickup);
        RecyclerView riders = pickup.findViewById(R.id.recycle_view);
        await(() -> riders.getAdapter().getItemCount() == 1);
        row(pickup, riders, 0).findViewById(R.id.querenshangche).performClick();
        // Confirming boarding moves the order from state 1 to state 3 on the server.
        await(() -> state(order) == 3);
        // Re-laid out on each poll, because the button text changes only after the row is rebound.
        await(() -> "已上车".contentEquals(((TextView) row(pickup, riders, 0).findViewById(R.id.querenshangche)).getText()));
        pickup.findViewById(R.id.sure).performClick();
        await(pickup::isFinishing);
        // Departing marks the shift as started.
        assertEquals(1, shift.get("is_complete"));
        Intent toRide = started();
        assertEquals(ChengJiInServiceActivity.class.getName(), toRide.getComponent().getClassName());

        // in service: the route between the shift's ends, then the end of the ride
        ChengJiInServiceActivity ride = open(ChengJiInServiceActivity.class, toRide);
        // The header shows the shift's start, not the rider's "郑州东站北广场".
        assertEquals("郑州东站", ((TextView) ride.findViewById(R.id.start_address)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The map class used in tests keeps its drawn lines in a private list named polylines,
        // which is read here by reflection.
        Field lines = AMap.class.getDeclaredField("polylines");
        lines.setAccessible(true);
        assertFalse("the route is drawn", ((List<?>) lines.get(ride.aMap)).isEmpty());
        ride.findViewById(R.id.tv_jieshu_fuwu).performClick();
        Intent toDropOff = started();
        assertEquals(ChengJiEndPickUpActivity.class.getName(), toDropOff.getComponent().getClassName());
        // The drop-off screen is keyed by the shift id, passed as the ban_ci_id extra.
        assertEquals(shiftId, toDropOff.getStringExtra("ban_ci_id"));

        // drop-off: the rider gets off, then the trip ends and the driver is paid
        ChengJiEndPickUpActivity dropOff = open(ChengJiEndPickUpActivity.class, toDropOff);
        RecyclerView off = dropOff.findViewById(R.id.recycle_view);
        await(() -> off.getAdapter().getItemCount() == 1);
        row(dropOff, off, 0).findViewById(R.id.querenshangche).performClick();
        // Confirming that the rider got off moves the order to state 7.
        await(() -> state(order) == 7);
        dropOff.findViewById(R.id.sure).performClick();
        await(dropOff::isFinishing);
        // Ending the trip completes the shift, moves the order from 7 to 8, and credits the
        // driver. The balance equals the order's 35.00 total.
        assertEquals(2, shift.get("is_complete"));
        assertEquals(8, state(order));
        assertEquals(35.0, ((Number) server.store().driver(driverId).get("money")).doubleValue(), 0.001);
    }

    @Test
    public void calendarDayListsItsShiftAndARowShowsTheSeats() {
        driver(3);
        // the calendar gives single-digit days without a leading zero ("2026-12-3")
        LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().getDayOfMonth() == 3 ? 4 : 3);
        Map<String, Object> shift = cityShift(day);
        cityOrder(shift, 2);

        HomeChengJiActivity home = open(HomeChengJiActivity.class, new Intent());
        // await spins for half a second of real time before the calendar is opened.
        long settled = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > settled); // today's list first
        home.findViewById(R.id.ll_calendar).performClick();
        ViewGroup days = home.findViewById(R.id.calendarView);
        // Taps every calendar cell whose text is the day number, for example "3".
        for (int i = 0; i < days.getChildCount(); i++)
            if (String.valueOf(day.getDayOfMonth()).contentEquals(((TextView) days.getChildAt(i)).getText())) days.getChildAt(i).performClick();
        // The date label is built the same unpadded way, for example year-12-3.
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(), ((TextView) home.findViewById(R.id.tv_date)).getText().toString());
        RecyclerView shifts = home.findViewById(R.id.recycle_view);
        row(home, shifts, listed(shifts, String.valueOf(shift.get("id")))).performClick();
        Intent toSeats = started();
        assertEquals(ChengJiZuoWeiDetailActivity.class.getName(), toSeats.getComponent().getClassName());
        ChengJiZuoWeiDetailActivity seats = open(ChengJiZuoWeiDetailActivity.class, toSeats);
        TextView backLeft = seats.findViewById(R.id.tv_wuzuoche_houzuo_youhuijia);
        // Waiting on the seat price shows that the seat details have loaded.
        await(() -> "优惠价：30元".contentEquals(backLeft.getText()));
        assertEquals("郑州东站", ((TextView) seats.findViewById(R.id.tv_qidian)).getText().toString());
        assertEquals(View.VISIBLE, seats.findViewById(R.id.ll_wuzuoche).getVisibility());
    }

    @Test
    public void intercityOrderListShowsTheDriversRidersAndOpensThePickup() {
        int driverId = driver(3);
        Map<String, Object> order = cityOrder(cityShift(LocalDate.now()), 3);
        // Assigning the order to this driver is what puts it in the driver's order list.
        order.put("driver_user_id", driverId);

        ChengjicheOrderListActivity list = open(ChengjicheOrderListActivity.class, new Intent());
        RecyclerView orders = list.findViewById(R.id.recycle_view);
        await(() -> orders.getAdapter().getItemCount() == 1);
        View first = row(list, orders, 0);
        assertEquals("乘客：1人", ((TextView) first.findViewById(R.id.tv_people_num)).getText().toString());
        assertEquals("￥35.00", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        first.performClick();
        Intent toRide = started();
        assertEquals(ChengJiStartPickUpActivity.class.getName(), toRide.getComponent().getClassName());
        // The pickup screen is opened for the order's shift.
        assertEquals(String.valueOf(order.get("ban_ci_id")), toRide.getStringExtra("ban_ci_id"));
    }

    /** A new town–country shift of the seed's line today, and a rider from its first stop to its last. */
    private Map<String, Object> townShift(Object driverId) {
        // Same id rule as cityShift: one more than the largest existing town shift id.
        int id = 0;
        for (Map<String, Object> x : server.store().townShifts) id = Math.max(id, ((Number) x.get("id")).intValue());
        // A copy of the first seeded town shift, so its line and stops carry over. The list needs
        // at least one entry.
        Map<String, Object> s = new LinkedHashMap<>(server.store().townShifts.get(0));
        s.put("id", id + 1);
        // State 1 is the waiting state that the start and arrival steps move from.
        s.put("state", 1);
        // Passing 0 leaves the shift unassigned until the driver starts it.
        s.put("driverId", driverId);
        server.store().townShifts.add(s);
        return s;
    }

    /**
     * Builds a type-4 order for rider 1003 on the shift, in state 1 with a total of "8.00", and
     * returns the store's map.
     */
    private Map<String, Object> townOrder(Map<String, Object> shift) {
        Map<String, Object> o = new HashMap<>();
        o.put("type", 4);
        o.put("memberId", 1003);
        o.put("ban_ci_id", shift.get("id"));
        o.put("up", 0);
        o.put("down", 2);
        o.put("start_address", "中牟县城");
        o.put("start_lat", "34.7189");
        o.put("start_lng", "113.9760");
        o.put("end_address", "狼城岗镇");
        o.put("end_lat", "34.8660");
        o.put("end_lng", "114.1560");
        o.put("orders_total", "8.00");
        o.put("yu_type", 2);
        o.put("state", 1);
        return server.store().addOrder(o);
    }

    @Test
    public void townShiftStartsFromHomeBoardsTheRiderAndArrives() {
        int driverId = driver(4);
        // The shift is unassigned, so starting it from the home screen must assign both the shift
        // and its order to this driver.
        Map<String, Object> shift = townShift(0);
        Map<String, Object> order = townOrder(shift);
        String shiftId = String.valueOf(shift.get("id"));

        HomeChengXiangActivity home = open(HomeChengXiangActivity.class, new Intent());
        RecyclerView shifts = home.findViewById(R.id.recycle_view);
        int[] at = {-1};
        await(() -> {
            List<ChengXiangShouYeBean.ChengXiangShouYeLine> data = ((ChengXiangShouYeBanciAdapter) shifts.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) if (shiftId.equals(data.get(i).id)) at[0] = i;
            return at[0] >= 0;
        });
        // Starting the run moves the shift to state 2.
        row(home, shifts, at[0]).findViewById(R.id.kaishifache).performClick();
        await(() -> state(shift) == 2);
        // Starting the shift also assigns the waiting order to this driver.
        assertEquals(driverId, order.get("driver_user_id"));
        Intent toRun = started();
        assertEquals(ChengXiangInProcessDrivingActivity.class.getName(), toRun.getComponent().getClassName());

        ChengXiangInProcessDrivingActivity run = open(ChengXiangInProcessDrivingActivity.class, toRun);
        RecyclerView stops = run.findViewById(R.id.recycle_view);
        // The run screen lists three stops for the seed's line.
        await(() -> stops.getAdapter().getItemCount() == 3);
        // The header joins the first and last stop names with a hyphen.
        assertEquals("中牟县城-狼城岗镇", ((TextView) run.findViewById(R.id.tv_head)).getText().toString());
        // Each stop row holds its own rider list.
        RecyclerView riders = row(run, stops, 0).findViewById(R.id.recycle_view02);
        assertEquals("1人上车,0人下车", ((TextView) row(run, stops, 0).findViewById(R.id.tv_shangche_xiache)).getText().toString());
        // row() lays out the decor view again, so the nested list's first rider row exists.
        row(run, riders, 0).findViewById(R.id.querenshangche).performClick();
        await(() -> state(order) == 3);
        // Arriving finishes the screen, moves the shift to 3 and the order to 8.
        run.findViewById(R.id.tv_daoda).performClick();
        await(run::isFinishing);
        assertEquals(3, state(shift));
        assertEquals(8, state(order));
    }

    /**
     * Compares ids as text, because the adapter rows hold ids as strings.
     */
    private static boolean showsShift(RecyclerView shifts, Map<String, Object> shift) {
        for (ChengXiangShouYeBean.ChengXiangShouYeLine line : ((ChengXiangShouYeBanciAdapter) shifts.getAdapter()).getData())
            if (String.valueOf(shift.get("id")).equals(line.id)) return true;
        return false;
    }

    @Test
    public void townHomeListsTheShiftsOfTheDayItShows() {
        driver(4);
        Map<String, Object> today = townShift(0);
        Map<String, Object> tomorrow = townShift(0);
        // Moves only the second shift to 08:00 on the next day.
        tomorrow.put("start_time", LocalDate.now().plusDays(1) + " 08:00:00");

        HomeChengXiangActivity home = open(HomeChengXiangActivity.class, new Intent());
        RecyclerView shifts = home.findViewById(R.id.recycle_view);
        await(() -> showsShift(shifts, today));
        assertFalse(showsShift(shifts, tomorrow));
        // Switching to the next day replaces the list. Tomorrow's shift appears and today's is
        // gone.
        home.findViewById(R.id.ll_after).performClick();
        await(() -> showsShift(shifts, tomorrow));
        assertFalse(showsShift(shifts, today));
    }

    @Test
    public void townOrderListStartsAWaitingShift() {
        int driverId = driver(4);
        // Already assigned to this driver, so it appears in the order list as waiting to depart.
        Map<String, Object> shift = townShift(driverId);
        townOrder(shift);

        ChengxiangOrderListActivity list = open(ChengxiangOrderListActivity.class, new Intent());
        RecyclerView shifts = list.findViewById(R.id.recycle_view);
        await(() -> shifts.getAdapter().getItemCount() == 1);
        View first = row(list, shifts, 0);
        assertEquals("待发车", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        // Tapping a waiting shift starts it and opens the run screen.
        first.performClick();
        await(() -> state(shift) == 2);
        Intent toRun = started();
        assertEquals(ChengXiangInProcessDrivingActivity.class.getName(), toRun.getComponent().getClassName());
        // The run screen is keyed by the shift id, passed in the "id" extra.
        assertEquals(String.valueOf(shift.get("id")), toRun.getStringExtra("id"));
    }

    @Test
    public void orderHistoryShowsFinishedTripsAndOpensTheirDetail() {
        int driverId = driver(2);
        Map<String, Object> o = new HashMap<>();
        o.put("type", 2);
        o.put("memberId", 1001);
        o.put("start_address", "郑州东站");
        o.put("start_lat", "34.7566");
        o.put("start_lng", "113.7787");
        o.put("end_address", "二七广场");
        o.put("end_lat", "34.7536");
        o.put("end_lng", "113.6650");
        o.put("orders_total", "26.50");
        // State 8 is the finished state that the other tests reach at the end of a trip. Here the
        // order is seeded already finished.
        o.put("state", 8);
        o.put("driver_user_id", driverId);
        Map<String, Object> order = server.store().addOrder(o);

        KuaicheChuzucheOrderListActivity list = open(KuaicheChuzucheOrderListActivity.class, new Intent());
        RecyclerView orders = list.findViewById(R.id.recycle_view);
        await(() -> orders.getAdapter().getItemCount() == 1);
        View first = row(list, orders, 0);
        assertEquals("已完成", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("￥26.50", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        first.performClick();
        Intent toDetail = started();
        assertEquals(KuaiCheDingDanDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The orderId comes from the map that addOrder returned, so it is the id the store
        // assigned.
        assertEquals(String.valueOf(order.get("orderId")), toDetail.getStringExtra("orderId"));

        KuaiCheDingDanDetailActivity detail = open(KuaiCheDingDanDetailActivity.class, toDetail);
        // The detail screen loads the order itself, so its header is awaited rather than read at
        // once.
        await(() -> "已完成".contentEquals(((TextView) detail.findViewById(R.id.tv_head)).getText()));
    }
}
