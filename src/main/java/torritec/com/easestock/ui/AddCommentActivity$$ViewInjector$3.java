/*
 * Routes a tap on the add-stock row to AddCommentActivity.openStockSearch; the debouncing base
 * class drops rapid repeat taps, so one tap opens one search screen.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommentActivity$$ViewInjector$3 extends DebouncingOnClickListener {
    final AddCommentActivity$$ViewInjector injector;
    final AddCommentActivity activity;

    AddCommentActivity$$ViewInjector$3(AddCommentActivity$$ViewInjector injector, AddCommentActivity activity) {
        super();
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.openStockSearch();
    }
}
