/*
 * Click handler for the send view, created by the injector; it extends ButterKnife's
 * DebouncingOnClickListener, so the click arrives through doClick and calls the activity's send
 * method.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddChatNoticeActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final AddChatNoticeActivity$$ViewInjector injector;
    final AddChatNoticeActivity target;

    AddChatNoticeActivity$$ViewInjector$2(AddChatNoticeActivity$$ViewInjector injector, AddChatNoticeActivity target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.send();
    }
}
