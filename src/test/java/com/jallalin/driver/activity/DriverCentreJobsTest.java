/*
 * Drives the driver-centre screens under Robolectric against the store behind `server`, checking
 * what the screens show and what they write back. Each test first calls signIn, which adds a fresh
 * driver to the store and copies its id, nickname and phone into UserUtil and the BaseApp model,
 * the state the screens read. Screens are built with Robolectric.buildActivity and tapped through
 * click. The activities they start are read, one at a time, from the application's
 * started-activity queue by next. Loads that finish later are waited out with await, and then the
 * store's maps and lists are checked for the writes.
 */
package com.jallalin.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.fragment.MyNewTeamFragment;
import com.jallalin.driver.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The driver centre: the drawer and the screens it opens, against the server stand-in. */
public class DriverCentreJobsTest extends AppTestBase {
    /**
     * Bumped by each signIn so every driver gets a new phone number within the run; being static,
     * it is not reset between tests. The team test reads it without bumping it to reuse the
     * current suffix.
     */
    private static int seq;

    /** A driver signed in as the login screens leave it: the saved user and the app model. */
    private Map<String, Object> signIn() {
        // The number is the prefix plus seq padded to four digits, so seq 7 gives 13876000007;
        // past 9999 the suffix grows to five digits.
        Map<String, Object> driver = server.store().addDriver("1387600" + String.format("%04d", ++seq), "123456");
        // The saved user carries only the id, as a string, while the model also gets the nickname
        // and phone, which the drawer and profile screens display.
        UserBean user = new UserBean();
        user.driverId = String.valueOf(driver.get("driverId"));
        UserUtil.putUser(user);
        BaseApp.getModel().setDriverId(user.driverId);
        BaseApp.getModel().setNickName((String) driver.get("nickName"));
        BaseApp.getModel().setTel((String) driver.get("tel"));
        return driver;
    }

    private static int id(Map<String, Object> driver) {
        // The store keeps driverId as a Number; intValue gives the int form that the store's calls
        // and the inviter fields take in these tests.
        return ((Number) driver.get("driverId")).intValue();
    }

