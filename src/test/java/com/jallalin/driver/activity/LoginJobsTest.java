/*
 * Walks the login and account screens end to end against the fake server. The flows covered are
 * registration, password and SMS-code login, WeChat login with and without a bound phone, password
 * reset and change, and logout when the server's token no longer matches the phone's. Screens are
 * chained by waiting for the next launch intent with next(), checking its target class, and
 * building that activity from it with open(). Taps go through click(), which idles the main looper
 * after each one. SMS codes are always read back from the store through smsCode() or
 * enterSentCode(), never typed as constants.
 */
package com.jallalin.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.utils.UserUtil;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Register, password login, SMS-code login, WeChat login, reset/change password, one device at a time. */
public class LoginJobsTest extends AppTestBase {

    /**
     * Only peeks, leaving the queue unchanged. It gives null when nothing was launched, which the
     * tests use after settle() to show that no second screen opened.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits for the next screen the app starts, takes it off the queue and checks which one it is. */
    private static Intent next(Class<?> screen) {
        // Waits until a launch is queued, then removes it, so each next() call checks exactly one
        // screen in launch order.
        await(() -> started() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets the text directly. The view must be an EditText or this cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs so that ButterKnife's guard lets the next tap through. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks for a code on the screen and returns what the server "sent" by SMS. */
    private static String smsCode(Activity a, int telField, String tel) {
        // The number is typed before the tap, because the code is requested for the number in the
        // field.
        type(a, telField, tel);
        click(a, R.id.tv_get_code);
        // Waits until the store has recorded a code for this number, then reads it again to return
        // it.
        await(() -> server.store().smsCode(tel) != null);
        return server.store().smsCode(tel);
    }

    private static Map<String, Object> driverByTel(String tel) {
        // A linear scan that returns the first driver with this number, or null when there is
        // none.
        for (Map<String, Object> d : server.store().drivers) if (tel.equals(d.get("tel"))) return d;
        return null;
    }

    /** The code screen asks for a code as it opens: the driver types it in and confirms. */
    private static void enterSentCode(LoginForgetPasswordInputCodeActivity c, String tel) {
        // Only waits here, because the code screen requests the code itself when it opens.
        await(() -> server.store().smsCode(tel) != null);
        ((VerifyCodeEditText) c.findViewById(R.id.et_code)).getEditText().setText(server.store().smsCode(tel));
        click(c, R.id.queren);
    }

    /** A driver logged in on this phone, with the session token the server gave it. */
    private static void loggedIn(Map<String, Object> d) {
        // The server record and the local session get the same token. Other tests then change only
        // the server's copy to act as a login on another phone.
        d.put("token", "token-of-this-phone");
        UserBean user = new UserBean();
        user.driverId = String.valueOf(d.get("driverId"));
        user.tel = (String) d.get("tel");
        UserUtil.putUser(user);
        BaseApp.getModel().setDriverId(user.driverId);
        BaseApp.getModel().setToken("token-of-this-phone");
    }

    @Test
    public void registerWithSmsCodeOpensTheNotCertifiedHome() {
        String tel = "13800000201";
        LoginRegisterActivity a = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // Waits until the screen has set its lat field before anything is typed or tapped.
        await(() -> a.lat != 0);
        String code = smsCode(a, R.id.edit_phone, tel);
        type(a, R.id.edit_code, code);
        type(a, R.id.edit_password01, "pw2024");
        type(a, R.id.edit_password02, "pw2024");
        click(a, R.id.denglu);
        // A new registration is uncertified, so it lands on the not-certified home, and the
        // register screen finishes.
        next(HomeNotAutenticationActivity.class);
        assertTrue(a.isFinishing());
        Map<String, Object> d = driverByTel(tel);
        assertEquals("pw2024", d.get("password"));
        assertEquals(String.valueOf(d.get("driverId")), BaseApp.getModel().getDriverId());
        // The token saved locally must be the one the server now holds for this driver.
        assertEquals("the new session is this phone's", d.get("token"), BaseApp.getModel().getToken());
    }

    @Test
    public void passwordLoginOfCertifiedDriverOpensServiceChoice() {
        Map<String, Object> d = server.store().addDriver("13800000301", "secret1");
        // Certification is what routes this login to the service choice rather than the
        // not-certified home.
        server.store().certify(((Number) d.get("driverId")).intValue(), 2, 200);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edit_phone, "13800000301");
        type(a, R.id.edit_password, "secret1");
        click(a, R.id.denglu);
        next(LoginSelectIdentityActivity.class);
        assertEquals(d.get("token"), BaseApp.getModel().getToken());
        assertEquals("13800000301", UserUtil.getUser().tel);
    }

    @Test
    public void smsLoginOfNewNumberSetsPasswordThenOpensHome() {
        String tel = "13800000401";
        LoginCodeActivity a = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        await(() -> a.lat != 0);
        type(a, R.id.edit_code, smsCode(a, R.id.edit_phone, tel));
        click(a, R.id.denglu);
        // An unknown number logging in by SMS is sent to set a password, with the number and flag
        // "2" in the intent.
        Intent set = next(LoginSetPasswordActivity.class);
        assertEquals(tel, set.getStringExtra("tel"));
        assertEquals("2", set.getStringExtra("flag"));

        LoginSetPasswordActivity s = open(LoginSetPasswordActivity.class, set);
        type(s, R.id.edit_password01, "newpw1");
        type(s, R.id.edit_password02, "newpw1");
        click(s, R.id.chongzhimima);
        next(HomeNotAutenticationActivity.class);
        assertEquals("newpw1", driverByTel(tel).get("password"));
        assertEquals(String.valueOf(driverByTel(tel).get("driverId")), BaseApp.getModel().getDriverId());
    }

    @Test
    public void smsLoginOfKnownDriverLogsIn() {
        String tel = "13800000402";
        server.store().addDriver(tel, "pw");
        LoginCodeActivity a = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        await(() -> a.lat != 0);
        type(a, R.id.edit_code, smsCode(a, R.id.edit_phone, tel));
        click(a, R.id.denglu);
        next(HomeNotAutenticationActivity.class);
        // After everything pending has run, nothing else is queued, so the login launched the home
        // exactly once.
        settle();
        assertNull("the home opens once", started());
        assertEquals(driverByTel(tel).get("token"), BaseApp.getModel().getToken());
    }

    @Test
    public void weChatLoginOfNewUserBindsPhone() {
        String tel = "13800000501";
        // Sets the wechat.openid system property that the WeChat login should return in this test.
        // It is cleared in finally so later tests start without it.
        System.setProperty("wechat.openid", "wx-openid-501");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login, R.id.lin_weixin_login);
            // An openid with no bound driver leads to phone binding, and the openid travels in the
            // intent.
            Intent bind = next(BindPhoneActivity.class);
            assertEquals("wx-openid-501", bind.getStringExtra("openid"));
            assertTrue(login.isFinishing());

            BindPhoneActivity b = open(BindPhoneActivity.class, bind);
            type(b, R.id.et_mima, smsCode(b, R.id.et_tel, tel));
            click(b, R.id.tv_bind);
            next(HomeNotAutenticationActivity.class);
            // Binding stores the openid on the driver found by this number.
            assertEquals("wx-openid-501", driverByTel(tel).get("openid_wx"));
            assertTrue(BaseApp.getModel().isLogin());
            assertEquals("the new session is this phone's", driverByTel(tel).get("token"), BaseApp.getModel().getToken());
        } finally {
            System.clearProperty("wechat.openid");
        }
    }

    @Test
    public void weChatLoginOfBoundDriverLogsIn() {
        Map<String, Object> d = server.store().addDriver("13800000502", "pw");
        // The openid is already on a driver, so the WeChat login goes straight to that driver's
        // home.
        d.put("openid_wx", "wx-openid-502");
        System.setProperty("wechat.openid", "wx-openid-502");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login, R.id.lin_weixin_login);
            next(HomeNotAutenticationActivity.class);
            settle();
            assertNull("the home opens once", started());
            assertEquals(String.valueOf(d.get("driverId")), BaseApp.getModel().getDriverId());
            assertEquals(d.get("token"), BaseApp.getModel().getToken());
        } finally {
            System.clearProperty("wechat.openid");
        }
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        String tel = "13800000601";
        server.store().addDriver(tel, "old");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_password);
        // Each step takes its launch intent off the queue, and the reset flow ends back on the
        // login screen.
        LoginForgetPassword01Activity f = open(LoginForgetPassword01Activity.class, next(LoginForgetPassword01Activity.class));
        type(f, R.id.et_tel, tel);
        click(f, R.id.next);
        Intent input = next(LoginForgetPasswordInputCodeActivity.class);
        LoginForgetPasswordInputCodeActivity c = open(LoginForgetPasswordInputCodeActivity.class, input);
        enterSentCode(c, tel);
        LoginSetPasswordActivity s = open(LoginSetPasswordActivity.class, next(LoginSetPasswordActivity.class));
        type(s, R.id.edit_password01, "new1");
        type(s, R.id.edit_password02, "new1");
        click(s, R.id.chongzhimima);
        next(LoginActivity.class);
        assertEquals("new1", driverByTel(tel).get("password"));
    }

    @Test
    public void passwordIsChangedFromAccountSecurity() {
        String tel = "13800000602";
        loggedIn(server.store().addDriver(tel, "old"));
        AccountSecurityActivity a = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView shown = a.findViewById(R.id.tv_tel);
        // The screen shows the phone number only after its data has loaded, so the test waits
        // before tapping.
        await(() -> tel.equals(shown.getText().toString()));
        click(a, R.id.rl_update_password);
        LoginForgetPasswordInputCodeActivity c = open(LoginForgetPasswordInputCodeActivity.class, next(LoginForgetPasswordInputCodeActivity.class));
        enterSentCode(c, tel);
        LoginUpdatePasswordActivity u = open(LoginUpdatePasswordActivity.class, next(LoginUpdatePasswordActivity.class));
        // The code screen finishes once it hands over to the update screen.
        assertTrue(c.isFinishing());
        type(u, R.id.edit_password01, "new2");
        type(u, R.id.edit_password02, "new2");
        click(u, R.id.chongzhimima);
        await(u::isFinishing);
        assertEquals("new2", driverByTel(tel).get("password"));
    }

    @Test
    public void loginOnAnotherPhoneLogsThisOneOut() {
        Map<String, Object> d = server.store().addDriver("13800000801", "pw");
        server.store().certify(((Number) d.get("driverId")).intValue(), 2, 200);
        loggedIn(d);
        // Changed after the local login, so the server now holds another phone's token.
        d.put("token", "token-of-another-phone");
        LoginSelectIdentityActivity a = Robolectric.buildActivity(LoginSelectIdentityActivity.class).setup().get();
        // Clears earlier launches, so next() sees only the launch caused by the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(a, R.id.tv_enter_now);
        next(LoginActivity.class);
        // Logging out shows this toast, clears the saved user, and finishes the screen.
        assertEquals("该账号已经在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertNull(UserUtil.getUser());
        assertTrue(a.isFinishing());
    }

    @Test
    public void expressHomeLogsOutWhenTheAccountIsOnAnotherPhone() {
        Map<String, Object> d = server.store().addDriver("13800000802", "pw");
        server.store().certify(((Number) d.get("driverId")).intValue(), 2, 200);
        loggedIn(d);
        // Sets the same car-type values that choosing the express service leaves behind, before
        // the express home is built.
        Const.chexing = 1;
        BaseApp.getModel().setCar_type("2");
        HomeKuaiCheActivity home = Robolectric.buildActivity(HomeKuaiCheActivity.class).setup().get();
        // Changed only after the home is built, so its setup runs with a matching token and the
        // mismatch first shows on the tap below.
        d.put("token", "token-of-another-phone");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(home, R.id.ll_tingdan);
        next(LoginActivity.class);
        assertNull(UserUtil.getUser());
        assertTrue(home.isFinishing());
    }
}
