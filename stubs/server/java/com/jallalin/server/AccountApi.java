// Server stand-in endpoints for accounts, certification, uploads, duty, wallet, team, ranking, messages and pages.
package com.jallalin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jallalin.server.ServerMain.Fail;
import com.jallalin.server.ServerMain.Req;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.jallalin.server.Store.find;
import static com.jallalin.server.Store.m;
import static com.jallalin.server.Store.money;
import static com.jallalin.server.Store.now;
import static com.jallalin.server.Store.num;

/**
 * Registers the account-side endpoints. Each srv.api lambda reads a request, reads or changes the
 * shared Store, and then either returns the reply's data or throws Fail with a code and message;
 * srv.page handlers return HTML built by ServerMain.html. SMS codes feed the other flows: send_msg
 * stores a six-digit code, checking_msg marks the number verified, and registration, code login,
 * phone binding and password reset need that mark to be under ten minutes old. Certification
 * records, one per driver and car type, carry a state code (200 passed, 4002 awaiting payment,
 * 4003 under review, 4004 rejected) that decides editing, submission and going on duty.
 */
final class AccountApi {
    /**
     * The certification fields a request may set. copy() and detail() both walk this list, so a
     * field missing here is neither stored nor returned.
     */
    private static final String[] CERT_KEYS = {"sex", "shenfenzheng_1", "shenfenzheng_2", "jiashizheng_1", "jiashizheng_2", "xingshizheng_1",
            "xingshizheng_2", "realname", "card_number", "jiashizheng_date", "huo_type", "fen_type", "belong_car_name", "VIN", "engine_no",
            "xingshizheng_date", "car_xian_img", "car_zige_img", "car_yingyun_img", "car_img_45", "car_yunshu_img", "car_color", "carnumber",
            "province_name2", "province_id2", "city_id2", "city_name2", "district_name2", "district_id2", "kuai_car_type", "kuai_type", "huo_belong_id"};
    /**
     * Result keys for uploads_file_word, one row per document type; row type - 1 serves types 1 to
     * 4.
     */
    private static final String[][] WORDS = {
            {"民族", "公民身份号码", "姓名", "出生", "住址", "性别"},
            {"住址", "姓名", "准驾车型", "初次领证日期", "出生日期", "性别", "国籍", "有效期限", "有效起始日期", "证号"},
            {"使用性质", "车辆类型", "所有人", "发动机号码", "车辆识别代号", "发证日期", "号牌号码", "注册日期", "品牌型号", "住址"},
            {"外廓尺寸", "核定载人数", "准牵引总质量", "号牌号码", "总质量", "燃油类型", "备注", "检验记录", "核定载质量", "档案编号", "整备质量"}};

    private AccountApi() {}

