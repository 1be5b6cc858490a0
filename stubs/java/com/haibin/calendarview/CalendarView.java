// Stand-in for the haibin CalendarView (not served): a 7-column grid of the current month's days with today selected;
// tapping a day selects it, marks it and reports it to the select listener.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.List;

public class CalendarView extends GridLayout {
    private final int curYear, curMonth, curDay;
    private Calendar selected;
    private TextView selectedCell;
    private OnCalendarSelectListener selectListener;

    /**
     * Only the month current at construction is built, with weeks starting on Sunday, and it never
     * pages to another month. So the month, year and week listeners and onCalendarOutOfRange are
     * never called here, unlike in the real view.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        selected = new Calendar(curYear, curMonth, curDay);
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) addView(cell(w));
        now.set(java.util.Calendar.DAY_OF_MONTH, 1);
        for (int i = 1; i < now.get(java.util.Calendar.DAY_OF_WEEK); i++) addView(cell(""));
        for (int d = 1; d <= now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            final int day = d;
            final TextView c = cell(String.valueOf(d));
            c.setOnClickListener(v -> select(c, new Calendar(curYear, curMonth, day)));
            if (d == curDay) mark(c);
            addView(c);
        }
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        lp.width = 0;
        lp.height = (int) (40 * getResources().getDisplayMetrics().density);
        t.setLayoutParams(lp);
        return t;
    }

    private void mark(TextView c) {
        if (selectedCell != null) selectedCell.setBackgroundColor(0);
        selectedCell = c;
        c.setBackgroundColor(0x332196F3);
    }

    private void select(TextView c, Calendar day) {
        mark(c);
        selected = day;
        if (selectListener != null) selectListener.onCalendarSelect(day, true);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { selectListener = l; }
    public Calendar getSelectedCalendar() { return selected; }
    public int getCurYear() { return curYear; }
    public int getCurMonth() { return curMonth; }
    public int getCurDay() { return curDay; }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }
}
