package com.jallalin.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** The driver centre (J23..J30): the drawer and the screens it opens, against the server stand-in. */
public class DriverCentreJobsTest extends AppTestBase {
    private static int seq;

    /** A driver signed in as the login screens leave it: the saved user and the app model. */
    private Map<String, Object> signIn() {
        Map<String, Object> driver = server.store().addDriver("1387600" + String.format("%04d", ++seq), "123456");
        UserBean user = new UserBean();
        user.driverId = String.valueOf(driver.get("driverId"));
        UserUtil.putUser(user);
        BaseApp.getModel().setDriverId(user.driverId);
        BaseApp.getModel().setNickName((String) driver.get("nickName"));
        BaseApp.getModel().setTel((String) driver.get("tel"));
        return driver;
    }

    private static int id(Map<String, Object> driver) {
        return ((Number) driver.get("driverId")).intValue();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A tap, then the frame after it: ButterKnife takes one click per frame. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerOpensEveryCentreScreen() {
        Map<String, Object> driver = signIn();
        HomeNotAutenticationActivity home = Robolectric.buildActivity(HomeNotAutenticationActivity.class).setup().get();
        next();
        click(home, R.id.touxiang);
        assertEquals(driver.get("nickName"), text(home, R.id.text_name));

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
        await(() -> driver.get("tel").equals(text(profile, R.id.tv_phone)));
        assertEquals(driver.get("nickName"), text(profile, R.id.tv_nicheng));

        // nickname: UpdateUserActivity answers request 101 with the new name
        click(profile, R.id.ll_nicheng);
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(101, asked.requestCode);
        UpdateUserActivity edit = Robolectric.buildActivity(UpdateUserActivity.class, asked.intent).setup().get();
        ((TextView) edit.findViewById(R.id.name)).setText("老王");
        click(edit, R.id.tv_edit);
        assertTrue(edit.isFinishing());
        shadowOf(profile).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        await(() -> "老王".equals(text(profile, R.id.tv_nicheng)));
        assertEquals("老王", driver.get("nickName"));

        // avatar: picked from the album, uploaded to uploads_file2, saved as the head image
        click(profile, R.id.ll_touxiang);
        click(profile, R.id.ll_xiangce);
        ShadowActivity.IntentForResult album = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, album.requestCode);
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        await(() -> String.valueOf(driver.get("image_head")).contains("/files/"));
        await(() -> String.valueOf(driver.get("image_head")).equals(BaseApp.getModel().getImage_head()));
    }

    @Test
    public void walletShowsBalanceAndWithdrawsToBankCard() {
        Map<String, Object> driver = signIn();
        driver.put("money", 300.0);
        MineMyWalletActivity wallet = Robolectric.buildActivity(MineMyWalletActivity.class).setup().get();
        await(() -> "300.00".equals(text(wallet, R.id.tv_money)));
        click(wallet, R.id.tixian);
        Intent apply = next();
        assertEquals(MineApplyWithdrawalActivity.class.getName(), apply.getComponent().getClassName());

        MineApplyWithdrawalActivity withdraw = Robolectric.buildActivity(MineApplyWithdrawalActivity.class, apply).setup().get();
        await(() -> text(withdraw, R.id.tv_yue_desc).contains("300.00"));
        ((TextView) withdraw.findViewById(R.id.et_tixian_money)).setText("250");
        click(withdraw, R.id.tv_tijiao);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("100的倍数"));
        click(withdraw, R.id.tv_all_tixian);
        assertEquals("300.00", text(withdraw, R.id.et_tixian_money));
        ((TextView) withdraw.findViewById(R.id.et_kahao)).setText("6222020000000000");
        ((TextView) withdraw.findViewById(R.id.et_kaihuhang)).setText("工商银行");
        ((TextView) withdraw.findViewById(R.id.et_huzhu_name)).setText("王五");
        click(withdraw, R.id.tv_tijiao);
        await(withdraw::isFinishing);
        assertEquals(0.0, ((Number) driver.get("money")).doubleValue(), 0.001);

        MineMyWalletActivity again = Robolectric.buildActivity(MineMyWalletActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recycle_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().withdrawals.stream().filter(w -> w.get("driverId").equals(id(driver))).count());
    }
}
