// Stand-in for the haibin CalendarView (not served): one day of the calendar (month 1-12).
package com.haibin.calendarview;

public class Calendar {
    private final int year, month, day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
}
