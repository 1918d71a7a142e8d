/*
 * Listener the holder's constructor sets on the whole row view; a tap opens the topic detail
 * screen through openTopicDetail, which reads the holder's current topic id.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class LiveroomDetailAdapter$TopicViewHolder$1 implements View.OnClickListener {
    final LiveroomDetailAdapter.TopicViewHolder holder;
    final LiveroomDetailAdapter adapter;
    
    LiveroomDetailAdapter$TopicViewHolder$1(LiveroomDetailAdapter.TopicViewHolder holder, LiveroomDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.openTopicDetail();
    }
}
