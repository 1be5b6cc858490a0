// Stand-in for com.tsy.sdk.social (not served; WeChat's app and cloud can't run here): answers as the WeChat app would
// for the identity in system property wechat.openid; unset means no WeChat user, so sign-in and share are cancelled.
// QQ is not installed here.
package com.tsy.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tsy.sdk.social.api.WXApi;
import com.tsy.sdk.social.listener.AuthListener;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.util.Collections;

public class SocialApi {
    private static SocialApi instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized SocialApi get(Context context) {
        if (instance == null) instance = new SocialApi();
        return instance;
    }

    private static boolean isWeixin(PlatformType t) { return t == PlatformType.WEIXIN || t == PlatformType.WEIXIN_CIRCLE; }

    public void doOauthVerify(Activity activity, final PlatformType type, final AuthListener listener) {
        final String openid = System.getProperty("wechat.openid");
        handler.post(() -> {
            if (!isWeixin(type)) listener.onError(type, "未安装该应用");
            else if (TextUtils.isEmpty(openid)) listener.onCancel(type);
            else listener.onComplete(type, Collections.singletonMap("code", WXApi.issueCode(openid)));
        });
    }

    public void doShare(Activity activity, final PlatformType type, final ShareWebMedia media, final ShareListener listener) {
        final String openid = System.getProperty("wechat.openid");
        handler.post(() -> {
            if (!isWeixin(type)) listener.onError(type, "未安装该应用");
            else if (TextUtils.isEmpty(media.getWebPageUrl())) listener.onError(type, "分享链接为空");
            else if (TextUtils.isEmpty(openid)) listener.onCancel(type);
            else listener.onComplete(type);
        });
    }

    /** Answers come back without a result screen here, so there is nothing to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
}
