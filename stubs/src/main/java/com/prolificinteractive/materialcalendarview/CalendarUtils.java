// Stand-in for com.prolificinteractive.materialcalendarview.CalendarUtils.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;

public class CalendarUtils {
    /** a Calendar on today's date with its time cleared */
    public static Calendar a() {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }
}
