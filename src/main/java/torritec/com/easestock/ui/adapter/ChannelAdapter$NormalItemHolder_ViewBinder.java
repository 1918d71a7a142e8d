/*
 * Binds a NormalItemHolder by creating a NormalItemHolder_ViewBinding, which fills the holder's
 * picture, title, description and arrow fields as it is constructed; bind only forwards to
 * newBinding.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelAdapter$NormalItemHolder_ViewBinder
implements ViewBinder<ChannelAdapter.NormalItemHolder> {
    @Override
    public Unbinder bind(Finder finder, ChannelAdapter.NormalItemHolder target, Object source) {
        return this.newBinding(finder, target, source);
    }

    public Unbinder newBinding(Finder finder, ChannelAdapter.NormalItemHolder target, Object source) {
        return new ChannelAdapter$NormalItemHolder_ViewBinding<ChannelAdapter.NormalItemHolder>(target, finder, source);
    }
}
