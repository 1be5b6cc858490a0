package com.jallalin.driver.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /** The bitmap scaled to width x height pixels (map marker icons). */
    public static Bitmap changeBitmapSize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
