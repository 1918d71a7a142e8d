package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Clicks on button_back go to the activity's onBackClicked(); the debouncing base class drops rapid repeat
 * clicks before doClick runs.
 */
class ChatroomActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final ChatroomActivity activity;
    final ChatroomActivity$$ViewInjector injector;

    ChatroomActivity$$ViewInjector$1(ChatroomActivity$$ViewInjector chatroomActivity$$ViewInjector, ChatroomActivity chatroomActivity) {
        this.injector = chatroomActivity$$ViewInjector;
        this.activity = chatroomActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBackClicked();
    }
}
