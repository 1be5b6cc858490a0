/*
 * Turns each push message's JSON content into one EventBus event chosen by its event field.
 * Screens then react to new orders, changed destinations and duty notices by subscribing to the
 * event class instead of to the push SDK.
 */
package com.jallalin.driver.service;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.google.gson.Gson;
import com.jallalin.driver.beans.BiangengEvent;
import com.jallalin.driver.beans.EventBean;
import com.jallalin.driver.beans.OrderEvent;
import com.jallalin.driver.beans.OrderdetailBean;
import com.jallalin.driver.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's push receiver. Content is JSON {"event":"order"|"biangeng"|"duty","type":n,"data":{order}}:
 * "order" posts OrderEvent, "biangeng" (destination changed) posts BiangengEvent, "duty" posts EventBean.
 */
public class MyMessageReceiver extends MessageReceiver {
    /**
     * Gson fills these fields by name; a missing type stays 0 and a missing data stays null.
     */
    private static class Message {
        String event;
        int type;
        OrderdetailBean data;
    }

    @Override
    protected void onMessage(Context context, String title, String content) {
        ToolsUtils.print("MyMessageReceiver", title + " " + content);
        Message m = new Gson().fromJson(content, Message.class);
        // Null or empty content parses to null, and a message without an event stops here; an
        // unknown event falls through the switch, so nothing is posted.
        if (m == null || m.event == null) return;
        switch (m.event) {
            case "order":
                OrderEvent order = new OrderEvent();
                order.type = m.type;
                order.orderData = m.data;
                EventBus.getDefault().post(order);
                break;
            case "biangeng":
                BiangengEvent biangeng = new BiangengEvent();
                biangeng.type = m.type;
                biangeng.orderData = m.data;
                EventBus.getDefault().post(biangeng);
                break;
            case "duty":
                // Duty notices carry only the type, and any data in the message is dropped.
                EventBean duty = new EventBean();
                duty.type = m.type;
                EventBus.getDefault().post(duty);
                break;
        }
    }
}
