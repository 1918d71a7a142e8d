/*
 * Binds a NoContent holder by creating a NoContent_ViewBinding, whose constructor looks up the
 * holder's views at once; bind only forwards to newBinding and returns that binding as the
 * Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelAdapter$NoContent_ViewBinder
implements ViewBinder<ChannelAdapter.NoContent> {
    @Override
    public Unbinder bind(Finder finder, ChannelAdapter.NoContent target, Object source) {
        return this.newBinding(finder, target, source);
    }

    public Unbinder newBinding(Finder finder, ChannelAdapter.NoContent target, Object source) {
        return new ChannelAdapter$NoContent_ViewBinding<ChannelAdapter.NoContent>(target, finder, source);
    }
}
