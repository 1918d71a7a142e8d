// Stand-in for com.prolificinteractive.materialcalendarview.DayViewFacade.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

/** Collects what decorators put on one day cell. */
public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    /** adds a span over the day's label */
    public void a(Object span) {
        if (span != null) spans.add(span);
    }
}
