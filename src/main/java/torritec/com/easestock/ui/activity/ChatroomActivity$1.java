package torritec.com.easestock.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A layout manager whose setStackFromEnd(...) setting depends on whether the first and last items are
 * both visible after layout.
 */
class ChatroomActivity$1 extends LinearLayoutManager {
    final ChatroomActivity activity;

    ChatroomActivity$1(ChatroomActivity chatroomActivity, Context context) {
        super(context);
        this.activity = chatroomActivity;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Switch the layout mode depending on whether every item fits on screen
        if (state.getItemCount() > 0 && !state.isPreLayout()) {
            int firstVisibleItem = findFirstCompletelyVisibleItemPosition();
            int lastVisibleItem = findLastCompletelyVisibleItemPosition();
            // Each branch posts only when getStackFromEnd() is the opposite of the argument setStackFromEnd(...) will get, so
            // repeated layouts queue no duplicate switches.
            if (firstVisibleItem == 0 && lastVisibleItem == state.getItemCount() - 1) {
                if (getStackFromEnd()) {
                    this.activity.handler.post(ChatroomActivity$1$$Lambda$1.lambdaFactory$(this));
                }
            } else if (!getStackFromEnd()) {
                this.activity.handler.post(ChatroomActivity$1$$Lambda$2.lambdaFactory$(this));
            }
        }
    }

    final void onAllItemsVisible() {
        setStackFromEnd(false);
    }

    final void onItemsOverflow() {
        setStackFromEnd(true);
    }
}
