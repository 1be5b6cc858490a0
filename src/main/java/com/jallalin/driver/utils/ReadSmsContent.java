package com.jallalin.driver.utils;

import android.app.Activity;
import android.os.Handler;

import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

/**
 * SMS code observer of the login and register screens: the same job as ReadSmsToCodeContent.
 */
public class ReadSmsContent extends ReadSmsToCodeContent {

    public ReadSmsContent(Handler handler, Activity activity, VerifyCodeEditText editText) {
        super(handler, activity, editText);
    }
}
