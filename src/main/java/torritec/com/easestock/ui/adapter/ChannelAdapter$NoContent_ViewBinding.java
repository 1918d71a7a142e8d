/*
 * Looks up the description TextView and icon ImageView of a NoContent holder in the given source
 * at construction and writes them into its fields; unbind nulls those fields and lets go of the
 * holder.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ChannelAdapter$NoContent_ViewBinding<T extends ChannelAdapter.NoContent> implements Unbinder {
    protected T target;

    public ChannelAdapter$NoContent_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tv_Desc = finder.findRequiredViewAsType(source, R.id.txt_layout_desc, "field 'tv_Desc'", TextView.class);
        target.iv_Icon = finder.findRequiredViewAsType(source, R.id.img_layout_icon, "field 'iv_Icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_Desc = null;
        target.iv_Icon = null;

        this.target = null;
    }
}
