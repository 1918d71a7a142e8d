/*
 * Routes a tap on the cancel row to AddCommentActivity.goBack; the ButterKnife debouncing base
 * class filters out repeat taps that arrive in quick succession, so a double tap runs goBack once.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommentActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final AddCommentActivity$$ViewInjector injector;
    final AddCommentActivity activity;

    AddCommentActivity$$ViewInjector$1(AddCommentActivity$$ViewInjector injector, AddCommentActivity activity) {
        super();
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.goBack();
    }
}
