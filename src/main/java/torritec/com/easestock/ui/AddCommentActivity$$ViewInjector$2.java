/*
 * Routes a tap on the send row to AddCommentActivity.sendComment; the debouncing base class drops
 * rapid repeat taps, on top of the isSending flag the activity keeps itself.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommentActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final AddCommentActivity$$ViewInjector injector;
    final AddCommentActivity activity;

    AddCommentActivity$$ViewInjector$2(AddCommentActivity$$ViewInjector injector, AddCommentActivity activity) {
        super();
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.sendComment();
    }
}
