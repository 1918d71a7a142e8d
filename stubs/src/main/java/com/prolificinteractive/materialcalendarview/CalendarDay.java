// Stand-in for com.prolificinteractive.materialcalendarview.CalendarDay (material-calendarview build the app calls).
package com.prolificinteractive.materialcalendarview;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

/** One calendar date; the month counts from 0 like java.util.Calendar. */
public final class CalendarDay implements Parcelable {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** today */
    public static CalendarDay a() {
        return a(CalendarUtils.a());
    }

    public static CalendarDay today() {
        return a();
    }

    public static CalendarDay a(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay a(Calendar calendar) {
        return calendar == null ? null : new CalendarDay(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay a(Date date) {
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return a(calendar);
    }

    public static CalendarDay from(Date date) {
        return a(date);
    }

    /** year */
    public int b() {
        return year;
    }

    /** month, 0-based */
    public int c() {
        return month;
    }

    /** day of month */
    public int d() {
        return day;
    }

    /** a new Calendar set to this date at midnight */
    public Calendar f() {
        // Each call builds a fresh Calendar here, whereas material-calendarview's CalendarDay
        // caches one Calendar per day and returns that same instance.
        Calendar calendar = Calendar.getInstance();
        c(calendar);
        return calendar;
    }

    /** copies this date into the calendar and clears its time */
    public void c(Calendar calendar) {
        calendar.clear();
        calendar.set(year, month, day);
    }

    /** whether this date is before other */
    public boolean a(CalendarDay other) {
        return compare(other) < 0;
    }

    int compare(CalendarDay o) {
        return year != o.year ? year - o.year : month != o.month ? month - o.month : day - o.day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && compare((CalendarDay) o) == 0;
    }

    @Override
    public int hashCode() {
        return (year * 10000) + (month * 100) + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            return new CalendarDay(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };
}
