/*
 * Supplies a custom AMap marker info window that shows an estimated arrival time, a distance, and
 * a duration built from the bean's day, hour and min parts. getInfoWindow returns a full view, so
 * getInfoContents is not consulted. The view is inflated once and re-rendered on each request, so
 * every marker using this adapter shows the same bean fixed at construction.
 */
package com.jallalin.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.SpanUtils;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.YujiBean;
import com.jallalin.driver.utils.StringUtil;

public class MyInfoWindowAdapter implements AMap.InfoWindowAdapter {
    Context context;
    View infoWindow;
    YujiBean bean;

    public MyInfoWindowAdapter(Context context, YujiBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Caches the inflated view so later calls only refresh its text.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(context).inflate(R.layout.ui_info_window, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * The marker argument is not read. All content comes from the bean.
     */
    public void render(Marker marker, View view) {
        TextView tv_yuji_time = view.findViewById(R.id.tv_yuji_time);
        TextView tv_yuji_licheng = view.findViewById(R.id.tv_yuji_licheng);
        TextView tv_shichang = view.findViewById(R.id.tv_shichang);

        tv_yuji_time.setText(bean.getDaodatime());
        tv_yuji_licheng.setText(bean.getLicheng());
        // Four combinations of parts are handled: day+hour+min, hour+min, min alone, and day+hour.
        // Any other combination, such as all empty or day with min but no hour, leaves tv_shichang
        // unchanged. For example, day "", hour "2" and min "15" produce "2小时15分钟".
        if (!StringUtil.isEmpty(bean.day) && !StringUtil.isEmpty(bean.hour) && !StringUtil.isEmpty(bean.min)) {

            // Each setForegroundColor applies only to the unit label appended just before it, so
            // the numbers keep the view's own colour.
            SpanUtils.with(tv_shichang)
                    .append(bean.day).append("天").setForegroundColor(context.getResources().getColor(R.color.theme_black))
                    .append(bean.hour).append("小时").setForegroundColor(context.getResources().getColor(R.color.theme_black))
                    .append(bean.min).append("分钟").setForegroundColor(context.getResources().getColor(R.color.theme_black))
                    .create();
        } else if (StringUtil.isEmpty(bean.day) && !StringUtil.isEmpty(bean.hour) && !StringUtil.isEmpty(bean.min)) {
            SpanUtils.with(tv_shichang)
                    .append(bean.hour).append("小时").setForegroundColor(context.getResources().getColor(R.color.theme_black))
                    .append(bean.min).append("分钟").setForegroundColor(context.getResources().getColor(R.color.theme_black))
                    .create();
        } else if (StringUtil.isEmpty(bean.day) && StringUtil.isEmpty(bean.hour) && !StringUtil.isEmpty(bean.min)) {
            SpanUtils.with(tv_shichang)
                    .append(bean.min).append("分钟").setForegroundColor(context.getResources().getColor(R.color.theme_black))
                    .create();
        } else if (!StringUtil.isEmpty(bean.day) && !StringUtil.isEmpty(bean.hour) && StringUtil.isEmpty(bean.min)) {
            SpanUtils.with(tv_shichang)
                    .append(bean.day).append("天").setForegroundColor(context.getResources().getColor(R.color.theme_black))
                    .append(bean.hour).append("小时").setForegroundColor(context.getResources().getColor(R.color.theme_black))
                    .create();
        }
    }


}