    static void register(ServerMain srv, Store s) {
        // Takes the seeded app_version as a map and turns a server-relative url (one starting with
        // /) into a full one through q.url; an absolute url is returned as it stands.
        srv.api("coupon/renew", q -> {
            Map<String, Object> v = Store.map(s.seed.get("app_version"));
            String url = (String) v.get("url");
            if (url.startsWith("/")) v.put("url", q.url(url));
            return v;
        });

        // ---------- SMS codes ----------
        srv.api("user/send_msg", q -> {
            String tel = tel(q);
            // Zero-padded to six digits, so a draw of 4271 is sent as 004271.
            String code = String.format("%06d", s.random.nextInt(1_000_000));
            s.smsCodes.put(tel, code);
            s.smsSent.put(tel, System.currentTimeMillis());
            System.out.println("【短信】发送至 " + tel + "：您的验证码是 " + code + "，10分钟内有效。");
            return null;
        });
        srv.api("user/checking_msg", q -> {
            String tel = tel(q), code = q.need("code");
            Long sent = s.smsSent.get(tel);
            // Fails on a wrong code, on a number with no recorded send, or on a send older than
            // 600000 ms (ten minutes). A number that never got a code fails because equals against
            // a null stored code is false.
            if (!code.equals(s.smsCodes.get(tel)) || sent == null || System.currentTimeMillis() - sent > 600_000) throw new Fail(4002, "验证码错误或已过期");
            // The matched code is removed, so it cannot verify twice. The verification time starts
            // the ten-minute window that verified() checks.
            s.smsCodes.remove(tel);
            s.verified.put(tel, System.currentTimeMillis());
            return null;
        });

        // ---------- accounts and sessions ----------
        srv.api("driver/tel_reg", q -> {
            // The nickname is 司机 plus substring(7) of the 11-digit number, that is, its last four
            // digits: 13800001234 gives 司机1234.
            String tel = verified(s, q), password = q.need("password");
            if (find(s.drivers, "tel", tel) != null) throw new Fail(4002, "该手机号已注册，请直接登录");
            Map<String, Object> d = s.newDriver();
            d.put("tel", tel);
            d.put("password", password);
            d.put("nickName", "司机" + tel.substring(7));
            return login(s, d, q);
        });
        srv.api("driver/pwd_login", q -> {
            Map<String, Object> d = find(s.drivers, "tel", tel(q));
            if (d == null) throw new Fail(4002, "该手机号未注册");
            // A driver with no stored password, such as one made by code_login or loginother,
            // always gets 密码错误 here.
            if (d.get("password") == null || !d.get("password").equals(q.s("password"))) throw new Fail(4002, "密码错误");
            return login(s, d, q);
        });
        // A known number simply logs in. An unknown one gets a new driver and a fresh session, but
        // the result is thrown as Fail 20001 with the login data as its third argument, and the
        // message asks the user to set a password.
        srv.api("driver/code_login", q -> {
            String tel = verified(s, q);
            Map<String, Object> d = find(s.drivers, "tel", tel);
            if (d != null) return login(s, d, q);
            d = s.newDriver();
            d.put("tel", tel);
            d.put("nickName", "司机" + tel.substring(7));
            throw new Fail(20001, "新用户，请设置登录密码", login(s, d, q));
        });
        // Matches on the WeChat openid. A driver who already has a phone number logs in.
        // Otherwise, whether new or still unbound, a session is made and Fail 20001 asks for a
        // phone binding through bind_tel. Nickname and avatar are taken from the request only when
        // the driver is first created.
        srv.api("driver/loginother", q -> {
            String openid = q.need("openid_wx");
            Map<String, Object> d = find(s.drivers, "openid_wx", openid);
            if (d != null && d.get("tel") != null) return login(s, d, q);
            if (d == null) {
                d = s.newDriver();
                d.put("openid_wx", openid);
                if (q.s("nickName") != null) d.put("nickName", q.s("nickName"));
                if (q.s("image_head") != null) d.put("image_head", q.s("image_head"));
            }
            throw new Fail(20001, "请绑定手机号", login(s, d, q));
        });
        srv.api("driver/bind_tel", q -> {
            String tel = verified(s, q);
            Map<String, Object> d = find(s.drivers, "openid_wx", q.need("openid_wx"));
            if (d == null) throw new Fail(4002, "微信账号不存在，请重新登录");
            Map<String, Object> other = find(s.drivers, "tel", tel);
            // Refuses a number owned by a different driver. Re-binding the driver's own number
            // passes because the check compares identity (other != d).
            if (other != null && other != d) throw new Fail(4002, "该手机号已注册，请使用手机号登录");
            d.put("tel", tel);
            return user(s, d);
        });
        srv.api("user/save_password", q -> {
            // Works from the verified number rather than a session. The verification mark is not
            // consumed, so it stays usable for the rest of its ten minutes.
            String tel = verified(s, q);
            Map<String, Object> d = find(s.drivers, "tel", tel);
            if (d == null) throw new Fail(4002, "该手机号未注册");
            d.put("password", q.need("password"));
            return null;
        });
        srv.api("driver/gettoken", q -> m("token", s.driver(q.i("driverId")).get("token")));

        // ---------- certification ----------
        srv.api("driver/car_type_state", q -> {
            int id = q.i("driverId");
            s.driver(id);
            List<Object> list = new ArrayList<>();
            // Car types 1 to 7 in order, so list index i holds car type i + 1. Any state outside
            // the four known codes reads as 未认证.
            for (int t = 1; t <= 7; t++) {
                int code = s.certState(id, t);
                list.add(m("code", code, "msg", code == 200 ? "已认证" : code == 4002 ? "认证待支付" : code == 4003 ? "审核中" : code == 4004 ? "审核不通过" : "未认证"));
            }
            return list;
        });
        srv.api("driver/save_driver_cache", q -> {
            s.driver(q.i("driverId"));
            Map<String, Object> c = s.cert(q.i("driverId"), carType(q), true);
            int st = num(c.get("state")).intValue();
            // Edits are refused while the record is passed (200) or under review (4003). In other
            // states, copy() stores each non-empty field the request carries.
            if (st == 200 || st == 4003) throw new Fail(4002, st == 200 ? "已通过审核，资料不可修改" : "资料审核中，不可修改");
            copy(q, c);
            return null;
        });
        srv.api("driver/get_supplies", q -> {
            JsonObject sup = s.seed.getAsJsonObject("supplies");
            List<String> img = new ArrayList<>();
            // Seeded image names become full URLs under /files/.
            for (JsonElement e : sup.getAsJsonArray("img")) img.add(q.url("/files/" + e.getAsString()));
            return m("wu_price", sup.get("wu_price").getAsString(), "img", img);
        });
        // Districts form a seed tree keyed by pid: pid 0 gives the top level, and a district's id
        // gives its children.
        srv.api("driver/area_one", q -> districts(s, 0));
        srv.api("driver/area_two", q -> districts(s, q.i("id")));
        srv.api("user/sel_huo_type", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("huo_types")) {
                Map<String, Object> h = Store.map(e);
                h.put("img", q.url("/files/" + h.get("img")));
                list.add(h);
            }
            return list;
        });
        // reg_state and reg_state2_pay take a payment method; reg_state2 submits straight into
        // review. See submit().
        srv.api("driver/reg_state", q -> submit(s, q, true));
        srv.api("driver/reg_state2", q -> submit(s, q, false));
        srv.api("driver/reg_state2_pay", q -> submit(s, q, true));

        // ---------- uploads (multipart, not encrypted) ----------
        srv.api("driver/uploads_file", q -> q.url(upload(s, q)));
        srv.api("driver/uploads_file2", q -> q.url(upload(s, q)));
        srv.api("driver/uploads_file_word", q -> {
            int type = q.i("type");
            // A type outside 1..4 fails before any file is stored.
            if (type < 1 || type > 4) throw new Fail(4000, "证件类型错误");
            Map<String, Object> word = m();
            // Every key of the chosen WORDS row is returned with empty words; nothing is read from
            // the image.
            for (String k : WORDS[type - 1]) word.put(k, m("words", ""));
            return m("url", q.url(upload(s, q)), "word", word);
        });
        srv.api("driver/save_voice", q -> {
            String url = q.url(upload(s, q));
            // The file is stored even without an order; it is attached to an order only when
            // orderId is above 0.
            if (q.i("orderId") > 0) s.order(q.i("orderId")).put("voice", url);
            return null;
        });

        // ---------- profile, duty, position ----------
        srv.api("driver/driver_xiang", q -> detail(s, s.driver(q.i("driverId")), q.i("car_type")));
        srv.api("driver/save_driver", q -> {
            Map<String, Object> d = s.driver(q.i("driverId"));
            // Only non-empty values overwrite, so an empty field cannot clear the nickname, avatar
            // or sex.
            for (String k : new String[]{"nickName", "image_head", "sex"}) if (q.s(k) != null && !q.s(k).isEmpty()) d.put(k, q.s(k));
            return null;
        });
        srv.api("driver/save_car_fr", q -> {
            duty(s, s.driver(q.i("driverId")), q.i("fr"), q.i("car_type"));
            return null;
        });
        srv.api("driver/listen_car", q -> {
            Map<String, Object> d = s.driver(q.i("driverId"));
            // Duty changes only when fr is present. The schedule fields are stored whenever
            // present, without the non-empty check that save_driver makes.
            if (q.s("fr") != null) duty(s, d, q.i("fr"), q.i("car_type"));
            for (String k : new String[]{"shun_address", "shun_lat", "shun_lng", "starttime", "endtime", "is_auto"}) if (q.s(k) != null) d.put(k, q.s(k));
            if (q.s("listen_type") != null) d.put("listen_type", q.i("listen_type"));
            return null;
        });
        srv.api("driver/save_lat", q -> {
            Map<String, Object> d = s.driver(q.i("driverId"));
            d.put("lat", q.need("lat"));
            d.put("lng", q.need("lng"));
            d.put("car_direction", q.s("car_direction"));
            return null;
        });

        // ---------- wallet ----------
        srv.api("driver/blance_list", q -> {
            int id = q.i("driverId");
            s.driver(id);
            List<Map<String, Object>> mine = new ArrayList<>();
            // add(0, b) reverses s.balance, so records later in the list come first before paging.
            for (Map<String, Object> b : s.balance) if (num(b.get("userid")).intValue() == id) mine.add(0, b);
            return page(mine, q);
        });
        srv.api("driver/ti_xian", q -> {
            Map<String, Object> d = s.driver(q.i("driverId"));
            double amount = q.d("amount");
            // Rejects zero or negative amounts and any amount above the current balance.
            if (amount <= 0) throw new Fail(4002, "请输入正确的提现金额");
            if (amount > num(d.get("money"))) throw new Fail(4002, "余额不足");
            String realname = q.need("realname"), number = q.need("number");
            // The balance is debited at once with a negative credit, before the withdrawal record
            // is saved; that record starts at state 0.
            s.credit(q.i("driverId"), -amount, "提现到银行卡", 0, 2);
            s.withdrawals.add(m("id", s.nextId(), "driverId", q.i("driverId"), "amount", money(amount), "type", q.i("type"), "realname", realname,
                    "number", number, "open_blank", q.s("open_blank"), "state", 0, "addtime", now()));
            s.notify(q.i("driverId"), "提现申请已提交", "您申请提现" + money(amount) + "元，预计1-3个工作日到账。");
            return null;
        });
        srv.api("packet/registpacket", q -> {
            // Reads the id parameter, not driverId.
            Map<String, Object> d = s.driver(q.i("id"));
            // The red_packet flag lets the seeded bonus be paid only once per driver. The amount
            // is returned as the seed's string.
            if (Boolean.TRUE.equals(d.get("red_packet"))) throw new Fail(4001, "注册红包已领取");
            String amount = s.seed.get("red_packet").getAsString();
            d.put("red_packet", true);
            s.credit(q.i("id"), num(amount), "注册红包", 0, 3);
            return m("amount", amount);
        });

        // ---------- team and ranking ----------
        srv.api("index/team2", q -> {
            int me = q.i("memberId");
            s.driver(me);
            List<Map<String, Object>> list = new ArrayList<>();
            // type 2 lists second-level members; any other value lists first-level ones. price is
            // the whole-number part of my rewards on that member's account, so 12.8 becomes 12.
            // count is how many drivers that member invited directly.
            for (Map<String, Object> d : team(s, me, q.i("type") == 2 ? 2 : 1)) {
                int id = num(d.get("driverId")).intValue();
                list.add(m("id", id, "name", d.get("nickName"), "level", q.i("type") == 2 ? 2 : 1, "top_id", d.get("inviter"), "type", "2",
                        "price", (int) reward(s, me, id), "count", team(s, id, 1).size(), "userid", id, "addtime", d.get("add_time"),
                        "member", m("memberId", id, "nickName", d.get("nickName"), "tel", d.get("tel"), "image_head", d.get("image_head"))));
            }
            return page(list, q);
        });
        srv.api("index/team2_xin", q -> {
            int me = q.i("memberId");
            s.driver(me);
            // Gives counts and reward totals for both levels. The totals go through money(),
            // whereas team2 truncates each price to an int.
            List<Map<String, Object>> t1 = team(s, me, 1), t2 = team(s, me, 2);
            double p1 = 0, p2 = 0;
            for (Map<String, Object> d : t1) p1 += reward(s, me, num(d.get("driverId")).intValue());
            for (Map<String, Object> d : t2) p2 += reward(s, me, num(d.get("driverId")).intValue());
            return m("count1", String.valueOf(t1.size()), "count2", String.valueOf(t2.size()), "price1", money(p1), "price2", money(p2));
        });
        srv.api("xin/driver_pai", q -> {
            int me = q.i("driverId");
            s.driver(me);
            LocalDate today = LocalDate.now();
            // type 2 ranks from 1 January of this year; any other type ranks from the first day of
            // the current quarter. Month m maps to (m - 1) / 3 * 3 + 1, so May (5) gives 4 / 3 * 3
            // + 1 = 4, that is, 1 April.
            String from = q.i("type") == 2 ? today.withDayOfYear(1).toString()
                    : today.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1).toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : s.drivers) {
                double sum = 0;
                // Adds orders_total for each state-8 order this driver holds whose pay_time text
                // sorts at or after the start date. The start date is the yyyy-MM-dd text from
                // LocalDate.toString.
                for (Map<String, Object> o : s.orders)
                    if (num(o.get("state")).intValue() == 8 && num(o.get("driver_user_id")).equals(num(d.get("driverId")))
                            && o.get("pay_time").toString().compareTo(from) >= 0) sum += num(o.get("orders_total"));
                rows.add(m("image_head", d.get("image_head"), "nickName", d.get("nickName"), "memberId", d.get("driverId"), "money2", Store.round(sum)));
            }
            // Highest total first. List.sort is stable, so drivers with equal totals keep their
            // s.drivers order.
            rows.sort(Comparator.comparing((Map<String, Object> r) -> num(r.get("money2"))).reversed());
            List<Object> list = new ArrayList<>(), mine = new ArrayList<>();
            // Every row gets its rank. The public list keeps only the top ten rows that have a
            // positive total, while me_pai holds the caller's row at any rank.
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("rownum", i + 1);
                if (i < 10 && num(rows.get(i).get("money2")) > 0) list.add(rows.get(i));
                if (num(rows.get(i).get("memberId")).intValue() == me) mine.add(rows.get(i));
            }
            return m("content", s.seed.get("rank_rules").getAsString(), "list", list, "me_pai", mine);
        });

        // ---------- messages, feedback, voices, cars ----------
        srv.api("user/system_list", q -> {
            // Either driverId or memberId identifies the reader.
            int me = q.i(q.s("driverId") != null ? "driverId" : "memberId");
            List<Map<String, Object>> list = new ArrayList<>();
            // Merges seeded articles of type "1" with this reader's messages, then sorts them by
            // addtime text, newest first.
            for (JsonElement e : s.seed.getAsJsonArray("articles")) {
                Map<String, Object> a = Store.map(e);
                if ("1".equals(a.get("type"))) list.add(a);
            }
            for (Map<String, Object> msg : s.messages) if (num(msg.get("driverId")).intValue() == me) list.add(msg);
            list.sort(Comparator.comparing((Map<String, Object> a) -> a.get("addtime").toString()).reversed());
            return page(list, q);
        });
        srv.api("user/ide", q -> {
            s.driver(q.i("memberId"));
            s.feedback.add(m("id", s.nextId(), "memberId", q.i("memberId"), "content", q.need("content"), "type_1", q.i("type_1"),
                    "type_2", q.i("type_2"), "imgs", q.s("imgs"), "addtime", now()));
            return null;
        });
        srv.api("driving/many_voice", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("voices")) list.add(Store.map(e));
            return list;
        });
        srv.api("driving/many_car", q -> {
            int id = q.i("driverId");
            s.driver(id);
            List<Object> cars = new ArrayList<>();
            // Only passed certifications are listed, one entry per passed car type, with the pass
            // time as add_time.
            for (Map<String, Object> c : s.certs)
                if (num(c.get("driverId")).intValue() == id && num(c.get("state")).intValue() == 200)
                    cars.add(m("car_type", String.valueOf(c.get("car_type")), "carnumber", c.get("carnumber"), "car_img_45", c.get("car_img_45"),
                            "add_time", c.get("pass_time"), "driverId", id));
            return cars;
        });

        // ---------- GET pages loaded by the app's web views ----------
        srv.page("user/system_detail", q -> {
            // Searches all seeded articles by id whatever their type, and falls back to a
            // not-found page.
            for (JsonElement e : s.seed.getAsJsonArray("articles"))
                if (e.getAsJsonObject().get("id").getAsInt() == q.i("id"))
                    return ServerMain.html(e.getAsJsonObject().get("title").getAsString(), e.getAsJsonObject().get("content").getAsString());
            return ServerMain.html("文章不存在", "<p>没有编号为" + q.i("id") + "的文章。</p>");
        });
        srv.page("index/qrcode_driver", q -> {
            Map<String, Object> d = find(s.drivers, "driverId", q.i("driverId"));
            if (d == null) return ServerMain.html("我的二维码", "<p>司机不存在</p>");
            // With false the record may be null, which the page shows as 未认证.
            Map<String, Object> c = s.cert(q.i("driverId"), q.i("car_type"), false);
            return ServerMain.html("我的二维码", "<p>司机：" + d.get("nickName") + "（工号" + d.get("driver_no") + "）</p><p>车牌：" + (c == null ? "未认证" : c.get("carnumber"))
                    + "</p><p>乘客扫码或输入邀请码 <b>" + d.get("code") + "</b> 即可呼叫该司机。</p>");
        });
        srv.page("index/share", q -> {
            Map<String, Object> d = find(s.drivers, "driverId", q.i("id"));
            if (d == null) return ServerMain.html("推荐有奖", "<p>司机不存在</p>");
            // the share buttons hand {flg, url} to the app through its JsBridge (flg 1..4: WeChat, Moments, QQ, Qzone; 5: copy)
            String link = q.url("/index.php/api/index/share?id=" + q.i("id"));
            StringBuilder buttons = new StringBuilder();
            String[] names = {"微信好友", "朋友圈", "QQ", "QQ空间", "复制链接"};
            for (int i = 0; i < names.length; i++)
                buttons.append("<button onclick='WebViewJavascriptBridge.send(JSON.stringify(").append(ServerMain.GSON.toJson(m("flg", i + 1, "url", link)))
                        .append("))'>").append(names[i]).append("</button> ");
            return ServerMain.html("推荐有奖", "<p>" + d.get("nickName") + " 邀请您成为司机，注册时填写邀请码 <b>" + d.get("code") + "</b>。</p><p>已邀请 "
                    + team(s, q.i("id"), 1).size() + " 人。</p><p>" + buttons + "</p>");
        });
    }

    private static String tel(Req q) {
        String tel = q.need("tel");
        // Accepts exactly 11 digits starting with 1, such as 13800001234. The callers'
        // substring(7) relies on that length.
        if (!tel.matches("1\\d{10}")) throw new Fail(4002, "请输入正确的手机号");
        return tel;
    }

    /** The phone number of the request, which checking_msg must have verified in the last ten minutes. */
    private static String verified(Store s, Req q) {
        String tel = tel(q);
        Long at = s.verified.get(tel);
        // Uses the same 600000 ms window as the SMS code. The mark is not removed, so one
        // verification can serve several calls.
        if (at == null || System.currentTimeMillis() - at > 600_000) throw new Fail(4002, "请先获取并验证短信验证码");
        return tel;
    }

    /** A new session: a new token replaces the one of any other device. */
    private static Map<String, Object> login(Store s, Map<String, Object> d, Req q) {
        d.put("token", UUID.randomUUID().toString().replace("-", ""));
        d.put("ligntime", now());
        // lng is taken only together with lat, so a request that carries lng alone leaves the
        // position unchanged.
        if (q.s("lat") != null) { d.put("lat", q.s("lat")); d.put("lng", q.s("lng")); }
        return user(s, d);
    }

    /**
     * Builds the session data the app receives after login or binding. realname_state and
     * car_state are both "1" exactly when passed() finds some passed certification, whose
     * carnumber and area then fill the reply.
     */
    static Map<String, Object> user(Store s, Map<String, Object> d) {
        Map<String, Object> u = m();
        // Absent fields are left out rather than sent as null; present ones are sent as strings.
        for (String k : new String[]{"driverId", "code", "tel", "nickName", "image_head", "ligntime", "sex", "type", "car_type", "lat", "lng", "tid", "token", "openid_wx"})
            if (d.get(k) != null) u.put(k, String.valueOf(d.get(k)));
        u.put("money", money(num(d.get("money"))));
        Map<String, Object> c = passed(s, num(d.get("driverId")).intValue(), num(d.get("car_type")).intValue());
        u.put("realname_state", c == null ? "0" : "1");
        u.put("car_state", c == null ? "0" : "1");
        if (c != null) {
            u.put("carnumber", c.get("carnumber"));
            // str() sends numeric ids as whole-number text, so 3.0 becomes "3".
            u.put("province_id", str(c.get("province_id2")));
            u.put("province_name", c.get("province_name2"));
            u.put("city_id", str(c.get("city_id2")));
            u.put("city_name", c.get("city_name2"));
            u.put("district_id", str(c.get("district_id2")));
            u.put("district_name", c.get("district_name2"));
        }
        return u;
    }

    /** The passed certification for the car type, else the first passed one. */
    private static Map<String, Object> passed(Store s, int driverId, int carType) {
        Map<String, Object> c = s.cert(driverId, carType, false);
        if (c != null && num(c.get("state")).intValue() == 200) return c;
        // Falls back to the first passed record in s.certs order, for any car type.
        for (Map<String, Object> x : s.certs)
            if (num(x.get("driverId")).intValue() == driverId && num(x.get("state")).intValue() == 200) return x;
        return null;
    }

    private static Map<String, Object> detail(Store s, Map<String, Object> d, int carType) {
        int id = num(d.get("driverId")).intValue();
        // A car type of 0 falls back to the driver's current car_type. If that is also 0 and no
        // record exists, the first passed certification is used.
        if (carType == 0) carType = num(d.get("car_type")).intValue();
        Map<String, Object> c = s.cert(id, carType, false);
        if (c == null && carType == 0) c = passed(s, id, 0);
        Map<String, Object> r = m();
        for (String k : new String[]{"nickName", "image_head", "sex", "driver_no", "tel", "tid", "code", "openid_wx", "shun_address", "shun_lat", "shun_lng",
                "starttime", "endtime", "is_auto", "add_time"})
            if (d.get(k) != null) r.put(k, String.valueOf(d.get(k)));
        r.put("driverId", String.valueOf(id));
        r.put("money", money(num(d.get("money"))));
        r.put("fr", String.valueOf(num(d.get("fr")).intValue()));
        r.put("listen_type", d.get("listen_type"));
        r.put("realname_state", passed(s, id, 0) == null ? "0" : "1");
        r.put("integral", "0");
        if (c != null) {
            // kuai_type and huo_belong_id are skipped here because they are returned below as
            // numbers instead of strings.
            for (String k : CERT_KEYS) if (c.get(k) != null && !k.equals("kuai_type") && !k.equals("huo_belong_id")) r.put(k, str(c.get(k)));
            r.put("carId", String.valueOf(c.get("carId")));
            r.put("car_type", String.valueOf(c.get("car_type")));
            r.put("kuai_type", num(c.get("kuai_type")).intValue());
            r.put("huo_belong_id", huoTypeId(s, c.get("huo_belong_id")));
            r.put("car_state", String.valueOf(c.get("state")));
            // pay_state is "1" once pay_time has been set, whichever way the fee was paid.
            r.put("pay_state", c.get("pay_time") == null ? "0" : "1");
            r.put("pay_time", c.get("pay_time"));
            r.put("payment", str(c.get("payment")));
            r.put("price", str(c.get("price")));
        } else if (carType > 0) {
            r.put("car_type", String.valueOf(carType));
        }
        return r;
    }

    /**
     * The stored value may be a goods-type name or its id as text; both map to the seeded numeric
     * id. Null or an unmatched value gives 0.
     */
    private static int huoTypeId(Store s, Object name) {
        if (name == null) return 0;
        for (JsonElement e : s.seed.getAsJsonArray("huo_types"))
            if (e.getAsJsonObject().get("name").getAsString().equals(name.toString()) || e.getAsJsonObject().get("id").getAsString().equals(name.toString()))
                return e.getAsJsonObject().get("id").getAsInt();
        return 0;
    }

    private static void duty(Store s, Map<String, Object> d, int fr, int carType) {
        int id = num(d.get("driverId")).intValue();
        s.onlineMs(d);
        boolean on = num(d.get("fr")).intValue() == 1;
        // Going on duty needs a passed (200) certification for that car type. fr_since is set only
        // on an off-to-on change, so a repeated on-call keeps the original start.
        if (fr == 1) {
            if (s.certState(id, carType) != 200) throw new Fail(4002, "您还未通过该业务的认证，不能出车");
            if (!on) d.put("fr_since", (double) System.currentTimeMillis());
            d.put("fr", 1);
            d.put("car_type", carType);
        } else {
            // Any fr other than 1 goes off duty. If the driver was on, the elapsed time is added:
            // with fr_since at 1000 and now at 61000, online_ms grows by 60000.
            if (on) d.put("online_ms", num(d.get("online_ms")) + System.currentTimeMillis() - num(d.get("fr_since")));
            d.put("fr", 0);
            d.remove("fr_since");
        }
    }

    private static int carType(Req q) {
        int t = q.i("car_type");
        // Car types outside 1..7 fail with 4000.
        if (t < 1 || t > 7) throw new Fail(4000, "车型错误");
        return t;
    }

    private static void copy(Req q, Map<String, Object> c) {
        // Only non-empty request values overwrite, so a partial submission keeps the fields saved
        // earlier.
        for (String k : CERT_KEYS) if (q.s(k) != null && !q.s(k).isEmpty()) c.put(k, q.s(k));
    }

    /** reg_state / reg_state2 / reg_state2_pay: the submitted documents go into the record of that car type. */
    private static Object submit(Store s, Req q, boolean pay) {
        int id = q.i("driverId");
        s.driver(id);
        Map<String, Object> c = s.cert(id, carType(q), true);
        // A given carId must match the record's own carId; an absent or empty carId skips the
        // check.
        if (q.s("carId") != null && !q.s("carId").isEmpty() && q.i("carId") != num(c.get("carId")).intValue()) throw new Fail(4002, "车辆信息不匹配");
        int st = num(c.get("state")).intValue();
        if (st == 200) throw new Fail(4002, "您已通过审核，请勿再提交审核");
        if (st == 4003) throw new Fail(4002, "已提交审核，请耐心等待审核结果");
        String payment = q.s("payment");
        // When pay is true, payment must be 1, 2 or 3; reg_state2 never reads it.
        if (pay && !"1".equals(payment) && !"2".equals(payment) && !"3".equals(payment)) throw new Fail(4002, "请选择付款方式");
        // copy() and submit_time run before the balance check below, so a 余额不足 failure keeps the
        // new fields while the state stays as it was.
        copy(q, c);
        c.put("submit_time", now());
        // Without payment the record goes straight into review (4003) and the driver is notified.
        if (!pay) {
            c.put("state", 4003);
            s.notify(id, "认证资料已提交", "您的认证资料已提交，请耐心等待审核。");
            return null;
        }
        String fee = s.seed.getAsJsonObject("supplies").get("wu_price").getAsString();
        c.put("price", fee);
        c.put("payment", payment);
        // Payment 3 debits the fee from the wallet at once and puts the record into review.
        // Payments 1 and 2 set 4002 (awaiting payment) and return SDK parameters; nothing here
        // moves the record on to 4003.
        if ("3".equals(payment)) {
            if (num(s.driver(id).get("money")) < num(fee)) throw new Fail(4002, "余额不足，请选择其他支付方式");
            s.credit(id, -num(fee), "认证物料费", 0, 4);
            c.put("pay_time", now());
            c.put("state", 4003);
            s.notify(id, "认证资料已提交", "物料费" + fee + "元已从余额扣除，请耐心等待审核。");
            return m();
        }
        c.put("state", 4002);
        return payParams(s, "CERT" + c.get("carId"), fee, payment, "司机认证物料费");
    }

    /** What the app hands to the Alipay (payment 1) or WeChat (payment 2) SDK for an order the server has opened; the payment itself is not made here. */
    static Map<String, Object> payParams(Store s, String trade, String fee, String payment, String subject) {
        // The trade key gets T and the current milliseconds appended, so CERT12 becomes CERT12T
        // followed by the epoch milliseconds.
        String tradeNo = trade + "T" + System.currentTimeMillis();
        if ("1".equals(payment))
            return m("return", "app_id=" + s.seed.get("alipay_appid").getAsString() + "&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                    + "&total_amount=" + fee + "&subject=" + subject);
        if ("2".equals(payment)) {
            String appid = s.seed.get("wx_appid").getAsString(), partner = s.seed.get("wx_partnerid").getAsString();
            // The timestamp is in seconds; the prepay id is wx plus the trade number.
            String nonce = UUID.randomUUID().toString().replace("-", ""), ts = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + tradeNo;
            // The sign is the uppercase MD5 of the five parameters and the package value, in
            // alphabetical key order, joined as key=value with &.
            String sign = md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner + "&prepayid=" + prepay + "&timestamp=" + ts);
            return m("appid", appid, "noncestr", nonce, "prepayid", prepay, "package", "Sign=WXPay", "partnerid", partner, "sign", sign, "timestamp", ts);
        }
        // Any payment value other than 1 or 2 fails here.
        throw new Fail(4002, "请选择付款方式");
    }

    private static String upload(Store s, Req q) {
        if (q.files.isEmpty()) throw new Fail(4002, "请选择要上传的文件");
        // Only the first entry in q.files iteration order is stored, together with its name and
        // its recorded type.
        Map.Entry<String, byte[]> f = q.files.entrySet().iterator().next();
        return s.storeFile(f.getKey(), f.getValue(), q.fileTypes.get(f.getKey()));
    }

    private static List<Object> districts(Store s, int pid) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("districts"))
            if (e.getAsJsonObject().get("pid").getAsInt() == pid) list.add(Store.map(e));
        return list;
    }

    /** level 1: drivers invited by me; level 2: drivers invited by those. */
    private static List<Map<String, Object>> team(Store s, int me, int level) {
        List<Map<String, Object>> direct = new ArrayList<>();
        // For me of 0 or below the list stays empty.
        for (Map<String, Object> d : s.drivers) if (num(d.get("inviter")).intValue() == me && me > 0) direct.add(d);
        if (level == 1) return direct;
        List<Map<String, Object>> second = new ArrayList<>();
        // Level 2 joins each direct member's own direct list. Any level other than 1 gives this
        // second level.
        for (Map<String, Object> x : direct) second.addAll(team(s, num(x.get("driverId")).intValue(), 1));
        return second;
    }

    /** Team rewards credited to me on account of a member (wallet records of class 5 naming that member). */
    private static double reward(Store s, int me, int member) {
        double sum = 0;
        for (Map<String, Object> b : s.balance)
            if (num(b.get("userid")).intValue() == me && num(b.get("classify")).intValue() == 5 && num(b.get("other_id")).intValue() == member) sum += num(b.get("price"));
        return sum;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, Req q) {
        // page counts from 1, and values below 1 act as 1. A size of 0 or below returns
        // everything. With size 10, page 3 of 25 items gives items 20 to 24; a page past the end
        // is empty.
        int size = q.i("size"), page = Math.max(1, q.i("page"));
        if (size <= 0) return all;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String str(Object o) {
        // Numbers become their whole part as text, so 12.0 and 12.7 both give "12"; null stays
        // null.
        return o == null ? null : o instanceof Number ? String.valueOf(((Number) o).intValue()) : o.toString();
    }

    private static String md5(String text) {
        try {
            // BigInteger drops leading zeros, so %032X pads the hash back to 32 uppercase hex
            // digits.
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
