// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): a plain view that draws the AMap state (Web Mercator projection) on a blank background.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;

/**
 * Projects each point with Web Mercator from the camera and paints heat points, lines, markers and
 * the info window straight onto the canvas. Unlike the SDK view, it draws no tiles, gestures or
 * controls, and only the camera survives saved state.
 */
public class TextureMapView extends FrameLayout {
    private static final String KEY_CAMERA = "amap_camera";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap map;
    private double scale, left, top;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle state) {
        double[] c = state == null ? null : state.getDoubleArray(KEY_CAMERA);
        if (c != null) {
            getMap().camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2]);
        }
    }

    public void onSaveInstanceState(Bundle out) {
        if (map != null) {
            out.putDoubleArray(KEY_CAMERA, new double[]{map.camera.target.latitude, map.camera.target.longitude, map.camera.zoom});
        }
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (map != null) {
            map.clear();
        }
    }

    static double worldX(double lng) {
        return (lng + 180) / 360;
    }

    static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private float x(LatLng p) {
        return (float) (worldX(p.longitude) * scale - left);
    }

    private float y(LatLng p) {
        return (float) (worldY(p.latitude) * scale - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xfff2efe9);
        if (map == null) {
            return;
        }
        scale = 256 * Math.pow(2, map.camera.zoom);
        left = worldX(map.camera.target.longitude) * scale - getWidth() / 2.0;
        top = worldY(map.camera.target.latitude) * scale - getHeight() / 2.0;
        paint.setStyle(Paint.Style.FILL);
        for (TileOverlayOptions t : map.tileOverlays) {
            HeatmapTileProvider h = t.tileProvider;
            // Each heat point becomes one translucent circle in the gradient's last colour, with
            // none of the density blending of the SDK's heat map.
            paint.setColor(h.gradient[h.gradient.length - 1] & 0x00ffffff | 0x55000000);
            for (LatLng p : h.data) {
                canvas.drawCircle(x(p), y(p), h.radius, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (PolylineOptions line : map.polylines) {
            Path path = new Path();
            for (int i = 0; i < line.points.size(); i++) {
                LatLng p = line.points.get(i);
                if (i == 0) {
                    path.moveTo(x(p), y(p));
                } else {
                    path.lineTo(x(p), y(p));
                }
            }
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff3385ff);
        for (Marker m : map.markers) {
            float mx = x(m.options.position), my = y(m.options.position);
            Bitmap b = m.options.icon == null ? null : m.options.icon.bitmap;
            // A marker without an icon becomes a plain 10-pixel dot rather than the SDK's default
            // marker image.
            if (b == null) {
                canvas.drawCircle(mx, my, 10, paint);
                continue;
            }
            canvas.save();
            canvas.rotate(-m.options.rotateAngle, mx, my);
            canvas.drawBitmap(b, mx - b.getWidth() / 2f, my - b.getHeight(), null);
            canvas.restore();
        }
        Marker m = map.infoWindowMarker;
        if (m != null && map.infoWindowAdapter != null) {
            View v = map.infoWindowAdapter.getInfoWindow(m);
            if (v == null) {
                v = map.infoWindowAdapter.getInfoContents(m);
            }
            if (v != null) {
                int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                v.measure(spec, spec);
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                int iconHeight = m.options.icon == null ? 10 : m.options.icon.bitmap.getHeight();
                canvas.save();
                canvas.translate(x(m.options.position) - v.getMeasuredWidth() / 2f, y(m.options.position) - iconHeight - v.getMeasuredHeight());
                v.draw(canvas);
                canvas.restore();
            }
        }
    }
}
