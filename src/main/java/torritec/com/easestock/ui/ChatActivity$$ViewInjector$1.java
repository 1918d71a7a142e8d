/*
 * Handles a click on the chat screen's back button by calling ChatActivity.back(). The debouncing
 * base class from ButterKnife drops repeated rapid clicks, so back() is not triggered twice by one
 * quick double tap.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final ChatActivity$$ViewInjector injector;
    final ChatActivity target;

    ChatActivity$$ViewInjector$1(ChatActivity$$ViewInjector onclicklistener, ChatActivity chatactivity) {
        injector = onclicklistener;
        target = chatactivity;
    }

    @Override
    public void doClick(View view) {
        target.back();
    }
}
