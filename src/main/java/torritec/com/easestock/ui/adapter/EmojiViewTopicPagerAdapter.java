package torritec.com.easestock.ui.adapter;

import android.widget.GridView;

import java.util.List;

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

    @Override
    public void onPageSelected(int position) {
        activity.updateDots(position, views.size());
    }
}
