// Stand-in for com.tsy.sdk.social (not served): WeChat's OAuth endpoints as this process's WeChat answers them; an auth
// code from SocialApi buys an access token, the token buys the user's profile (from the wechat.* system properties).
package com.tsy.sdk.social.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WXApi {
    private static final Map<String, String> codes = new ConcurrentHashMap<>(), tokens = new ConcurrentHashMap<>();

    public interface Callback {
        void onComplete(Map<String, String> res);

        void onError(String err_msg);
    }

    /** Issues a one-time auth code for openid (what the WeChat app returns after the user agrees). */
    public static String issueCode(String openid) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, openid);
        return code;
    }

    public static void getAccessToken(String appId, String secret, String code, Callback callback) {
        String openid = code == null ? null : codes.remove(code);
        if (openid == null) {
            callback.onError("invalid code");
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, openid);
        Map<String, String> res = new HashMap<>();
        res.put("access_token", token);
        res.put("openid", openid);
        res.put("expires_in", "7200");
        callback.onComplete(res);
    }

    /** The profile of the token's user (the openid argument is not needed to find it). */
    public static void getUserInfo(String accessToken, String openid, Callback callback) {
        String user = accessToken == null ? null : tokens.get(accessToken);
        if (user == null) {
            callback.onError("invalid access_token");
            return;
        }
        Map<String, String> res = new HashMap<>();
        res.put("openid", user);
        res.put("nickname", System.getProperty("wechat.nickname", "微信用户"));
        res.put("headimgurl", System.getProperty("wechat.headimgurl", ""));
        res.put("sex", System.getProperty("wechat.sex", "0"));
        callback.onComplete(res);
    }
}
