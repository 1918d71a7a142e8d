/*
 * Listener set on a row's comment area. When the app context's shouldUseAppNotifications check
 * passes, it opens TopicDetailActivity for the holder's topic with toAddComment set to 1;
 * otherwise it shows the login alert naming the add-comment feature.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.widget.LoginAlertDialog;

class LiveroomDetailAdapter$TopicViewHolder$4 implements View.OnClickListener {
    final LiveroomDetailAdapter.TopicViewHolder holder;
    final LiveroomDetailAdapter adapter;
    
    LiveroomDetailAdapter$TopicViewHolder$4(LiveroomDetailAdapter.TopicViewHolder holder, LiveroomDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.appContext.shouldUseAppNotifications()) {
            Intent intent = new Intent();
            intent.setClass(holder.adapter.activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            // topicIdText is read at tap time, so it is the id from this holder's most recent
            // bind.
            bundle.putString("topicId", holder.topicIdText);
            bundle.putInt("toAddComment", 1);
            intent.putExtras(bundle);
            holder.adapter.activity.startActivityForResult(intent, 1);
        } else {
            LoginAlertDialog.showLoginAlertForFeature(holder.adapter.activity, holder.adapter.activity.getString(R.string.add_comment));
        }
    }
}
