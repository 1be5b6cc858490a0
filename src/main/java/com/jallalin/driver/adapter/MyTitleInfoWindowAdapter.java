/*
 * Supplies an AMap marker info window that shows only the title given to the constructor. The view
 * is inflated once and reused, and every marker using this adapter shows the same title.
 */
package com.jallalin.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.jallalin.driver.R;

public class MyTitleInfoWindowAdapter implements AMap.InfoWindowAdapter {
    Context context;
    View infoWindow;
    String title;

    public MyTitleInfoWindowAdapter(Context context,String title){
        this.context=context;
        this.title=title;
    }
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates on the first request only. Later calls reuse the view and just reset its text.
        if(infoWindow == null) {
            infoWindow = LayoutInflater.from(context).inflate(R.layout.ui_my_info_window, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * The marker is not read. The text always comes from the stored title.
     */
    public void render(Marker marker, View view) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);

    }



}
