/*
 * Runs the certification screens against the in-process server and checks both the UI and the
 * server's stored records. Each test logs in its own phone number, so its certification records
 * stay separate. The helpers stand in for the system screens. They tap a photo tile and a popup
 * entry, take the intent the screen started, answer it with a result carrying a small PNG, and
 * then wait in cert for the upload to reach the server. Car types seen on the server are 2 for the
 * express flow, 5 for freight and 6 for designated driving. A record reads 4003 once submitted for
 * review.
 */
package com.jallalin.driver.activity;

import static com.jallalin.driver.activity.IdentityJobsTest.loggedIn;
import static com.jallalin.driver.activity.IdentityJobsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.AuthenticationPage01Bean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.wildma.idcardcamera.camera.CameraActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Recruitment, certification for a service type, designated-driver certification. */
public class CertificationJobsTest extends AppTestBase {

    /**
     * Runs only what is already queued on the main looper; it does not wait for server replies,
     * which is why await is used for those.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The bytes written for every photo, both album files and camera output.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** A photo on the phone: a small PNG file. */
    private String photo() {
        // Each call writes a new file in the rule's folder, which is removed after the test.
        try {
            File f = temp.newFile();
            Files.write(f.toPath(), PNG);
            return f.getPath();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The certification record of a driver and car type on the server (empty before the first draft). */
    private static Map<String, Object> cert(int driverId, int carType) {
        // Server threads write the store, so it is read under its lock and a copy is returned for
        // reading after the lock is released.
        synchronized (server.store()) {
            for (Map<String, Object> c : server.store().certs) {
                if (((Number) c.get("driverId")).intValue() == driverId && ((Number) c.get("car_type")).intValue() == carType) {
                    return new HashMap<>(c);
                }
            }
            // No matching record gives an empty map, so get returns null and getOrDefault returns
            // its default.
            return new HashMap<>();
        }
    }

    /** The popup shown last: the top child of the screen's content. */
    private static View popup(Activity a) {
        // Relies on the popup being the child most recently added to the content view.
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Taps a photo tile and the popup's entry (album or camera). */
    private static Intent pick(Activity a, int tile, int entry, String action) {
        try { // a person's taps are seconds apart: PictureSelector's 0.8 s double-tap guard (on the real clock) starts open
            Field guard = DoubleUtils.class.getDeclaredField("lastClickTime");
            guard.setAccessible(true);
            guard.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The tile opens the photo popup, and the entry inside it starts the picker. idle after
        // each tap lets the posted work run.
        a.findViewById(tile).performClick();
        idle();
        popup(a).findViewById(entry).performClick();
        idle();
        ShadowActivity.IntentForResult request;
        // Every start-for-result is drained until one matches, either by action or by component
        // class name; starts that do not match are dropped.
        while ((request = shadowOf(a).getNextStartedActivityForResult()) != null) {
            if (action.equals(request.intent.getAction()) || request.intent.getComponent() != null
                    && request.intent.getComponent().getClassName().equals(action)) {
                return request.intent;
            }
        }
        throw new AssertionError("no " + action + " started");
    }

    /** The album: PictureSelector answers with the picked photo. */
    private void fromAlbum(Activity a, int tile) {
        // The album is answered as PictureSelector would answer it, with a result holding one
        // LocalMedia that points at a new photo file.
        Intent request = pick(a, tile, R.id.ll_xiangce, PictureSelectorActivity.class.getName());
        LocalMedia media = new LocalMedia();
        media.setPath(photo());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** The card camera: its screen has the device camera write the photo, then answers with IDCardCamera's result code and path. */
    private void fromCardCamera(Activity a, int tile) {
        Intent request = pick(a, tile, R.id.ll_paizhao, CameraActivity.class.getName());
        // The card camera is built from the screen's own request, so it receives whatever extras
        // the screen set.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo is written to the EXTRA_OUTPUT URI, as the device camera would do before
        // returning RESULT_OK.
        try (OutputStream out = camera.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(PNG);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        // The camera's own result code and intent are passed back to the screen, so the screen
        // parses IDCardCamera's real result.
        shadowOf(a).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** The vehicle licence: both pages photographed, and the fields that the OCR stand-in leaves empty typed in. */
    private void vehicleLicence(Activity a, int driverId, int carType) {
        // Each upload is awaited before the next tile is tapped. The fields are typed afterwards
        // because the recognition reply leaves them empty.
        fromAlbum(a, R.id.img_xingshizhengzhuye);
        await(() -> cert(driverId, carType).get("xingshizheng_1") != null);
        fromCardCamera(a, R.id.img_xingshizhengfuye);
        await(() -> cert(driverId, carType).get("xingshizheng_2") != null);
        type(a, R.id.text_chepaihao, "豫A12345");
        type(a, R.id.text_cheliangsuoyouren, "张三");
        type(a, R.id.text_xingshizhengzhuceriqi, "2015-03-02");
        type(a, R.id.text_fadongjihao, "E123456");
        type(a, R.id.text_chejiahao, "LVVDB11B0ED000001");
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Covers the home screen of a driver who is not yet certified: sure opens recruitment, and img
     * opens the face check, whose first content child reports that face recognition is
     * unavailable.
     */
    @Test
    public void notCertifiedHomeLeadsToRecruitmentAndFaceCheckShowsTheLicenceRefusal() {
        loggedIn("13700000201");
        HomeNotAutenticationActivity home = Robolectric.buildActivity(HomeNotAutenticationActivity.class).setup().get();
        home.findViewById(R.id.sure).performClick();
        idle();
        assertEquals(HomeSiJiRecruitActivity.class.getName(), nextStarted().getComponent().getClassName());

        home.findViewById(R.id.img).performClick();
        idle();
        Intent face = nextStarted();
        assertEquals(FaceLivenessExpActivity.class.getName(), face.getComponent().getClassName());
        FaceLivenessExpActivity screen = Robolectric.buildActivity(FaceLivenessExpActivity.class, face).setup().get();
        idle();
        TextView tip = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(tip.getText().toString(), tip.getText().toString().startsWith("人脸识别不可用"));
    }

    @Test
    public void recruitmentShowsEachTypesStateAndOpensItsCertification() {
        // Seeds states for this driver: 200 for type 1 and 4003 for type 2. Type 3 is left
        // unseeded.
        int id = loggedIn("13700000202");
        server.store().certify(id, 1, 200);  // taxi: certified
        server.store().certify(id, 2, 4003); // express car: in review
        HomeSiJiRecruitActivity recruit = Robolectric.buildActivity(HomeSiJiRecruitActivity.class).setup().get();
        TextView express = recruit.findViewById(R.id.tv_state0);
        // States arrive from the server. Type 2 at 4003 shows 认证中 in tv_state0, type 1 at 200
        // shows 认证成功, and the unseeded type shows 立即认证.
        await(() -> "认证中".equals(String.valueOf(express.getText())));
        assertEquals("认证成功", ((TextView) recruit.findViewById(R.id.tv_state1)).getText().toString());
        assertEquals("立即认证", ((TextView) recruit.findViewById(R.id.tv_state2)).getText().toString());

        // A certified type gives only a toast and opens no screen.
        recruit.findViewById(R.id.lin_chuzuche).performClick();
        idle();
        assertEquals("已认证", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // The freight row opens the shared express screen with type extra "3".
        recruit.findViewById(R.id.lin_huoyun).performClick();
        idle();
        Intent freight = nextStarted();
        assertEquals(AuthenticationShiNeiKuaiCheActivity.class.getName(), freight.getComponent().getClassName());
        assertEquals("3", freight.getStringExtra("type"));

        recruit.findViewById(R.id.lin_daijia).performClick();
        idle();
        assertEquals(AuthenticationDaiJia02Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void expressCarCertificationUploadsDocumentsAndGoesToReview() {
        int id = loggedIn("13700000203");
        AuthenticationShiNeiKuaiCheActivity first = Robolectric.buildActivity(AuthenticationShiNeiKuaiCheActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationShiNeiKuaiCheActivity.class).putExtra("type", "1")).setup().get();
        fromAlbum(first, R.id.img_shenfenzhengzhengmian);
        await(() -> cert(id, 2).get("shenfenzheng_1") != null);
        assertEquals("the OCR stand-in reads nothing", "", text(first, R.id.text_xingming));
        fromCardCamera(first, R.id.img_shenfenzhengfanmian);
        await(() -> cert(id, 2).get("shenfenzheng_2") != null);
        fromAlbum(first, R.id.img_jiashizhengzhuye);
        await(() -> cert(id, 2).get("jiashizheng_1") != null);
        fromCardCamera(first, R.id.img_jiashizhengfuye);
        await(() -> cert(id, 2).get("jiashizheng_2") != null);
        type(first, R.id.text_xingming, "张三");
        type(first, R.id.text_shenfenzhenghao, "410102199001011234");
        type(first, R.id.text_shenlingriqi, "2012-05-06");

        idle();
        // Clearing earlier starts means the nextStarted check below sees only what this tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        first.findViewById(R.id.next).performClick();
        // Without a city, next only toasts and starts nothing.
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        idle();

        // the city: the province wheel turns to the next province, whose cities and areas load from the server
        first.findViewById(R.id.lin_suozaichengshi).performClick();
        idle();
        View cities = popup(first);
        // The province wheel starts on 河南省. One tap turns it to the next province, and its cities
        // and areas load from the server until the area reads 蜀山区.
        assertEquals("河南省", ((TextView) cities.findViewById(R.id.wheel_province)).getText().toString());
        cities.findViewById(R.id.wheel_province).performClick();
        await(() -> "蜀山区".contentEquals(((TextView) cities.findViewById(R.id.wheel_area)).getText()));
        cities.findViewById(R.id.tv_confirm).performClick();
        assertEquals("安徽省合肥市蜀山区", text(first, R.id.text_chengshi));
        // Confirming saves the chosen province to the server draft as province_name2.
        await(() -> "安徽省".equals(cert(id, 2).get("province_name2")));

        idle();
        first.findViewById(R.id.next).performClick();
        Intent next = nextStarted();
        assertEquals(AuthenticationShiNeiKuaiChe02Activity.class.getName(), next.getComponent().getClassName());
        AuthenticationShiNeiKuaiChe02Activity second = Robolectric.buildActivity(AuthenticationShiNeiKuaiChe02Activity.class, next).setup().get();
        // The second screen shows the fee from the server, ￥99.00, before any documents are added.
        await(() -> "￥99.00".equals(text(second, R.id.text_wuliaojiage)));
        vehicleLicence(second, id, 2);
        fromAlbum(second, R.id.img_cheshenzhao);
        await(() -> cert(id, 2).get("car_img_45") != null);
        idle();
        second.findViewById(R.id.lin_cheliangyanse).performClick();
        idle();
        View colours = popup(second);
        // One tap moves the colour wheel from its first entry to the next, which confirm writes as
        // 白色.
        colours.findViewById(R.id.wheel_car_corlor).performClick();
        colours.findViewById(R.id.tv_confirm).performClick();
        assertEquals("白色", text(second, R.id.text_cheliangyanse));
        await(() -> "白色".equals(cert(id, 2).get("car_color")));

        idle();
        second.findViewById(R.id.tijiaoshenhe).performClick();
        // Submitting closes both screens. The record moves to 4003 with the typed identity, the
        // VIN, and the district from the city step.
        await(() -> second.isFinishing());
        assertEquals("提交审核成功，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        Map<String, Object> record = cert(id, 2);
        assertEquals(4003, ((Number) record.get("state")).intValue());
        assertEquals("张三", record.get("realname"));
        assertEquals("LVVDB11B0ED000001", record.get("VIN"));
        assertEquals("蜀山区", record.get("district_name2"));
    }

    @Test
    public void freightFeeByWeChatOrAlipayStaysUnpaidAndTheBalancePaysIt() {
        int id = loggedIn("13700000204");
        server.store().driver(id).put("money", 150.0);
        AuthenticationShiNeiKuaiCheActivity first = Robolectric.buildActivity(AuthenticationShiNeiKuaiCheActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationShiNeiKuaiCheActivity.class).putExtra("type", "3")).setup().get();
        // what the first screen hands on after its documents
        AuthenticationPage01Bean page1 = new AuthenticationPage01Bean();
        page1.car_type = "5";
        page1.strXingming = "李四";
        page1.strShenfenzhenghao = "410102198802023456";
        page1.strShenlingriqi = "2010-01-01";
        page1.shenfenzhengzhengmianPath = page1.shenfenzhengfanmianPath = page1.jiashizhengzhuyePath = page1.jiashizhengfuyePath = "/files/pic1.png";
        page1.province_district = "河南省";
        page1.province_district_id = 410000;
        page1.city_district = "郑州市";
        page1.city_district_id = 410100;
        page1.area_district = "中原区";
        page1.area_district_id = 410102;
        AuthenticationShiNeiKuaiChe02Activity.startAuthenticationShiNeiKuaiChe02Activity(first, "3", page1);
        AuthenticationShiNeiKuaiChe02Activity second = Robolectric.buildActivity(AuthenticationShiNeiKuaiChe02Activity.class, nextStarted()).setup().get();
        // Submitting depends on the freight type list, so the test also waits for carTypePopup.
        await(() -> "￥99.00".equals(text(second, R.id.text_wuliaojiage)) && second.carTypePopup != null);
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_wuliao_fee).getVisibility());

        payWith(second, R.id.ll_weixin, "150.00");
        assertEquals("微信支付", text(second, R.id.text_fukuanfangshi));
        second.findViewById(R.id.huoyun_tijiaoshenhe02).performClick();
        // The freight type is checked first, so submitting without one only toasts.
        assertEquals("选择货运车型", ShadowToast.getTextOfLatestToast());

        idle();
        second.findViewById(R.id.lin_huoyunchexing02).performClick();
        idle();
        View types = popup(second);
        // The type wheel starts on 小面包车; one tap moves it to 中型面包车.
        assertEquals("小面包车", text(second, R.id.wheel_car_corlor));
        types.findViewById(R.id.wheel_car_corlor).performClick();
        types.findViewById(R.id.tv_confirm).performClick();
        assertEquals("中型面包车", text(second, R.id.text_huoyunchexing02));
        idle();
        second.findViewById(R.id.huoyun_tijiaoshenhe02).performClick();
        // With a type but no vehicle licence, the submit stops at the licence check, and the
        // record stays at 4001, which getOrDefault returns when no record exists.
        assertEquals("without the vehicle licence nothing is submitted", "请上传行驶证主页", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(4001, ((Number) cert(id, 5).getOrDefault("state", 4001)).intValue());

        vehicleLicence(second, id, 5);
        idle();
        second.findViewById(R.id.huoyun_tijiaoshenhe02).performClick();
        // With the ll_weixin way, the submit reaches the server as 4002 and the screen stays open.
        await(() -> ((Number) cert(id, 5).getOrDefault("state", 0)).intValue() == 4002);
        idle();
        assertFalse("WeChat pay answers unpaid: the screen stays", second.isFinishing());

        payWith(second, R.id.ll_zhifubao, "150.00");
        second.findViewById(R.id.huoyun_tijiaoshenhe02).performClick();
        // The ll_zhifubao way toasts 支付失败; the balance stays at 150.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("Alipay answers unpaid: the screen stays", second.isFinishing());
        assertEquals(150.0, ((Number) server.store().driver(id).get("money")).doubleValue(), 0.001);

        payWith(second, R.id.ll_qianbao, "150.00");
        second.findViewById(R.id.huoyun_tijiaoshenhe02).performClick();
        // Paying from the balance finishes both screens and sets 4003. The balance falls by the
        // fee: 150 minus 99 leaves 51.
        await(second::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        Map<String, Object> record = cert(id, 5);
        assertEquals(4003, ((Number) record.get("state")).intValue());
        assertEquals("中型面包车", record.get("huo_belong_id"));
        // No colour was chosen on this path, so car_color stays null in the record.
        assertNull("no colour chosen, none sent", record.get("car_color"));
        assertEquals(51.0, ((Number) server.store().driver(id).get("money")).doubleValue(), 0.001);
    }

    /** The payment row: the popup shows the balance from the server, the driver taps a way to pay. */
    private static void payWith(Activity a, int way, String balance) {
        // Opens the payment popup, waits until tv_yue has loaded from the server, and checks the
        // balance with two decimals, for example 余额：150.00元.
        idle();
        a.findViewById(R.id.lin_fukuanfangshi).performClick();
        await(() -> popup(a).findViewById(R.id.tv_yue) != null);
        assertEquals("余额：" + balance + "元", ((TextView) popup(a).findViewById(R.id.tv_yue)).getText().toString());
        popup(a).findViewById(way).performClick();
        idle();
    }

    @Test
    public void designatedDriverCertificationPaysTheFeeFromTheBalance() {
        // Designated driving is stored as car type 6; the balance is set to 120 so the fee can be
        // taken from it.
        int id = loggedIn("13700000205");
        server.store().driver(id).put("money", 120.0);
        AuthenticationDaiJia02Activity screen = Robolectric.buildActivity(AuthenticationDaiJia02Activity.class).setup().get();
        fromAlbum(screen, R.id.img_shenfenzhengzhengmian);
        await(() -> cert(id, 6).get("shenfenzheng_1") != null);
        fromCardCamera(screen, R.id.img_shenfenzhengfanmian);
        await(() -> cert(id, 6).get("shenfenzheng_2") != null);
        fromAlbum(screen, R.id.img_jiashizhengzhuye);
        await(() -> cert(id, 6).get("jiashizheng_1") != null);
        fromCardCamera(screen, R.id.img_jiashizhengfuye);
        await(() -> cert(id, 6).get("jiashizheng_2") != null);
        assertEquals("the OCR stand-in reads nothing", "", text(screen, R.id.text_shenlingriqi));
        type(screen, R.id.text_xingming, "王五");
        type(screen, R.id.text_shenfenzhenghao, "410102198503033456");
        type(screen, R.id.text_shenlingriqi, "2008-08-08");
        idle();
        screen.findViewById(R.id.lin_suozaichengshi).performClick();
        idle();
        // Confirming without turning the wheels keeps their first entries, 河南省郑州市中原区.
        popup(screen).findViewById(R.id.tv_confirm).performClick();
        assertEquals("河南省郑州市中原区", text(screen, R.id.text_chengshi));

        payWith(screen, R.id.ll_qianbao, "120.00");
        assertEquals("余额支付", text(screen, R.id.text_fukuanfangshi));
        screen.findViewById(R.id.next).performClick();
        await(screen::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        Map<String, Object> record = cert(id, 6);
        assertEquals(4003, ((Number) record.get("state")).intValue());
        assertEquals("王五", record.get("realname"));
        assertEquals("中原区", record.get("district_name2"));
        // The fee is taken from the balance: 120 minus 99 leaves 21.
        assertEquals(21.0, ((Number) server.store().driver(id).get("money")).doubleValue(), 0.001);
    }
}