    private static Intent next() {
        // getNextStartedActivity removes and returns the oldest recorded start, or null when none
        // is left. Each call therefore consumes one intent, and a missing start fails as a
        // NullPointerException on getComponent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A tap, then the frame after it: ButterKnife takes one click per frame. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper also runs whatever the click posted, so a started activity or
        // toast is recorded before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a text view on the screen shows the text, after the next frame has laid out the lists. */
    private static boolean shows(Activity activity, String wanted) {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at a fixed 1080 by 1920 makes RecyclerViews
        // create and bind their rows, so their text can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return shows(root, wanted);
    }

    private static boolean shows(View view, String wanted) {
        // isShown is true only when the view and every ancestor are visible, so text in hidden
        // tabs or gone rows does not count; matching uses contains, not equality.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(wanted)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first search that stops at the first match.
                if (shows(((ViewGroup) view).getChildAt(i), wanted)) return true;
            }
        }
        return false;
    }

    @Test
    public void drawerOpensEveryCentreScreen() {
        Map<String, Object> driver = signIn();
        // setup takes the activity through create, start and resume before the taps.
        HomeNotAutenticationActivity home = Robolectric.buildActivity(HomeNotAutenticationActivity.class).setup().get();
        click(home, R.id.touxiang);
        assertEquals(driver.get("nickName"), text(home, R.id.text_name));

        // rows and screens are parallel arrays: tapping rows[i] must start screens[i]. Both
        // tuijianyoujiang and iv_tuijian lead to TuijianyoujiangActivity.
        int[] rows = {R.id.lin_gerenzhongxin, R.id.anquanzhongxin, R.id.shezhizhongxin, R.id.wodeqianbao, R.id.xiaoxizhongxin,
                R.id.lianxikefu, R.id.sijizhaomu, R.id.ll_my_car, R.id.tuijianyoujiang, R.id.iv_tuijian, R.id.ll_paihang};
        Class<?>[] screens = {MinePersonalCenterActivity.class, MineSafeCenterActivity.class, MineSetActivity.class,
                MineMyWalletActivity.class, TongzhiActivity.class, LianxikefuActivity.class, HomeSiJiRecruitActivity.class,
                MyCarActivity.class, TuijianyoujiangActivity.class, TuijianyoujiangActivity.class, BangdanActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        // orders and identity need a certified service type
        click(home, R.id.wodedingdan);
        // With no car type on the model, the orders row only shows a toast and starts nothing;
        // after car type 4 is set, it opens the order list.
        assertEquals("还没有认证司机", ShadowToast.getTextOfLatestToast());
        BaseApp.getModel().setCar_type("4");
        click(home, R.id.wodedingdan);
        assertEquals(ChengxiangOrderListActivity.class.getName(), next().getComponent().getClassName());
        click(home, R.id.qiehuanshenfen);
        assertEquals(LoginSelectIdentityActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void profileChangesNicknameAndAvatar() throws Exception {
        Map<String, Object> driver = signIn();
        MinePersonalCenterActivity profile = Robolectric.buildActivity(MinePersonalCenterActivity.class).setup().get();
        // The phone text arrives after the profile loads from the store, so the test waits for it
        // before checking the nickname.
        await(() -> driver.get("tel").equals(text(profile, R.id.tv_phone)));
        assertEquals(driver.get("nickName"), text(profile, R.id.tv_nicheng));

        // nickname: UpdateUserActivity answers request 101 with the new name
        click(profile, R.id.ll_nicheng);
        // The nickname row must start UpdateUserActivity for result with request code 101; the
        // same intent then builds the edit screen.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(101, asked.requestCode);
        UpdateUserActivity edit = Robolectric.buildActivity(UpdateUserActivity.class, asked.intent).setup().get();
        ((TextView) edit.findViewById(R.id.name)).setText("老王");
        click(edit, R.id.tv_edit);
        assertTrue(edit.isFinishing());
        // The edit screen's result code and intent are handed back to the profile by hand, because
        // the two activities are built separately.
        shadowOf(profile).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        await(() -> "老王".equals(text(profile, R.id.tv_nicheng)));
        // The store's own map for the driver must hold the new name, showing that the edit reached
        // the server and not only the screen.
        assertEquals("老王", driver.get("nickName"));

        // avatar: picked from the album, uploaded to uploads_file2, saved as the head image
        click(profile, R.id.ll_touxiang);
        // ll_touxiang opens the choice and ll_xiangce picks the album, which must be started with
        // PictureConfig.CHOOSE_REQUEST.
        click(profile, R.id.ll_xiangce);
        ShadowActivity.IntentForResult album = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, album.requestCode);
        File photo = File.createTempFile("head", ".png");
        // A few bytes make the temp file non-empty, so the upload has content.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The first wait sees the uploaded file's path saved in the store; the second sees the
        // model take the same path.
        await(() -> String.valueOf(driver.get("image_head")).contains("/files/"));
        await(() -> String.valueOf(driver.get("image_head")).equals(BaseApp.getModel().getImage_head()));
    }

    @Test
    public void walletShowsBalanceAndWithdrawsToBankCard() {
        Map<String, Object> driver = signIn();
        // Putting money straight into the store's map sets the balance the wallet reads; 300.0 is
        // shown with two decimals as 300.00.
        driver.put("money", 300.0);
        MineMyWalletActivity wallet = Robolectric.buildActivity(MineMyWalletActivity.class).setup().get();
        await(() -> "300.00".equals(text(wallet, R.id.tv_money)));
        click(wallet, R.id.tixian);
        Intent apply = next();
        assertEquals(MineApplyWithdrawalActivity.class.getName(), apply.getComponent().getClassName());

        MineApplyWithdrawalActivity withdraw = Robolectric.buildActivity(MineApplyWithdrawalActivity.class, apply).setup().get();
        await(() -> text(withdraw, R.id.tv_yue_desc).contains("300.00"));
        ((TextView) withdraw.findViewById(R.id.et_tixian_money)).setText("250");
        // An amount of 250 is refused with a toast about multiples of 100, and the form stays
        // open.
        click(withdraw, R.id.tv_tijiao);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("100的倍数"));
        // The all-balance button copies the full 300.00 into the amount field.
        click(withdraw, R.id.tv_all_tixian);
        assertEquals("300.00", text(withdraw, R.id.et_tixian_money));
        ((TextView) withdraw.findViewById(R.id.et_kahao)).setText("6222020000000000");
        ((TextView) withdraw.findViewById(R.id.et_kaihuhang)).setText("工商银行");
        ((TextView) withdraw.findViewById(R.id.et_huzhu_name)).setText("王五");
        click(withdraw, R.id.tv_tijiao);
        await(withdraw::isFinishing);
        // After withdrawing all 300, the store balance is 0.
        assertEquals(0.0, ((Number) driver.get("money")).doubleValue(), 0.001);

        // A fresh wallet reloads the record list, which now holds one entry, matching the one
        // withdrawal stored for this driver.
        MineMyWalletActivity again = Robolectric.buildActivity(MineMyWalletActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recycle_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().withdrawals.stream().filter(w -> w.get("driverId").equals(id(driver))).count());
    }

    @Test
    public void settingsOpenPagesCheckVersionLogOutAndDialHelp() throws Exception {
        Map<String, Object> driver = signIn();
        // Registering the alias here lets the end of the test check that, after logout, a push to
        // that alias is not delivered.
        PushServiceFactory.getCloudPushService().addAlias("driver_" + id(driver), new CommonCallback() {
            public void onSuccess(String s) { }
            public void onFailed(String s, String s1) { }
        });
        MineSetActivity settings = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        click(settings, R.id.ll_anquan);
        Intent security = next();
        assertEquals(AccountSecurityActivity.class.getName(), security.getComponent().getClassName());
        int[] rows = {R.id.ll_zhinan, R.id.ll_falv, R.id.about_us};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            // The guide, legal and about rows start pages with flag 1, 2 and 3 in turn.
            assertEquals(i + 1, next().getIntExtra("flag", 0));
        }
        WebViewActivity guide = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(settings, WebViewActivity.class).putExtra("flag", 1)).setup().get();
        assertEquals("用户指南", text(guide, R.id.tv_head));
        // The URL the web view loaded is fetched directly, and the page must carry the guide
        // heading.
        String url = shadowOf((WebView) guide.findViewById(R.id.webview)).getLastLoadedUrl();
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>用户指南</h3>"));
        }

        click(settings, R.id.ll_banben);
        // The version check ends in a toast once the reply arrives, so the test waits for it.
        await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // the password is changed by SMS code to the number the server knows
        AccountSecurityActivity account = Robolectric.buildActivity(AccountSecurityActivity.class, security).setup().get();
        await(() -> driver.get("tel").equals(text(account, R.id.tv_tel)));
        click(account, R.id.rl_update_password);
        Intent code = next();
        assertEquals(LoginForgetPasswordInputCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(driver.get("tel"), code.getStringExtra("tel"));
        // The password row passes the phone number the server holds, and type "2", to the code
        // screen.
        assertEquals("2", code.getStringExtra("type"));

        click(settings, R.id.tuichudenglu);
        // Logout needs the dialog's confirm button; it then starts LoginActivity, finishes
        // settings and clears the saved user.
        click(settings, R.id.tv_confirm);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertNull(UserUtil.getUser());
        assertFalse(PushServiceFactory.getCloudPushService().deliver(settings, "driver_" + id(driver), "t", "c"));

        MineSafeCenterActivity safety = Robolectric.buildActivity(MineSafeCenterActivity.class).setup().get();
        click(safety, R.id.ll_jijiu);
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The emergency row opens the dialer with 120 filled in rather than placing a call.
        assertEquals("tel:120", dial.getData().toString());
        MineAboutUsActivity about = Robolectric.buildActivity(MineAboutUsActivity.class).setup().get();
        assertEquals("版本:v1.0", text(about, R.id.tv_version));
    }

    @Test
    public void myCarsListsTheCertifiedServiceTypes() {
        Map<String, Object> driver = signIn();
        // There are three certifications: types 2 and 5 with 200, and type 3 with 4003. Only two
        // rows are expected, so the type 3 entry is left out. The rows must show both type labels
        // and the plate of the express car.
        Map<String, Object> express = server.store().certify(id(driver), 2, 200);
        server.store().certify(id(driver), 5, 200);
        server.store().certify(id(driver), 3, 4003);
        MyCarActivity cars = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.recycle_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shows(cars, "快车司机"));
        assertTrue(shows(cars, "货运司机"));
        assertTrue(shows(cars, (String) express.get("carnumber")));
    }

    @Test
    public void teamCountsAndRankingFollowTheTeamsOrders() {
        Map<String, Object> me = signIn();
        // These three reuse the current seq without bumping it, so they share the signed-in
        // driver's suffix but differ by prefix; for example, seq 3 gives 13876010003.
        Map<String, Object> first = server.store().addDriver("1387601" + String.format("%04d", seq), "123456");
        Map<String, Object> second = server.store().addDriver("1387602" + String.format("%04d", seq), "123456");
        Map<String, Object> other = server.store().addDriver("1387603" + String.format("%04d", seq), "123456");
        first.put("inviter", id(me));
        other.put("inviter", id(me));
        // first and other are direct invitees of me, and second is invited by first. So me has two
        // drivers at level one and one at level two.
        second.put("inviter", id(first));
        Map<String, Object> order = new HashMap<>();
        order.put("type", 2);
        order.put("state", 5);
        order.put("driver_user_id", id(first));
        order.put("orders_total", "99999.00");
        // One paid type 2 order by first gives the team turnover that makes tv_money positive and
        // puts first at the top of the ranking.
        server.store().pay(((Number) server.store().addOrder(order).get("orderId")).intValue());

        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        await(() -> "2".equals(text(team, R.id.tv_num)));
        assertTrue(Double.parseDouble(text(team, R.id.tv_money)) > 0);
        // The tab layout's first child holds the tab views; clicking the second of them shows the
        // level-two page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) team.findViewById(R.id.tablayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        View level2 = team.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyNewTeamFragment).skip(1).findFirst().get().getView();
        await(() -> level2.isShown() && "1".equals(((TextView) level2.findViewById(R.id.tv_num)).getText().toString()));
        assertEquals("二级分销累计人数：", ((TextView) level2.findViewById(R.id.tv_ren)).getText().toString());

        BangdanActivity ranking = Robolectric.buildActivity(BangdanActivity.class).setup().get();
        await(() -> first.get("nickName").equals(text(ranking, R.id.tv_one_name)));
        // The order total stored as 99999.00 must appear as 流水：99999.0.
        assertEquals("流水：99999.0", text(ranking, R.id.tv_one_money));
    }

    @Test
    public void messagesShowTheNoticesAndTheDriversOwn() {
        signIn();
        TongzhiActivity messages = Robolectric.buildActivity(TongzhiActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recycle_view);
        // Waits for the notice list to load before looking for the notice label.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(shows(messages, "平台公告"));
    }

    @Test
    public void referralSharesThePageAndFeedbackReachesTheServer() throws Exception {
        Map<String, Object> driver = signIn();
        // Set before the referral screen is built, and cleared in finally so that no later test
        // sees it.
        System.setProperty("wechat.openid", "wx-referrer");
        try {
            TuijianyoujiangActivity referral = Robolectric.buildActivity(TuijianyoujiangActivity.class).setup().get();
            WebView web = referral.findViewById(R.id.webview);
            String page;
            try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // The loaded page must contain the driver's code.
            assertTrue(page.contains((String) driver.get("code")));
            // Captures the object literal the page passes to
            // WebViewJavascriptBridge.send(JSON.stringify(...)); [^}]* allows no nested braces.
            Matcher share = Pattern.compile("WebViewJavascriptBridge\\.send\\(JSON\\.stringify\\((\\{[^}]*\\})\\)\\)").matcher(page);
            assertTrue(share.find());
            BridgeWebView.Bridge bridge = (BridgeWebView.Bridge) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
            // Sending that JSON through the bridge the web view registered replays the page's
            // share call, which should end in a success toast.
            bridge.send(share.group(1));
            await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
            click(referral, R.id.tv_edit);
            assertEquals(MyTeamActivity.class.getName(), next().getComponent().getClassName());

            TuijianActivity friends = Robolectric.buildActivity(TuijianActivity.class).setup().get();
            click(friends, R.id.ll_share_now);
            click(friends, R.id.fx_penyouquan);
            // The referral share already showed one success toast, so this second share brings the
            // count to two.
            await(() -> ShadowToast.shownToastCount() == 2);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            click(friends, R.id.tv_edit);
            assertEquals(MyTeamActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            System.clearProperty("wechat.openid");
        }

        LianxikefuActivity feedback = Robolectric.buildActivity(LianxikefuActivity.class).setup().get();
        // An empty message is refused with a toast, and the screen stays open.
        click(feedback, R.id.tv_send);
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_content)).setText("订单结算有误");
        click(feedback, R.id.tv_send);
        await(feedback::isFinishing);
        // The last feedback entry in the store must belong to this driver and carry the typed
        // text.
        Map<String, Object> sent = server.store().feedback.get(server.store().feedback.size() - 1);
        assertEquals(id(driver), sent.get("memberId"));
        assertEquals("订单结算有误", sent.get("content"));
    }
}
