/*
 * Routes debounced clicks on the cancel view to AddChatNoticeActivity.onCancelClick, which goes
 * back. AddChatNoticeActivity$$ViewInjector attaches it during inject.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddChatNoticeActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final AddChatNoticeActivity$$ViewInjector injector;
    final AddChatNoticeActivity activity;

    AddChatNoticeActivity$$ViewInjector$1(AddChatNoticeActivity$$ViewInjector viewInjector, AddChatNoticeActivity noticeActivity)
    {
        injector = viewInjector;
        activity = noticeActivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onCancelClick();
    }
}
