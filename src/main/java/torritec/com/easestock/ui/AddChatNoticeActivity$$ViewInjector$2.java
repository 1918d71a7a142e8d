/*
 * Routes debounced clicks on the send view to AddChatNoticeActivity.onSendClick, which checks the
 * text and posts the announcement. AddChatNoticeActivity$$ViewInjector attaches it during inject.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddChatNoticeActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final AddChatNoticeActivity$$ViewInjector injector;
    final AddChatNoticeActivity activity;

    AddChatNoticeActivity$$ViewInjector$2(AddChatNoticeActivity$$ViewInjector viewInjector, AddChatNoticeActivity noticeActivity)
    {
        injector = viewInjector;
        activity = noticeActivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onSendClick();
    }
}
