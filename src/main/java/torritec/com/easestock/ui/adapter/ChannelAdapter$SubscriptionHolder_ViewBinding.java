/*
 * Fills a SubscriptionHolder's view fields from the source at construction: the channel header
 * views and follow button, three topic rows of content text, time text and row layout, and the
 * clickable channel area. unbind nulls the same fields and releases the holder, and it may run
 * only once.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ChannelAdapter$SubscriptionHolder_ViewBinding<T extends ChannelAdapter.SubscriptionHolder> implements Unbinder {
    protected T target;

    public ChannelAdapter$SubscriptionHolder_ViewBinding(T target, Finder finder, Object source) {
        // The holder is kept only so unbind can find it; the lookups below write straight into its
        // package-level fields.
        this.target = target;

        target.iv_picture = finder.findRequiredViewAsType(source, R.id.picture, "field 'iv_picture'", ImageView.class);
        target.iv_newTag = finder.findRequiredViewAsType(source, R.id.new_tag, "field 'iv_newTag'", ImageView.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
        target.tv_describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'tv_describe'", TextView.class);
        // The follow button is found under the subscription id, so the field name and the id
        // differ.
        target.btm_join = finder.findRequiredViewAsType(source, R.id.subscription, "field 'btm_join'", Button.class);

        // Topic rows 1 to 3 follow one pattern, content, time, then the row layout, with the field
        // suffix matching the id suffix.
        target.tv_item_content1 = finder.findRequiredViewAsType(source, R.id.content1, "field 'tv_item_content1'", TextView.class);
        target.tv_item_time1 = finder.findRequiredViewAsType(source, R.id.time1, "field 'tv_item_time1'", TextView.class);
        target.ll_topic1 = finder.findRequiredViewAsType(source, R.id.topic1, "field 'll_topic1'", LinearLayout.class);
        target.tv_item_content2 = finder.findRequiredViewAsType(source, R.id.content2, "field 'tv_item_content2'", TextView.class);
        target.tv_item_time2 = finder.findRequiredViewAsType(source, R.id.time2, "field 'tv_item_time2'", TextView.class);
        target.ll_topic2 = finder.findRequiredViewAsType(source, R.id.topic2, "field 'll_topic2'", LinearLayout.class);
        target.tv_item_content3 = finder.findRequiredViewAsType(source, R.id.content3, "field 'tv_item_content3'", TextView.class);
        target.tv_item_time3 = finder.findRequiredViewAsType(source, R.id.time3, "field 'tv_item_time3'", TextView.class);
        target.ll_topic3 = finder.findRequiredViewAsType(source, R.id.topic3, "field 'll_topic3'", LinearLayout.class);
        // ll_channel has to be bound here because the holder attaches its channel click listener
        // to it right after binding.
        target.ll_channel = finder.findRequiredViewAsType(source, R.id.channel, "field 'll_channel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_picture = null;
        target.iv_newTag = null;
        target.tv_title = null;
        target.tv_describe = null;
        target.btm_join = null;
        target.tv_item_content1 = null;
        target.tv_item_time1 = null;
        target.ll_topic1 = null;
        target.tv_item_content2 = null;
        target.tv_item_time2 = null;
        target.ll_topic2 = null;
        target.tv_item_content3 = null;
        target.tv_item_time3 = null;
        target.ll_topic3 = null;
        target.ll_channel = null;

        // Dropping target both releases the holder and marks this binding as used.
        this.target = null;
    }
}
