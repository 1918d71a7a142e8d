/*
 * Adds the chat room's page indicator to the shared emoji pager adapter.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.GridView;

import java.util.List;

import torritec.com.easestock.ui.activity.ChatroomActivity;

/**
 * Pages of the chat room's emoji panel; a page change moves the panel's dots.
 */
public class EmojiViewChatroomPagerAdapter extends EmojiViewPagerAdapter {

    private ChatroomActivity activity;

    public EmojiViewChatroomPagerAdapter(ChatroomActivity activity, List<GridView> views) {
        super(views);
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Passes the new page index and the page count, so the activity can mark the current dot.
        activity.showBannerIndicators(position, views.size());
    }
}
