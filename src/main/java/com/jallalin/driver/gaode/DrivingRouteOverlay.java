/*
 * The constructor flattens a DrivePath into coordinates: points holds the start, every polyline
 * point of every step in order, then the end. nodes holds the first point of each non-empty step.
 * addToMap draws from these lists and zoomToSpan frames all points. Neither keeps references to
 * what it adds, so nothing drawn can be removed through this class, and a second addToMap draws
 * everything again.
 */
package com.jallalin.driver.gaode;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.jallalin.driver.R;
import com.jallalin.driver.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、终点 marker，每一步起点的节点 marker（可隐藏）和整条路线的折线。
 */
public class DrivingRouteOverlay {
    private final Context context;
    private final AMap aMap;
    private final List<LatLng> points = new ArrayList<>();
    private final List<LatLng> nodes = new ArrayList<>();
    private boolean nodeIconVisible = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        points.add(latLng(start));
        for (DriveStep step : path.getSteps()) {
            List<LatLonPoint> line = step.getPolyline();
            // A step with an empty polyline adds no node and no points.
            if (!line.isEmpty()) {
                nodes.add(latLng(line.get(0)));
            }
            for (LatLonPoint p : line) {
                points.add(latLng(p));
            }
        }
        // With start and end always present, points has at least two entries, so index 0 and the
        // last index in addToMap are start and end.
        points.add(latLng(end));
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /**
     * Read only by addToMap, so it must be set before that call.
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void addToMap() {
        // Line width 30 pixels, colour from R.color.guihua_line, drawn before the markers.
        aMap.addPolyline(new PolylineOptions().addAll(points).width(30).color(context.getResources().getColor(R.color.guihua_line)));
        if (nodeIconVisible) {
            for (LatLng node : nodes) {
                aMap.addMarker(new MarkerOptions().position(node).infoWindowEnable(false));
            }
        }
        aMap.addMarker(new MarkerOptions().position(points.get(0)).icon(icon(R.mipmap.chengji_qi)));
        aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon(icon(R.mipmap.chengji_zhong)));
    }

    private BitmapDescriptor icon(int res) {
        // Decodes the resource anew on each call.
        return BitmapDescriptorFactory.fromBitmap(BitmapUtils.changeBitmapSize(BitmapFactory.decodeResource(context.getResources(), res), 50, 78));
    }

    /** 移动镜头，让整条路线留 100 像素边距显示在地图里。 */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : points) {
            builder.include(p);
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
