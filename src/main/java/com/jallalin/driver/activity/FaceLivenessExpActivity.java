/*
 * Shows a single centred text view whose message follows the face SDK's initialization: pending,
 * authorized, or failed with the SDK's code and message.
 */
package com.jallalin.driver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;

/**
 * Face liveness screen. It needs the face SDK's licence: until initialize() succeeds it only shows
 * the SDK's answer.
 */
public class FaceLivenessExpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setText("人脸识别初始化中…");
        setContentView(tip);
        // Initializes with a licence id and a licence file name; the outcome arrives only through
        // the callback.
        FaceSDKManager.getInstance().initialize(this, "kdsj-face-android", "idl-license.face-android", new IInitCallback() {
            @Override
            public void initSuccess() {
                // The text is set through runOnUiThread, since the callback is not assumed to run
                // on the main thread.
                runOnUiThread(() -> tip.setText("人脸识别授权成功"));
            }

            @Override
            public void initFailure(int errCode, String errMsg) {
                runOnUiThread(() -> tip.setText("人脸识别不可用（" + errCode + "）\n" + errMsg));
            }
        });
    }
}
