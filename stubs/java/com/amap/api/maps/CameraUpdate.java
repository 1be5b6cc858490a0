// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): a camera move, to a point and zoom or to fit a box.
package com.amap.api.maps;

import android.util.DisplayMetrics;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The largest zoom at which the box fits the view inside the padding, centred on the box. */
    CameraPosition position(TextureMapView view) {
        if (bounds == null) {
            return new CameraPosition(target, zoom);
        }
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int w = view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
        int h = view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        double dx = (TextureMapView.worldX(ne.longitude) - TextureMapView.worldX(sw.longitude)) * 256;
        double dy = (TextureMapView.worldY(sw.latitude) - TextureMapView.worldY(ne.latitude)) * 256;
        double z = Math.min(Math.log(Math.max(1, w - 2 * padding) / dx), Math.log(Math.max(1, h - 2 * padding) / dy)) / Math.log(2);
        return new CameraPosition(new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2), (float) z);
    }
}
