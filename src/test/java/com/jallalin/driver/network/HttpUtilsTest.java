/*
 * Sends two HttpUtils requests to the test server through SubscriberRes callbacks and waits for
 * their results. One request gets its bean back and is dropped from the pending subscriptions. The
 * other gets a failure code, which shows the server's message as a toast and does not call
 * onSuccess.
 */
package com.jallalin.driver.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.jallalin.driver.AppTestBase;
import com.jallalin.driver.beans.BanbenBean;
import com.jallalin.driver.beans.UserBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class HttpUtilsTest extends AppTestBase {

    @Test
    public void encryptedRequestReachesTheServerAndTheBeanComesBack() throws Exception {
        // Kept to check, after the answer, that the finished request has left the pending
        // subscriptions.
        CompositeSubscription pending = requests();
        AtomicReference<BanbenBean> got = new AtomicReference<>();
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        HttpUtils.app_update(new SubscriberRes<BanbenBean>(null) {
            @Override
            public void onSuccess(BanbenBean banbenBean) {
                got.set(banbenBean);
            }
        }, HttpUtils.getMap(map));
        // The bean arrives asynchronously, so the test waits until onSuccess has stored it.
        await(() -> got.get() != null);
        assertNotNull(got.get().oldversion);
        assertNotNull(got.get().url);
        await(() -> !pending.hasSubscriptions()); // the finished request, and its callback, are let go
    }

    @Test
    public void failureCodeShowsTheMessageAndSkipsOnSuccess() {
        AtomicReference<UserBean> got = new AtomicReference<>();
        // A one-element array lets the anonymous subscriber set the flag, as a local boolean
        // captured by it could not change.
        boolean[] completed = {false};
        Map<String, Object> map = new HashMap<>();
        map.put("tel", "13900000000");
        map.put("password", "123456");
        HttpUtils.pwdLogin(new SubscriberRes<UserBean>(null) {
            @Override
            public void onSuccess(UserBean userBean) {
                got.set(userBean);
            }

            @Override
            public void onCompleted() {
                completed[0] = true;
            }
        }, HttpUtils.getMap(map));
        // Waiting for onCompleted, rather than for a bean, shows the call ended without onSuccess.
        await(() -> completed[0]);
        assertNull(got.get());
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }
}
