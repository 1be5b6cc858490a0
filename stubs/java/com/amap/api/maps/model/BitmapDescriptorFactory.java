// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): wraps bitmaps as marker icons.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
