// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): the map's markers, lines, heat layers, info window and camera, kept as state and drawn by the view.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final TextureMapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener cameraListener;
    final List<Marker> markers = new ArrayList<>();
    final List<PolylineOptions> polylines = new ArrayList<>();
    final List<TileOverlayOptions> tileOverlays = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    InfoWindowAdapter infoWindowAdapter;
    Marker infoWindowMarker;
    boolean myLocationEnabled;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        changed();
        return marker;
    }

    /**
     * addPolyline returns nothing in this stub, unlike AMap, which returns the added Polyline.
     */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        changed();
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        tileOverlays.add(options);
        changed();
        return new TileOverlay(this, tileOverlays, options);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        tileOverlays.clear();
        infoWindowMarker = null;
        changed();
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.position(view));
    }

    /**
     * In this stub animateCamera jumps straight to the new position like moveCamera, unlike AMap,
     * which animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        setCamera(update.position(view));
    }

    /** A real change is reported to the listener later, on the main looper, as the SDK does after a move. */
    private void setCamera(final CameraPosition p) {
        if (p.zoom == camera.zoom && p.target.latitude == camera.target.latitude && p.target.longitude == camera.target.longitude) {
            return;
        }
        camera = p;
        changed();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChange(p);
                    cameraListener.onCameraChangeFinish(p);
                }
            }
        });
    }

    public void showInfoWindow(Marker marker) {
        infoWindowMarker = marker;
        changed();
    }

    public void changed() {
        view.postInvalidate();
    }
}
