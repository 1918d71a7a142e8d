/*
 * Fills a NormalItemHolder's four view fields from the source at construction and nulls them again
 * on unbind, after which the binding no longer holds the holder.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ChannelAdapter$NormalItemHolder_ViewBinding<T extends ChannelAdapter.NormalItemHolder> implements Unbinder {
    protected T target;

    public ChannelAdapter$NormalItemHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes the finder throw,
        // with the quoted field name in the message.
        target.iv_picture = finder.findRequiredViewAsType(source, R.id.picture, "field 'iv_picture'", ImageView.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
        target.tv_describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'tv_describe'", TextView.class);
        target.iv_go = finder.findRequiredViewAsType(source, R.id.go, "field 'iv_go'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_picture = null;
        target.tv_title = null;
        target.tv_describe = null;
        target.iv_go = null;

        this.target = null;
    }
}
