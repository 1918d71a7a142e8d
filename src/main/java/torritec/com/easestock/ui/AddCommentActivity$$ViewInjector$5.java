/*
 * Routes a tap on the add-theme row to AddCommentActivity.openThemeSearch; the debouncing base
 * class drops rapid repeat taps, so one tap opens one search screen.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommentActivity$$ViewInjector$5 extends DebouncingOnClickListener {
    final AddCommentActivity$$ViewInjector injector;
    final AddCommentActivity activity;

    AddCommentActivity$$ViewInjector$5(AddCommentActivity$$ViewInjector injector, AddCommentActivity activity) {
        super();
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.openThemeSearch();
    }
}
