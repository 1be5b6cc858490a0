// Stand-in for the Aliyun push SDK (needs Aliyun's cloud): keeps this device's aliases, fetches the messages the server
// stand-in sends to them (GET <setting push.url>?alias=..., polled once an alias is added), and deliver() hands a message
// addressed to one of them to the app's MessageReceiver as a broadcast (action ACTION_MESSAGE, app's own package).
package com.alibaba.sdk.android.push;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CloudPushService {
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.MESSAGE";
    public static final String EXTRA_TITLE = "title", EXTRA_CONTENT = "content";
    private final Set<String> aliases = new CopyOnWriteArraySet<>();
    private Thread channel;

    public void addAlias(String alias, CommonCallback callback) {
        if (TextUtils.isEmpty(alias)) {
            callback.onFailed("INVALID_ALIAS", "alias is empty");
            return;
        }
        aliases.add(alias);
        open();
        callback.onSuccess(alias);
    }

    /** An empty alias removes all of this device's aliases. */
    public void removeAlias(String alias, CommonCallback callback) {
        if (TextUtils.isEmpty(alias)) aliases.clear();
        else aliases.remove(alias);
        callback.onSuccess(alias);
    }

    /** The push channel: every half second, the messages sent to this device's aliases, delivered on the main thread. */
    private synchronized void open() {
        if (channel != null) return;
        channel = new Thread(() -> {
            while (true) {
                for (String alias : aliases) {
                    try (InputStream in = new URL(System.getProperty("push.url", "http://127.0.0.1:8360/push") + "?alias="
                            + URLEncoder.encode(alias, "UTF-8")).openStream()) {
                        JSONArray sent = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        for (int i = 0; i < sent.length(); i++) {
                            JSONObject m = sent.getJSONObject(i);
                            new Handler(Looper.getMainLooper()).post(() ->
                                    deliver(ActivityThread.currentApplication(), alias, m.optString("title"), m.optString("content")));
                        }
                    } catch (Exception e) {
                        // no server to reach: nothing fetched this round
                    }
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "push-channel");
        channel.setDaemon(true);
        channel.start();
    }

    /** Delivers a message sent to alias; false when this device does not hold that alias. */
    public boolean deliver(Context context, String alias, String title, String content) {
        if (!aliases.contains(alias)) return false;
        context.sendBroadcast(new Intent(ACTION_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content));
        return true;
    }
}
