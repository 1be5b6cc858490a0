// In-memory state of the server stand-in: seed data loaded from seed.json plus everything the app creates.
package com.jallalin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.jallalin.server.ServerMain.Fail;

public class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final List<Map<String, Object>> drivers = new ArrayList<>();
    public final List<Map<String, Object>> certs = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<Map<String, Object>> passengers = new ArrayList<>();
    public final List<Map<String, Object>> cityShifts = new ArrayList<>();
    public final List<Map<String, Object>> townLines = new ArrayList<>();
    public final List<Map<String, Object>> townShifts = new ArrayList<>();
    public final List<Map<String, Object>> balance = new ArrayList<>();
    public final List<Map<String, Object>> messages = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsSent = new HashMap<>();
    final Map<String, Long> verified = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    /** Push messages sent to each device alias and not yet fetched by the device (GET /push). */
    final Map<String, List<Map<String, Object>>> pushes = new HashMap<>();
    public final JsonObject seed;
    final Random random = new Random();
    private int seq = 1;

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = ServerMain.GSON.fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found on the class path", e);
        }
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
            fileTypes.put(f.getKey(), f.getKey().endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
        }
        for (JsonElement e : seed.getAsJsonArray("passengers")) passengers.add(map(e));
        String today = LocalDate.now().toString();
        for (JsonElement e : seed.getAsJsonArray("city_shifts")) {
            Map<String, Object> s = map(e);
            String day = LocalDate.now().plusDays(num(s.remove("day")).longValue()).toString();
            s.put("fa_time", day + " " + s.remove("time") + ":00");
            s.put("jie_time", day + " " + s.remove("jie") + ":00");
            s.put("ban_ci_time", s.get("fa_time"));
            s.put("addtime", now());
            s.put("is_complete", 0);
            s.put("driverId", 0);
            cityShifts.add(s);
        }
        for (JsonElement e : seed.getAsJsonArray("town_lines")) {
            Map<String, Object> line = map(e);
            for (Object t : (List<?>) line.remove("shifts")) {
                Map<String, Object> s = m("id", ((Map<?, ?>) t).get("id"), "line_id", line.get("id"),
                        "start_time", today + " " + ((Map<?, ?>) t).get("start_time") + ":00", "state", 1, "driverId", 0, "addtime", now());
                townShifts.add(s);
            }
            townLines.add(line);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            Map<String, Object> o = map(e);
            if (num(o.get("type")).intValue() == 3) {
                Map<String, Object> sh = find(cityShifts, "id", o.get("ban_ci_id"));
                for (Object x : (List<?>) sh.get("seats"))
                    if (num(((Map<?, ?>) x).get("id")).equals(num(o.get("seat_car_id")))) {
                        o.put("seat_name_fen", ((Map<?, ?>) x).get("type"));
                        o.put("seat_price", ((Map<?, ?>) x).get("you_price"));
                        o.put("orders_total", money(num(((Map<?, ?>) x).get("you_price")) * num(o.get("people"))));
                    }
                o.put("yu_type", 2);
                o.put("yuyue_time", sh.get("fa_time"));
                o.put("state", 1);
            } else if (num(o.get("type")).intValue() == 4) {
                Map<String, Object> sh = find(townShifts, "id", o.get("ban_ci_id")), line = find(townLines, "id", sh.get("line_id"));
                List<?> sites = (List<?>) line.get("sites");
                Map<?, ?> up = (Map<?, ?>) sites.get(num(o.get("up")).intValue()), down = (Map<?, ?>) sites.get(num(o.get("down")).intValue());
                o.put("start_address", up.get("name"));
                o.put("start_lat", up.get("lat"));
                o.put("start_lng", up.get("lng"));
                o.put("end_address", down.get("name"));
                o.put("end_lat", down.get("lat"));
                o.put("end_lng", down.get("lng"));
                o.put("orders_total", money(num(line.get("price")) * num(o.getOrDefault("people", 1))));
                o.put("yu_type", 2);
                o.put("yuyue_time", sh.get("start_time"));
                o.put("state", 1);
            }
            addOrder(o);
        }
    }

    // ---------- API for tests ----------

    /** Registers a driver account as tel_reg would, and returns its record. */
    public synchronized Map<String, Object> addDriver(String tel, String password) {
        if (find(drivers, "tel", tel) != null) throw new IllegalArgumentException("tel already registered: " + tel);
        Map<String, Object> d = newDriver();
        d.put("tel", tel);
        d.put("password", password);
        d.put("nickName", "司机" + tel.substring(Math.max(0, tel.length() - 4)));
        return d;
    }

    /** Sets the certification state of a driver for a car type (1..7): 200 passed, 4002 unpaid, 4003 in review, 4004 rejected. */
    public synchronized Map<String, Object> certify(int driverId, int carType, int code) {
        driver(driverId);
        Map<String, Object> c = cert(driverId, carType, true);
        c.put("state", code);
        c.putIfAbsent("carnumber", String.format("豫A%05d", driverId * 10 + carType));
        c.putIfAbsent("realname", "测试司机");
        if (code == 200) c.put("pass_time", now());
        return c;
    }

    /** The SMS code last "sent" to a phone number and not yet verified. */
    public synchronized String smsCode(String tel) { return smsCodes.get(tel); }

    public synchronized Map<String, Object> driver(int driverId) {
        Map<String, Object> d = find(drivers, "driverId", driverId);
        if (d == null) throw new Fail(4100, "司机不存在");
        return d;
    }

    public synchronized Map<String, Object> order(int orderId) {
        Map<String, Object> o = find(orders, "orderId", orderId);
        if (o == null) throw new Fail(4100, "订单不存在");
        return o;
    }

    /** Adds a passenger order (fields named as in the app's beans; type 1..7) and returns it. */
    public synchronized Map<String, Object> addOrder(Map<String, Object> o) {
        int id = nextId();
        o.put("orderId", id);
        o.put("order_number", "JL" + LocalDate.now().toString().replace("-", "") + String.format("%05d", id));
        o.putIfAbsent("state", 0);
        o.putIfAbsent("driver_user_id", 0);
        o.putIfAbsent("yu_type", 1);
        o.putIfAbsent("people", 1);
        o.putIfAbsent("pay_method", 0);
        o.putIfAbsent("is_pin", 0);
        o.putIfAbsent("is_take_car", 1);
        o.putIfAbsent("is_update_address", 0);
        o.putIfAbsent("refund_status", 0);
        o.put("addtime", now());
        Object in = o.remove("in_minutes");
        if (in != null) o.put("yuyue_time", LocalDateTime.now().plusMinutes(num(in).longValue()).format(TIME));
        o.putIfAbsent("yuyue_time", o.get("addtime"));
        double km = km(o.get("start_lat"), o.get("start_lng"), o.get("end_lat"), o.get("end_lng"));
        o.put("yugu_juli", round(km));
        o.put("yugu_time", minutes(km));
        if (!o.containsKey("orders_total")) {
            String estimate = money(num(price(num(o.get("type")).intValue(), km, minutes(km)).get("total_price")));
            o.put("yugu_price", estimate);
            o.put("orders_total", num(o.get("type")).intValue() == 1 && !Boolean.TRUE.equals(o.get("one_price")) ? "0.00" : estimate);
        }
        o.remove("one_price");
        o.putIfAbsent("yugu_price", o.get("orders_total"));
        orders.add(o);
        tell(o, "您有新的订单", "order", num(o.get("type")).intValue());
        return o;
    }

    /** The passenger cancels an order before boarding. */
    public synchronized void cancelByPassenger(int orderId) {
        Map<String, Object> o = order(orderId);
        if (num(o.get("state")).intValue() > 2) throw new IllegalStateException("order " + orderId + " can no longer be cancelled");
        o.put("state", 9);
        o.put("refund_reason", "乘客取消");
        o.put("end_time", now());
        tell(o, "乘客已取消订单", "order", num(o.get("type")).intValue());
    }

    /** The passenger changes the destination of an order. */
    public synchronized void changeDestination(int orderId, String address, double lat, double lng) {
        Map<String, Object> o = order(orderId);
        o.put("end_address", address);
        o.put("end_lat", lat);
        o.put("end_lng", lng);
        o.put("is_update_address", 1);
        tell(o, "乘客修改了目的地", "biangeng", 2);
    }

    /** The passenger on board asks to get off before the destination. */
    public synchronized void getOffEarly(int orderId) {
        Map<String, Object> o = order(orderId);
        if (num(o.get("state")).intValue() != 3) throw new IllegalStateException("order " + orderId + " is not under way");
        o.put("is_take_car", 2);
        tell(o, "乘客要求提前下车", "order", num(o.get("type")).intValue());
    }

    /** The passenger pays an order that waits for payment (state 5): it completes and the driver is credited. */
    public synchronized void pay(int orderId) {
        Map<String, Object> o = order(orderId);
        if (num(o.get("state")).intValue() != 5) throw new IllegalStateException("order " + orderId + " is not waiting for payment");
        o.put("pay_method", 1);
        finish(o);
    }

    // ---------- helpers ----------

    int nextId() { return seq++; }

    Map<String, Object> newDriver() {
        int id = nextId();
        Map<String, Object> d = m("driverId", id, "tel", null, "nickName", "司机" + id, "image_head", "", "sex", "1", "money", 0.0,
                "code", String.format("JL%04d", id), "tid", String.valueOf(100000 + id), "driver_no", String.format("D%05d", id),
                "type", "2", "fr", 0, "listen_type", 3, "is_auto", "2", "add_time", now(), "online_day", LocalDate.now().toString(), "online_ms", 0L);
        drivers.add(d);
        return d;
    }

    Map<String, Object> cert(int driverId, int carType, boolean create) {
        for (Map<String, Object> c : certs)
            if (num(c.get("driverId")).intValue() == driverId && num(c.get("car_type")).intValue() == carType) return c;
        if (!create) return null;
        Map<String, Object> c = m("carId", nextId(), "driverId", driverId, "car_type", carType, "state", 4001, "add_time", now());
        certs.add(c);
        return c;
    }

    int certState(int driverId, int carType) {
        Map<String, Object> c = cert(driverId, carType, false);
        return c == null ? 4001 : num(c.get("state")).intValue();
    }

    Map<String, Object> passenger(Object memberId) {
        Map<String, Object> p = find(passengers, "memberId", num(memberId).intValue());
        return p == null ? m() : p;
    }

    /** Wallet movement: positive amounts are income. */
    void credit(int driverId, double amount, String remark, int orderId, int classify) { credit(driverId, amount, remark, orderId, classify, 0); }

    void credit(int driverId, double amount, String remark, int orderId, int classify, int otherId) {
        Map<String, Object> d = driver(driverId);
        d.put("money", round(num(d.get("money")) + amount));
        balance.add(m("id", nextId(), "userid", driverId, "type", amount >= 0 ? 1 : 2, "type_class", classify, "type_p", amount >= 0 ? "+" : "-",
                "price", money(Math.abs(amount)), "add_time", now(), "orders_id", orderId, "other_id", otherId, "classify", classify, "remark", remark));
    }

    /**
     * Sends an order event through the push cloud ({"event","type","data"}: see the app's MyMessageReceiver) to the device
     * alias "driver_<id>" of the order's driver, or, while no driver has it, of each driver on duty whose pool holds it.
     */
    void tell(Map<String, Object> o, String title, String event, int type) {
        int owner = num(o.get("driver_user_id")).intValue();
        if (owner != 0 && type == 6) type = 2; // a designated-driver order's own screen listens to type 2
        String content = ServerMain.GSON.toJson(m("event", event, "type", type, "data", o));
        for (Map<String, Object> d : drivers) {
            int id = num(d.get("driverId")).intValue();
            if (owner == 0 ? num(d.get("fr")).intValue() == 1 && OrderApi.allowed(this, id, num(d.get("car_type")).intValue()).contains(num(o.get("type")).intValue())
                    : id == owner)
                pushes.computeIfAbsent("driver_" + id, k -> new ArrayList<>()).add(m("title", title, "content", content));
        }
    }

    void notify(int driverId, String title, String content) {
        messages.add(m("id", nextId(), "driverId", driverId, "type", "2", "title", title, "content", content, "addtime", now()));
    }

    /** Completes an order and credits the driver with what the passenger paid. */
    void finish(Map<String, Object> o) {
        o.put("state", 8);
        o.put("pay_time", now());
        o.put("end_time", now());
        o.put("driver_money", o.get("orders_total"));
        int driverId = num(o.get("driver_user_id")).intValue();
        if (driverId <= 0) return;
        double total = num(o.get("orders_total"));
        if (num(o.get("pay_method")).intValue() != 4) credit(driverId, total, "订单收入", num(o.get("orderId")).intValue(), 1);
        int inviter = num(driver(driverId).get("inviter")).intValue();
        double[] rates = {seed.get("team_reward1").getAsDouble(), seed.get("team_reward2").getAsDouble()};
        for (int level = 0; level < 2 && inviter > 0; level++) {
            double reward = round(total * rates[level]);
            if (reward > 0) credit(inviter, reward, "团队奖励", num(o.get("orderId")).intValue(), 5, driverId);
            inviter = num(driver(inviter).get("inviter")).intValue();
        }
    }

    String storeFile(String name, byte[] body, String type) {
        String key = nextId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(key, body);
        fileTypes.put(key, type);
        return "/files/" + key;
    }

    /** Fare by the seed's tariff of a car type: start price covers start_km, then per km and per minute. */
    Map<String, Object> price(int carType, double km, double minutes) {
        JsonObject t = null;
        for (JsonElement e : seed.getAsJsonArray("car_types"))
            if (e.getAsJsonObject().get("car_type").getAsInt() == carType) t = e.getAsJsonObject();
        if (t == null) throw new Fail(4100, "没有该车型的计价规则");
        double start = t.get("start_price").getAsDouble();
        double mileage = round(Math.max(0, km - t.get("start_km").getAsDouble()) * t.get("km_price").getAsDouble());
        double time = round(minutes * t.get("min_price").getAsDouble());
        return m("ji_price", money(start), "xing_money", mileage, "hour_price", time, "total_price", round(start + mileage + time));
    }

    double onlineMs(Map<String, Object> d) {
        String today = LocalDate.now().toString();
        if (!today.equals(d.get("online_day"))) { d.put("online_day", today); d.put("online_ms", 0L); }
        double ms = num(d.get("online_ms"));
        if (num(d.get("fr")).intValue() == 1 && d.get("fr_since") != null) ms += System.currentTimeMillis() - num(d.get("fr_since"));
        return ms;
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static long ms(Object time) {
        return LocalDateTime.parse(time.toString(), TIME).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static double km(Object lat1, Object lng1, Object lat2, Object lng2) {
        double a1 = Math.toRadians(num(lat1)), a2 = Math.toRadians(num(lat2)), dl = Math.toRadians(num(lng2) - num(lng1));
        double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Driving minutes at an average 40 km/h. */
    static int minutes(double km) { return (int) Math.max(1, Math.round(km / 40 * 60)); }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return String.format("%.2f", v); }

    static Double num(Object o) {
        if (o == null || o.toString().isEmpty()) return 0.0;
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString());
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> r : list) {
            Object v = r.get(key);
            if (v instanceof Number && value instanceof Number ? num(v).equals(num(value)) : value.equals(v)) return r;
        }
        return null;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> map(JsonElement e) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), value(en.getValue()));
        return m;
    }

    private static Object value(JsonElement e) {
        if (e.isJsonNull()) return null;
        if (e.isJsonObject()) return map(e);
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(value(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (!p.isNumber()) return p.isBoolean() ? p.getAsBoolean() : p.getAsString();
        double d = p.getAsDouble();
        return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : d;
    }
}
