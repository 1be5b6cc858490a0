// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): records the user's privacy consent.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    static boolean privacyContained, privacyShown, privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
