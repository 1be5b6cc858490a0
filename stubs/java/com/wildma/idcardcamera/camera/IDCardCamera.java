// Stand-in for wildma IDCardCamera (not served; the real one drives the device camera with a card frame): openCamera
// opens the stand-in's CameraActivity with the card type as request code; it answers with result code
// RESULT_CODE (17) and the photo's file path in the IMAGE_PATH extra.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

public class IDCardCamera {
    public static final int RESULT_CODE = 17;
    public static final String IMAGE_PATH = "image_path";
    private final Activity activity;

    private IDCardCamera(Activity activity) { this.activity = activity; }

    public static IDCardCamera create(Activity activity) { return new IDCardCamera(activity); }

    public void openCamera(int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), type);
    }

    public static String getImagePath(Intent data) { return data == null ? null : data.getStringExtra(IMAGE_PATH); }
}
