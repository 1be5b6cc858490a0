/*
 * Shows a centered calendar popup whose header tracks the chosen day and which reports a tapped
 * day as text before closing. onCreate binds the views, registers this popup only as the
 * calendar's select listener, and fills the header from the calendar's current date.
 * onCalendarSelect rewrites the header on every selection, but calls the listener and dismisses
 * only for user clicks. The month and year handlers also rewrite header labels when the calendar
 * view invokes them.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.CenterPopupView;
import com.jallalin.driver.R;

import java.util.List;

public class CalendarPopup extends CenterPopupView implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, CalendarView.OnWeekChangeListener {

    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    /**
     * Year last written to the header; set in onCreate, onCalendarSelect and onMonthChange.
     */
    int mYear;
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public CalendarPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because every view field stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        calendarView.setOnCalendarSelectListener(this);
        tvYear.setText(String.valueOf(calendarView.getCurYear()));
        mYear = calendarView.getCurYear();
        // The label joins month and day with fixed characters, e.g. month 5 and day 3 give "5月3日",
        // with no zero padding.
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        tvLunar.setText("今日");
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tvYear.setText(String.valueOf(calendar.getYear()));
        mYear = calendar.getYear();
        tvLunar.setText("今日");
        // Only selections flagged as clicks reach the listener, so selections made without a click
        // leave the popup open.
        if (isClick){
            // The date is sent as year, month and day joined by hyphens, none zero-padded;
            // setMyOnClickListener must have been called first, since the listener is used without
            // a null check.
            myOnClickListener.slected(calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay());
            dismiss();
        }
    }
    @Override
    public void onMonthChange(int year, int month) {
        // The header is taken from the selected day, not from the year and month arguments, so
        // paging months keeps showing the selected date.
        Calendar calendar = calendarView.getSelectedCalendar();
        tvYear.setVisibility(VISIBLE);
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tvYear.setText(String.valueOf(calendar.getYear()));
        mYear = calendar.getYear();
    }

    @Override
    public void onYearChange(int year) {
        // The year is written into the month-day label, not into tvYear.
        tvMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {

    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.ui_activity_calendar_popup;
    }

    /**
     * Receives the hyphen-joined date string from a clicked selection.
     */
    public interface MyOnClickListener {
        void slected(String time);
    }
}
