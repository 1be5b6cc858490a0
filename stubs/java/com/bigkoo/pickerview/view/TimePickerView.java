// Stand-in for the bigkoo pickerview (not served): show() opens a dialog with a DatePicker and/or a 24-hour TimePicker
// (per the type flags) set to the last confirmed time; 确定 hands the picked Date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String title;
    private final int cancelColor, submitColor;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title, int cancelColor, int submitColor) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.title = title;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    public void show() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        final DatePicker date = type[0] || type[1] || type[2] ? new DatePicker(context) : null;
        // An hour-only or minute-only type still shows both hour and minute, since one platform
        // TimePicker stands in for the separate wheels.
        final TimePicker time = type[3] || type[4] ? new TimePicker(context) : null;
        if (date != null) {
            date.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
            box.addView(date);
        }
        if (time != null) {
            time.setIs24HourView(true);
            time.setHour(selected.get(Calendar.HOUR_OF_DAY));
            time.setMinute(selected.get(Calendar.MINUTE));
            box.addView(time);
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(box)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (date != null) selected.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
            if (time != null) {
                selected.set(Calendar.HOUR_OF_DAY, time.getHour());
                selected.set(Calendar.MINUTE, time.getMinute());
            }
            // There is no seconds field, so with type[5] set the seconds stay those of
            // construction time or of the last confirm, whereas the real picker offers a seconds
            // wheel.
            if (!type[5]) selected.set(Calendar.SECOND, 0);
            dialog.dismiss();
            listener.onTimeSelect(selected.getTime(), v);
        });
        if (cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        if (submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
    }
}
