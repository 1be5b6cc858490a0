/*
 * Shares a web page link to WeChat through the Tencent open SDK. It creates an API handle for the
 * given app id, stops with a toast when WeChat is not installed, wraps the url, title, description
 * and thumbnail bitmap in a media message, and sends the request to the scene chosen by Flag.
 */
package com.jallalin.driver.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//微信分享
public class WxShareUtils {
    //分享网页
    public static void shareWeb(Context context, String WX_APP_ID, String url, String title, String describle, Bitmap bmp, Integer Flag) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToolsUtils.toast(context, "您还没有安装微信");
            return;
        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = describle;

        wxMediaMessage.setThumbImage(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        // 这两个常量分别表示发送给微信好友(session)和发送到微信朋友圈(timeLine)
        if (Flag == 1) {
            // Only a Flag of 1 sends to a chat session; any other value, such as 0 or 2, posts to
            // the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        req.transaction = "webpage";

        req.message = wxMediaMessage;

        api.sendReq(req);
    }
}
