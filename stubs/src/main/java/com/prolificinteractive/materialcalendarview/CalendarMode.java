// Stand-in for com.prolificinteractive.materialcalendarview.CalendarMode.
package com.prolificinteractive.materialcalendarview;

/** Month pages of six week rows, or week pages of one row. */
public enum CalendarMode {
    MONTHS(6),
    WEEKS(1);

    final int visibleWeeksCount;

    CalendarMode(int visibleWeeksCount) {
        this.visibleWeeksCount = visibleWeeksCount;
    }
}
