// Stand-in for com.tsy.sdk.social (not served): the answer to a share.
package com.tsy.sdk.social.listener;

import com.tsy.sdk.social.PlatformType;

public interface ShareListener {
    void onComplete(PlatformType platform_type);

    void onError(PlatformType platform_type, String err_msg);

    void onCancel(PlatformType platform_type);
}
