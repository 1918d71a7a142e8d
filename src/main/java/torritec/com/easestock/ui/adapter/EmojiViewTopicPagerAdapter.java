/*
 * Passes the selected page and the page count to the screen that built the panel, which is either
 * a topic detail screen or a comment list.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.GridView;

import java.util.List;

import torritec.com.easestock.ui.activity.CommentListActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;

/**
 * Pages of the topic emoji panel; a page change moves the panel's dots.
 */
public class EmojiViewTopicPagerAdapter extends EmojiViewPagerAdapter {

    private TopicDetailActivity activity;

    public EmojiViewTopicPagerAdapter(TopicDetailActivity activity, List<GridView> views) {
        super(views);
        this.activity = activity;
    }

    /** The emoji panel of version B's comment list, whose dots are its indicators. */
    public EmojiViewTopicPagerAdapter(CommentListActivity commentList, List<GridView> views) {
        super(views);
        this.commentList = commentList;
    }

    private CommentListActivity commentList;

    @Override
    public void onPageSelected(int position) {
        // The comment list is tested first because the comment-list constructor leaves activity
        // null. The topic constructor leaves commentList null instead, so a page change then
        // reaches updateDots.
        if (commentList != null) {
            commentList.showIndicators(position, views.size());
            return;
        }
        activity.updateDots(position, views.size());
    }
}
