// Stand-in for the Aliyun push SDK (needs Aliyun's cloud): keeps this device's aliases, and deliver() hands a message
// addressed to one of them to the app's MessageReceiver as a broadcast (action ACTION_MESSAGE, app's own package).
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CloudPushService {
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.MESSAGE";
    public static final String EXTRA_TITLE = "title", EXTRA_CONTENT = "content";
    private final Set<String> aliases = new CopyOnWriteArraySet<>();

    public void addAlias(String alias, CommonCallback callback) {
        if (TextUtils.isEmpty(alias)) {
            callback.onFailed("INVALID_ALIAS", "alias is empty");
            return;
        }
        aliases.add(alias);
        callback.onSuccess(alias);
    }

    /** An empty alias removes all of this device's aliases. */
    public void removeAlias(String alias, CommonCallback callback) {
        if (TextUtils.isEmpty(alias)) aliases.clear();
        else aliases.remove(alias);
        callback.onSuccess(alias);
    }

    /** Delivers a message sent to alias; false when this device does not hold that alias. */
    public boolean deliver(Context context, String alias, String title, String content) {
        if (!aliases.contains(alias)) return false;
        context.sendBroadcast(new Intent(ACTION_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content));
        return true;
    }
}
