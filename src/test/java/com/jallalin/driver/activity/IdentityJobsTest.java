/*
 * Drives the service-choice screen for a driver certified for two service types, end to end
 * against the fake server. loggedIn creates the server record and writes the same driver id and
 * token into both UserUtil and BaseApp's model. It must run before the activity is built so the
 * screen starts with a logged-in session. The test waits for both rows, opens and closes the
 * registration red packet, checks the push alias, and enters the second type.
 */
package com.jallalin.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/** Choosing the service type after login. */
public class IdentityJobsTest extends AppTestBase {

    /** A driver logged in on this phone, as the login screens leave it. */
    static int loggedIn(String tel) {
        // The returned map is the store's own record. Putting the token into it makes the server
        // expect the same token that is saved locally below, for example "token13700000101".
        Map<String, Object> driver = server.store().addDriver(tel, "123456");
        driver.put("token", "token" + tel);
        UserBean user = new UserBean();
        user.driverId = String.valueOf(driver.get("driverId"));
        user.token = "token" + tel;
        UserUtil.putUser(user);
        BaseApp.getModel().setDriverId(user.driverId);
        BaseApp.getModel().setToken(user.token);
        // The store keeps driverId as an Integer, and this cast requires that.
        return (Integer) driver.get("driverId");
    }

    /**
     * Takes the next recorded launch intent off Robolectric's queue, or returns null when none is
     * left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void certifiedTypesAreListedRedPacketOpensAndTheChosenHomeOpens() {
        int id = loggedIn("13700000101");
        server.store().certify(id, 2, 200); // express car
        server.store().certify(id, 6, 200); // designated driver
        LoginSelectIdentityActivity activity = Robolectric.buildActivity(LoginSelectIdentityActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        await(() -> list.getAdapter().getItemCount() == 2 && activity.findViewById(R.id.tv_hongbao_money) != null);

        // the registration red packet: the server credits it, the envelope opens to the amount
        assertEquals(5.0, ((Number) server.store().driver(id).get("money")).doubleValue(), 0.001);
        TextView amount = activity.findViewById(R.id.tv_hongbao_money);
        activity.findViewById(R.id.iv_hongbao).performClick();
        // Advances the main looper's clock by 300 ms, so delayed work posted by the tap runs
        // before the amount's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, amount.getVisibility());
        assertEquals("5.00元", amount.getText().toString());
        activity.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("push alias of this driver", PushServiceFactory.getCloudPushService()
                .deliver(activity, "driver_" + id, "", ""));

        // RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.tv_enter_now).performClick();
        // Entering the chosen type fills the voice list before the home screen starts. The asserts
        // then tie list row 1 to Const.chexing 5 and car type "6".
        await(() -> BaseApp.getModel().getVoiceList() != null && !BaseApp.getModel().getVoiceList().isEmpty());
        assertEquals(HomeDaijiaCheActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(5, (int) Const.chexing);
        assertEquals("6", BaseApp.getModel().getCar_type());
    }
}
