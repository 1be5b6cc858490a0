package com.jallalin.driver.activity;

import static com.jallalin.driver.activity.IdentityJobsTest.loggedIn;
import static com.jallalin.driver.activity.IdentityJobsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J9–J11: recruitment, certification for a service type, designated-driver certification. */
public class CertificationJobsTest extends AppTestBase {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        int id = loggedIn("13700000202");
        server.store().certify(id, 1, 200);  // taxi: certified
        server.store().certify(id, 2, 4003); // express car: in review
        HomeSiJiRecruitActivity recruit = Robolectric.buildActivity(HomeSiJiRecruitActivity.class).setup().get();
        TextView express = recruit.findViewById(R.id.tv_state0);
        await(() -> "认证中".equals(String.valueOf(express.getText())));
        assertEquals("认证成功", ((TextView) recruit.findViewById(R.id.tv_state1)).getText().toString());
        assertEquals("立即认证", ((TextView) recruit.findViewById(R.id.tv_state2)).getText().toString());

        recruit.findViewById(R.id.lin_chuzuche).performClick();
        idle();
        assertEquals("已认证", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        recruit.findViewById(R.id.lin_huoyun).performClick();
        idle();
        Intent freight = nextStarted();
        assertEquals(AuthenticationShiNeiKuaiCheActivity.class.getName(), freight.getComponent().getClassName());
        assertEquals("3", freight.getStringExtra("type"));

        recruit.findViewById(R.id.lin_daijia).performClick();
        idle();
        assertEquals(AuthenticationDaiJia02Activity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
