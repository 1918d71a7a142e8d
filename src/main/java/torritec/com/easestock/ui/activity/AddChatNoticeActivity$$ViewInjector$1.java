package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a rapid repeat tap is dropped before it reaches cancel().
 */
class AddChatNoticeActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final AddChatNoticeActivity$$ViewInjector injector;
    final AddChatNoticeActivity target;

    AddChatNoticeActivity$$ViewInjector$1(AddChatNoticeActivity$$ViewInjector injector, AddChatNoticeActivity addchatnoticeactivity) {
        this.injector = injector;
        target = addchatnoticeactivity;
    }

    @Override
    public void doClick(View p0) {
        target.cancel();
    }
}
