// Stand-in for com.prolificinteractive.materialcalendarview.DayViewDecorator.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    /** whether the day is decorated */
    boolean a(CalendarDay day);

    /** decorates a day that a(CalendarDay) accepted */
    void a(DayViewFacade view);
}
