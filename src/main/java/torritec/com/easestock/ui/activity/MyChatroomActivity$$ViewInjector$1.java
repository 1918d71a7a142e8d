/*
 * Holds the injector and the MyChatroomActivity target. doClick ignores which view fired and calls
 * onBackClicked, which hands off to onBackPressed, so button_back acts like the system back key.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click on button_back to onBackClicked, which calls onBackPressed.
 */
class MyChatroomActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final MyChatroomActivity$$ViewInjector injector;
    final MyChatroomActivity activity;

    MyChatroomActivity$$ViewInjector$1(MyChatroomActivity$$ViewInjector injector, MyChatroomActivity activity)
    {
        super();
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.onBackClicked();
    }
}
