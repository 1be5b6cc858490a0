// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): an icon bitmap for markers.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
