/*
 * Listener set on a row's like area; a tap calls likeTopic, which posts a vote for the holder's
 * current topic and updates the like views when the reply arrives.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class LiveroomDetailAdapter$TopicViewHolder$3 implements View.OnClickListener {
    final LiveroomDetailAdapter.TopicViewHolder holder;
    final LiveroomDetailAdapter adapter;
    
    LiveroomDetailAdapter$TopicViewHolder$3(LiveroomDetailAdapter.TopicViewHolder holder, LiveroomDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.likeTopic();
    }
}
