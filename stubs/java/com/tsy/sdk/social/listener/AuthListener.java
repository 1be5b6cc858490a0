// Stand-in for com.tsy.sdk.social (not served): the answer to a sign-in.
package com.tsy.sdk.social.listener;

import com.tsy.sdk.social.PlatformType;

import java.util.Map;

public interface AuthListener {
    void onComplete(PlatformType platform_type, Map<String, String> map);

    void onError(PlatformType platform_type, String err_msg);

    void onCancel(PlatformType platform_type);
}
