/*
 * Holds the view injector and the target activity passed in by inject, so a click on button_back
 * can reach that activity. The debouncing base class decides which clicks get through to doClick.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click on button_back to the activity's onBackClicked, which finishes it.
 */
class MyCalendarEventStatusActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final MyCalendarEventStatusActivity$$ViewInjector injector;
    final MyCalendarEventStatusActivity activity;

    MyCalendarEventStatusActivity$$ViewInjector$1(MyCalendarEventStatusActivity$$ViewInjector injector, MyCalendarEventStatusActivity activity)
    {
        super();
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        // The view argument is ignored; the stored activity is closed whichever view fired.
        this.activity.onBackClicked();
    }
}
