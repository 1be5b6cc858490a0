// Stand-in for the Aliyun push SDK (needs Aliyun's cloud): base of the app's push receiver; it turns the broadcast
// sent by CloudPushService.deliver into onMessage(context, title, content).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (CloudPushService.ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent.getStringExtra(CloudPushService.EXTRA_TITLE), intent.getStringExtra(CloudPushService.EXTRA_CONTENT));
        }
    }

    protected abstract void onMessage(Context context, String title, String content);
}
