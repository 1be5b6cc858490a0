// Server stand-in endpoints for orders: pools, grabbing, trips, fares, history, intercity shifts and town-country lines.
package com.jallalin.server;

import com.jallalin.server.ServerMain.Fail;
import com.jallalin.server.ServerMain.Req;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.jallalin.server.AccountApi.page;
import static com.jallalin.server.Store.km;
import static com.jallalin.server.Store.m;
import static com.jallalin.server.Store.minutes;
import static com.jallalin.server.Store.money;
import static com.jallalin.server.Store.now;
import static com.jallalin.server.Store.num;

final class OrderApi {
    private OrderApi() {}

    static void register(ServerMain srv, Store s) {
        // ---------- order pools of the home screens ----------
        srv.api("driver/taxi_index", q -> index(s, q, carType(q, 1)));
        srv.api("driver/taxi_index2", q -> index(s, q, carType(q, 2)));
        srv.api("driving/dai_driver_index", q -> index(s, q, 6));
        srv.api("driving/huo_driver_index", q -> index(s, q, 5));

        srv.api("driver/driver_grabbing", q -> {
            int id = q.i("driver_id");
            Map<String, Object> d = s.driver(id), o = s.order(q.i("orderId"));
            if (st(o) == 9) throw new Fail(4002, "订单已经取消");
            if (st(o) != 0 || num(o.get("driver_user_id")).intValue() != 0) throw new Fail(4002, "手慢了，订单已被其他司机抢走");
            if (num(d.get("fr")).intValue() != 1) throw new Fail(4002, "请先出车，再进行抢单");
            if (!allowed(s, id, num(d.get("car_type")).intValue()).contains(type(o))) throw new Fail(4002, "您未开通该类订单的接单服务");
            o.put("driver_user_id", id);
            o.put("driver_accept_time", now());
            o.put("state", 1);
            return null;
        });
        srv.api("driver/confirm_car", q -> {
            Map<String, Object> o = s.order(q.i("orderId"));
            if (st(o) != 1 && st(o) != 2) throw new Fail(4002, st(o) == 9 ? "订单已经取消" : "当前订单状态不能确认上车");
            if (num(o.get("driver_user_id")).intValue() == 0) throw new Fail(4002, "订单还没有司机接单");
            o.put("state", 3);
            o.put("confirm_car_time", now());
            o.put("trid", s.driver(num(o.get("driver_user_id")).intValue()).get("tid") + String.format("%04d", num(o.get("orderId")).intValue()));
            return null;
        });
        srv.api("user/gu_price", q -> fare(s, s.order(q.i("orderId"))));
        srv.api("driver/send_price", q -> {
            Map<String, Object> o = s.order(q.i("orderId"));
            settle(s, o, q);
            o.put("state", 5);
            return null;
        });
        srv.api("driver/xianxia", q -> {
            Map<String, Object> o = s.order(q.i("orderId"));
            settle(s, o, q);
            o.put("pay_method", 4);
            s.finish(o);
            return null;
        });
        srv.api("driver/cancel_orders", q -> {
            Map<String, Object> o = s.order(q.i("orderId"));
            if (st(o) == 9) throw new Fail(4002, "订单已经取消");
            if (st(o) != 1 && st(o) != 2) throw new Fail(4002, "乘客已上车或订单已结束，不能取消");
            o.put("state", 9);
            o.put("refund_reason", q.s("refund_reason") == null ? "司机取消" : q.s("refund_reason"));
            o.put("end_time", now());
            return null;
        });
        srv.api("user/order_details", q -> detail(s, s.order(q.i("orderId"))));
        srv.api("user/save_is_update_address", q -> {
            s.order(q.i("orderId")).put("is_update_address", 0);
            return null;
        });
        srv.api("driving/come_end_place", q -> arrive(s, s.order(q.i("orderId")), "请先确认取货"));
        srv.api("user/come_end_place", q -> arrive(s, s.order(q.i("orderId")), "乘客还未上车"));
        srv.api("driver/order_list", q -> {
            int id = q.i("driverId");
            s.driver(id);
            Set<Integer> types = q.i("car_type") == 0 ? null : allowed(s, id, q.i("car_type"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : s.orders)
                if (num(o.get("driver_user_id")).intValue() == id && (types == null || types.contains(type(o)))) list.add(0, listView(s, o));
            return page(list, q);
        });

        // ---------- intercity shifts ----------
        srv.api("driver/driver_city_list", q -> {
            int id = q.i("driverId");
            s.driver(id);
            boolean open = s.certState(id, 3) == 200;
            Map<String, Object> c = s.cert(id, 3, false);
            String day = day(q);
            List<Object> list = new ArrayList<>(), red = new ArrayList<>();
            for (Map<String, Object> sh : s.cityShifts) {
                int owner = num(sh.get("driverId")).intValue();
                if (!sh.get("fa_time").toString().startsWith(day) || !(owner == id || owner == 0 && open)) continue;
                claimShift(s, sh, id);
                Map<String, Object> r = new LinkedHashMap<>(sh);
                r.remove("seats");
                int people = 0;
                for (Map<String, Object> o : shiftOrders(s, 3, num(sh.get("id")).intValue())) {
                    people += num(o.get("people")).intValue();
                    red.add(m("lat", o.get("start_lat"), "lng", o.get("start_lng")));
                }
                r.put("sum_people", people);
                r.put("yu_number", ((List<?>) sh.get("seats")).size() - booked(s, sh).size());
                r.put("name", sh.get("start_city") + "-" + sh.get("end_city"));
                if (c != null) {
                    r.put("realname", c.get("realname"));
                    r.put("carnumber", c.get("carnumber"));
                    r.put("car_number", c.get("carnumber"));
                    r.put("carId", c.get("carId"));
                }
                r.put("tel", s.driver(id).get("tel"));
                list.add(r);
            }
            return m("order_list", list, "red_list", red);
        });
        srv.api("driver/city_fen_list", q -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : shiftOrders(s, 3, cityShift(s, q.i("id")).get("id"))) {
                Map<String, Object> r = new LinkedHashMap<>(o), p = s.passenger(o.get("memberId"));
                r.put("belong_kua_zhi", m("start_address", o.get("start_address"), "start_lat", o.get("start_lat"), "start_lng", o.get("start_lng"),
                        "end_address", o.get("end_address"), "end_lat", o.get("end_lat"), "end_lng", o.get("end_lng")));
                r.put("cheng", List.of(m("id", o.get("orderId"), "type", "1", "memberId", o.get("memberId"), "name", p.get("nickName"),
                        "qin_name", p.get("nickName"), "mobile", p.get("tel"), "number", o.get("people"))));
                r.put("lian", List.of());
                list.add(r);
            }
            return list;
        });
        srv.api("driver/city_fen_xiang", q -> {
            Map<String, Object> sh = cityShift(s, q.i("id"));
            int owner = num(sh.get("driverId")).intValue();
            return m("orderId", sh.get("id"), "type", 3, "state", sh.get("is_complete"), "start_address", sh.get("start_place"), "start_lat", sh.get("start_lat"),
                    "start_lng", sh.get("start_lng"), "end_address", sh.get("end_place"), "end_lat", sh.get("end_lat"), "end_lng", sh.get("end_lng"),
                    "addtime", sh.get("addtime"), "driver_user_id", owner, "trid", owner == 0 ? null : s.driver(owner).get("tid") + "9" + String.format("%03d", num(sh.get("id")).intValue()));
        });
        srv.api("driver/city_on_car", q -> {
            Map<String, Object> sh = cityShift(s, q.i("id"));
            if (num(sh.get("driverId")).intValue() == 0) throw new Fail(4002, "请先确认乘客上车");
            if (num(sh.get("is_complete")).intValue() != 0) throw new Fail(4002, "该班次已发车");
            sh.put("is_complete", 1);
            sh.put("start_time", now());
            return null;
        });
        srv.api("driver/city_down_car", q -> {
            Map<String, Object> o = s.order(q.i("orderId"));
            if (num(o.get("ban_ci_id")).intValue() != q.i("id")) throw new Fail(4002, "乘客不在该班次");
            if (st(o) != 3) throw new Fail(4002, st(o) >= 7 && st(o) <= 8 ? "乘客已下车" : "乘客还未上车");
            o.put("state", 7);
            o.put("end_time", now());
            return null;
        });
        srv.api("driver/city_down_car2", q -> {
            Map<String, Object> sh = cityShift(s, q.i("id"));
            if (num(sh.get("is_complete")).intValue() != 1) throw new Fail(4002, "该班次不在行程中");
            for (Map<String, Object> o : shiftOrders(s, 3, sh.get("id"))) endOfRun(s, o);
            sh.put("is_complete", 2);
            sh.put("end_time", now());
            return null;
        });
        srv.api("user/sel_seat_car", q -> {
            Map<String, Object> sh = cityShift(s, q.i("id"));
            Set<Object> booked = booked(s, sh);
            List<Object> seats = new ArrayList<>();
            for (Object seat : (List<?>) sh.get("seats")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> r = new LinkedHashMap<>((Map<String, Object>) seat);
                r.put("is_ding", booked.contains(num(r.get("id")).intValue()) ? "1" : "0");
                r.put("driverId", sh.get("driverId"));
                seats.add(r);
            }
            return seats;
        });
        srv.api("driver/city_order_list", q -> {
            int id = q.i("driverId");
            s.driver(id);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : s.orders) {
                if (type(o) != 3 || num(o.get("driver_user_id")).intValue() != id) continue;
                Map<String, Object> r = listView(s, o);
                r.put("count", o.get("people"));
                r.put("orders_total2", o.get("orders_total"));
                // a rider whose shift has not left yet waits for pickup: the list reads that as state 0
                if (st(o) < 7 && num(cityShift(s, num(o.get("ban_ci_id")).intValue()).get("is_complete")).intValue() == 0) r.put("state", 0);
                list.add(0, r);
            }
            return page(list, q);
        });

        // ---------- town-country lines ----------
        srv.api("town/notstart", q -> {
            int id = q.i("driverId");
            s.driver(id);
            String day = day(q);
            boolean open = s.certState(id, 4) == 200;
            Map<String, Object> c = s.cert(id, 4, false);
            List<Object> line = new ArrayList<>(), huo = new ArrayList<>(), lines = new ArrayList<>();
            Set<Object> seen = new HashSet<>();
            for (Map<String, Object> sh : s.townShifts) {
                int owner = num(sh.get("driverId")).intValue();
                if (st(sh) == 3 || !sh.get("start_time").toString().startsWith(day) || !(owner == id || owner == 0 && open)) continue;
                Map<String, Object> l = townLine(s, sh);
                line.add(m("state", sh.get("state"), "car_people", l.get("car_people"), "id", sh.get("id"), "times", l.get("times"), "stop_site", l.get("stop_site"),
                        "carnumber", c == null ? "" : c.get("carnumber"), "start_time", sh.get("start_time"), "start_site", l.get("start_site"), "site_count", sites(l).size()));
                if (seen.add(l.get("id"))) lines.add(m("start_site", l.get("start_site"), "stop_site", l.get("stop_site"), "info_id1", l.get("id")));
                for (Map<String, Object> o : shiftOrders(s, 4, sh.get("id")))
                    if (Boolean.TRUE.equals(o.get("huo")) && st(o) < 8)
                        huo.add(m("yuyue_time", o.get("yuyue_time"), "end_address", o.get("end_address"), "start_address", o.get("start_address"),
                                "orderId", o.get("orderId"), "remark", o.get("remarks")));
            }
            return m("line", line, "huoyun", huo, "lines", lines);
        });
        srv.api("town/startcar", q -> {
            int id = q.i("driverId");
            Map<String, Object> sh = townShift(s, q.i("shift_id"));
            for (Map<String, Object> x : s.townShifts)
                if (st(x) == 2 && num(x.get("driverId")).intValue() == id && x != sh) throw new Fail(4002, "您还有进行中的班次");
            if (st(sh) == 2 || st(sh) == 3) throw new Fail(4002, "该班次已发车");
            if (num(sh.get("driverId")).intValue() == 0 && s.certState(id, 4) != 200) throw new Fail(4002, "您还未通过城乡车认证");
            claimShift(s, sh, id);
            sh.put("state", 2);
            sh.put("go_time", now());
            return null;
        });
        srv.api("town/runing", q -> {
            int id = q.i("driverId");
            s.driver(id);
            List<Object> stops = new ArrayList<>();
            for (Map<String, Object> sh : s.townShifts) {
                if (st(sh) != 2 || num(sh.get("driverId")).intValue() != id) continue;
                List<Map<String, Object>> sites = sites(townLine(s, sh)), orders = shiftOrders(s, 4, sh.get("id"));
                for (int i = 0; i < sites.size(); i++) {
                    int on = 0, off = 0;
                    List<Object> waiting = new ArrayList<>();
                    for (Map<String, Object> o : orders) {
                        if (num(o.get("up")).intValue() == i) {
                            on += num(o.get("people")).intValue();
                            Map<String, Object> p = s.passenger(o.get("memberId"));
                            if (st(o) == 1) waiting.add(m("orderId", String.valueOf(o.get("orderId")), "image_head", p.get("image_head"), "nickName", p.get("nickName"),
                                    "end_address", o.get("end_address"), "tel", p.get("tel")));
                        }
                        if (num(o.get("down")).intValue() == i) off += num(o.get("people")).intValue();
                    }
                    stops.add(m("name", sites.get(i).get("name"), "address", sites.get(i).get("address"), "geton", String.valueOf(on), "getout", String.valueOf(off), "orders", waiting));
                }
            }
            return stops;
        });
        srv.api("town/geton", q -> {
            Map<String, Object> o = s.order(q.i("orderId"));
            if (type(o) != 4 || st(townShift(s, num(o.get("ban_ci_id")).intValue())) != 2) throw new Fail(4002, "班次还未发车");
            if (st(o) != 1) throw new Fail(4002, st(o) == 3 ? "乘客已上车" : "订单状态不能上车");
            o.put("state", 3);
            o.put("confirm_car_time", now());
            return null;
        });
        srv.api("town/stopcar", q -> {
            Map<String, Object> sh = townShift(s, q.i("shift_id"));
            if (st(sh) != 2 || num(sh.get("driverId")).intValue() != q.i("driverId")) throw new Fail(4002, "该班次不在行程中");
            for (Map<String, Object> o : shiftOrders(s, 4, sh.get("id"))) endOfRun(s, o);
            sh.put("state", 3);
            sh.put("end_time", now());
            return null;
        });
        srv.api("town/orders", q -> {
            int id = q.i("driverId");
            s.driver(id);
            Map<String, Object> c = s.cert(id, 4, false);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sh : s.townShifts) {
                if (num(sh.get("driverId")).intValue() != id) continue;
                Map<String, Object> l = townLine(s, sh);
                int count = 0;
                double total = 0;
                for (Map<String, Object> o : shiftOrders(s, 4, sh.get("id"))) {
                    if (st(o) == 3 || st(o) == 8) count += num(o.get("people")).intValue();
                    if (st(o) == 8) total += num(o.get("orders_total"));
                }
                list.add(0, m("id", sh.get("id"), "line_id", l.get("id"), "carnumber", c == null ? "" : c.get("carnumber"), "site_count", sites(l).size(),
                        "start_site", l.get("start_site"), "stop_site", l.get("stop_site"), "times", l.get("times"), "addtime", sh.get("start_time"),
                        "state", Math.max(1, st(sh)), "order_count", String.valueOf(count), "orders_total", (int) Math.round(total)));
            }
            return page(list, q);
        });
    }

    /** The day a home shows, as yyyy-MM-dd. */
    private static String day(Req q) {
        try { // the app's calendar sends days without zero padding ("2026-12-3")
            return LocalDate.parse(q.need("time"), DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
        } catch (DateTimeParseException e) {
            throw new Fail(4000, "参数time格式错误");
        }
    }

    private static int st(Map<String, Object> o) { return num(o.get("state")).intValue(); }

    private static int type(Map<String, Object> o) { return num(o.get("type")).intValue(); }

    private static int carType(Req q, int fallback) {
        int t = q.i("car_type");
        return t == 0 ? fallback : t;
    }

    /** Order types a driver of a car type takes: his own type, plus freight / diversion / express when his certification accepts them. */
    static Set<Integer> allowed(Store s, int driverId, int carType) {
        Set<Integer> t = new HashSet<>(List.of(carType));
        Map<String, Object> c = s.cert(driverId, carType, false);
        if (c != null) {
            if ("1".equals(String.valueOf(c.get("huo_type")))) t.add(5);
            if ("1".equals(String.valueOf(c.get("fen_type")))) t.add(7);
            if (carType == 7 && num(c.get("kuai_type")).intValue() == 1) t.add(2);
        }
        return t;
    }

    /** A home screen's data: today's figures, the heat points and the pool of orders waiting for a driver. */
    private static Object index(Store s, Req q, int carType) {
        int id = q.i("driverId");
        Map<String, Object> d = s.driver(id);
        Set<Integer> types = allowed(s, id, carType);
        int listen = num(d.get("listen_type")).intValue();
        List<Map<String, Object>> pool = new ArrayList<>();
        List<Object> red = new ArrayList<>();
        for (Map<String, Object> o : s.orders) {
            if (st(o) != 0 || num(o.get("driver_user_id")).intValue() != 0 || !types.contains(type(o))) continue;
            red.add(m("lat", o.get("start_lat"), "lng", o.get("start_lng")));
            boolean reserved = num(o.get("yu_type")).intValue() == 2;
            if (listen == 1 && reserved || listen == 2 && !reserved) continue;
            pool.add(0, new LinkedHashMap<>(o));
        }
        String today = LocalDate.now().toString();
        int count = 0;
        double total = 0;
        for (Map<String, Object> o : s.orders) {
            if (num(o.get("driver_user_id")).intValue() != id) continue;
            if (st(o) != 9 && String.valueOf(o.get("driver_accept_time")).startsWith(today)) count++;
            if (st(o) == 8 && String.valueOf(o.get("pay_time")).startsWith(today)) total += num(o.get("orders_total"));
        }
        long sec = (long) (s.onlineMs(d) / 1000);
        Map<String, Object> one = m("count", count, "orders_total", money(total),
                "time_long", m("day", sec / 86400, "hour", sec % 86400 / 3600, "min", sec % 3600 / 60, "sec", sec % 60));
        return m("one", one, "red_list", red, "order_list", page(pool, q));
    }

    /** Fare so far: start price, mileage start to end, and minutes since boarding (estimated before); fixed-price types keep their price. */
    private static Map<String, Object> fare(Store s, Map<String, Object> o) {
        int t = type(o);
        if (t == 3 || t == 4 || t == 5 || t == 7)
            return m("ji_price", o.get("orders_total"), "xing_money", 0.0, "hour_price", 0.0, "total_price", num(o.get("orders_total")));
        double km = km(o.get("start_lat"), o.get("start_lng"), o.get("end_lat"), o.get("end_lng"));
        double min = num(o.get("yugu_time"));
        if (o.get("confirm_car_time") != null) {
            long end = o.get("end_time") == null ? System.currentTimeMillis() : Store.ms(o.get("end_time"));
            min = Math.max(0, (end - Store.ms(o.get("confirm_car_time"))) / 60000);
        }
        return s.price(t, km, min);
    }

    /** send_price / xianxia: the trip ends with the base fare (sent, else the fixed price, else the fare so far) plus tolls, parking and other fees. */
    private static void settle(Store s, Map<String, Object> o, Req q) {
        if (st(o) != 3) throw new Fail(4002, st(o) == 9 ? "订单已经取消" : st(o) >= 5 ? "订单已发送过价格" : "乘客还未上车");
        o.put("end_time", now());
        Map<String, Object> f = fare(s, o);
        double ji = q.d("ji_money");
        if (ji <= 0) ji = num(o.get("orders_total")) > 0 ? num(o.get("orders_total")) : num(f.get("total_price"));
        double round = q.d("round_money"), wait = q.d("wait_money"), other = q.d("other_money");
        if (ji < 0 || round < 0 || wait < 0 || other < 0) throw new Fail(4002, "费用不能为负数");
        o.put("start_price", f.get("ji_price"));
        o.put("xing_money", money(num(f.get("xing_money"))));
        o.put("time_long_price", money(num(f.get("hour_price"))));
        o.put("ji_money", money(ji));
        o.put("round_money", money(round));
        o.put("wait_money", money(wait));
        o.put("other_money", money(other));
        o.put("orders_total", money(ji + round + wait + other));
    }

    private static Object arrive(Store s, Map<String, Object> o, String notBoarded) {
        if (st(o) != 3) throw new Fail(4002, st(o) == 9 ? "订单已经取消" : st(o) == 8 ? "订单已完成" : notBoarded);
        o.put("pay_method", 1);
        s.finish(o);
        return null;
    }

    /** Shift ends: riders on board (or already dropped) complete, those never picked up are cancelled. */
    private static void endOfRun(Store s, Map<String, Object> o) {
        if (st(o) == 3 || st(o) == 7) {
            o.put("pay_method", 1);
            s.finish(o);
        } else if (st(o) < 3) {
            o.put("state", 9);
            o.put("refund_reason", "乘客未上车");
        }
    }

    private static Map<String, Object> detail(Store s, Map<String, Object> o) {
        Map<String, Object> r = new LinkedHashMap<>(o), p = s.passenger(o.get("memberId"));
        r.put("nickName", p.get("nickName"));
        r.put("tel", p.get("tel"));
        r.put("image_head", p.get("image_head"));
        Object lat = o.get("start_lat"), lng = o.get("start_lng");
        int id = num(o.get("driver_user_id")).intValue();
        if (id > 0) {
            Map<String, Object> d = s.driver(id);
            if (d.get("lat") != null) { lat = d.get("lat"); lng = d.get("lng"); }
            r.put("driver", driver(s, d, type(o)));
            r.put("jiedan_num", jiedan(s, id));
            r.put("lat", lat);
            r.put("lng", lng);
        }
        r.put("star", "5.0");
        double toStart = km(lat, lng, o.get("start_lat"), o.get("start_lng")), toEnd = km(lat, lng, o.get("end_lat"), o.get("end_lng"));
        double trip = km(o.get("start_lat"), o.get("start_lng"), o.get("end_lat"), o.get("end_lng"));
        r.put("juli_start", m("juli", Store.round(toStart), "time", minutes(toStart)));
        r.put("juli_end", m("juli", Store.round(toEnd), "time", minutes(toEnd)));
        r.put("xing_juli", m("juli", Store.round(trip), "time", minutes(trip)));
        long sec = 0;
        if (o.get("confirm_car_time") != null)
            sec = ((o.get("end_time") == null ? System.currentTimeMillis() : Store.ms(o.get("end_time"))) - Store.ms(o.get("confirm_car_time"))) / 1000;
        r.put("cha_time", m("day", sec / 86400, "hour", sec % 86400 / 3600, "min", sec % 3600 / 60, "sec", sec % 60));
        return r;
    }

    private static Map<String, Object> listView(Store s, Map<String, Object> o) {
        Map<String, Object> r = new LinkedHashMap<>(o);
        r.put("xing_money", (int) Math.round(num(o.get("xing_money"))));
        int id = num(o.get("driver_user_id")).intValue();
        if (id > 0) r.put("driver", driver(s, s.driver(id), type(o)));
        return r;
    }

    private static Map<String, Object> driver(Store s, Map<String, Object> d, int carType) {
        Map<String, Object> c = s.cert(num(d.get("driverId")).intValue(), carType, false);
        if (c == null) c = s.cert(num(d.get("driverId")).intValue(), num(d.get("car_type")).intValue(), false);
        return m("tel", d.get("tel"), "image_head", d.get("image_head"), "nickName", d.get("nickName"), "sex", d.get("sex"),
                "carnumber", c == null ? null : c.get("carnumber"), "car_brand", c == null ? null : c.get("car_color"), "car_direction", d.get("car_direction"),
                "star", "5.0", "jiedan_num", jiedan(s, num(d.get("driverId")).intValue()), "money", money(num(d.get("money"))), "lat", d.get("lat"), "lng", d.get("lng"));
    }

    private static int jiedan(Store s, int driverId) {
        int n = 0;
        for (Map<String, Object> o : s.orders) if (num(o.get("driver_user_id")).intValue() == driverId && st(o) == 8) n++;
        return n;
    }

    private static List<Map<String, Object>> shiftOrders(Store s, int type, Object shiftId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : s.orders)
            if (type(o) == type && num(o.get("ban_ci_id")).equals(num(shiftId)) && st(o) != 9) list.add(o);
        return list;
    }

    private static Set<Object> booked(Store s, Map<String, Object> shift) {
        Set<Object> seats = new HashSet<>();
        for (Map<String, Object> o : shiftOrders(s, 3, shift.get("id"))) seats.add(num(o.get("seat_car_id")).intValue());
        return seats;
    }

    private static Map<String, Object> cityShift(Store s, int id) {
        Map<String, Object> sh = Store.find(s.cityShifts, "id", id);
        if (sh == null) throw new Fail(4100, "班次不存在");
        return sh;
    }

    private static Map<String, Object> townShift(Store s, int id) {
        Map<String, Object> sh = Store.find(s.townShifts, "id", id);
        if (sh == null) throw new Fail(4100, "班次不存在");
        return sh;
    }

    static Map<String, Object> townLine(Store s, Map<String, Object> shift) { return Store.find(s.townLines, "id", shift.get("line_id")); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sites(Map<String, Object> line) { return (List<Map<String, Object>>) line.get("sites"); }

    /** An open shift goes to the first certified driver who asks for it; its riders' orders then name him. */
    private static void claimShift(Store s, Map<String, Object> sh, int driverId) {
        int owner = num(sh.get("driverId")).intValue();
        if (owner != 0 && owner != driverId) throw new Fail(4002, "该班次已由其他司机负责");
        if (owner != 0) return;
        if (driverId == 0) throw new Fail(4002, "该班次还没有司机");
        sh.put("driverId", driverId);
        for (Map<String, Object> o : shiftOrders(s, sh.containsKey("line_id") ? 4 : 3, sh.get("id"))) {
            o.put("driver_user_id", driverId);
            o.put("driver_accept_time", now());
        }
    }
}
