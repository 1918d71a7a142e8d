/*
 * Listener set on a row's avatar area; a tap calls openExpertDetail, which opens the expert screen
 * for the expert id stored by the latest bind.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class LiveroomDetailAdapter$TopicViewHolder$2 implements View.OnClickListener {
    final LiveroomDetailAdapter.TopicViewHolder holder;
    final LiveroomDetailAdapter adapter;
    
    LiveroomDetailAdapter$TopicViewHolder$2(LiveroomDetailAdapter.TopicViewHolder holder, LiveroomDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.openExpertDetail();
    }
}
