/*
 * Binds a SubscriptionHolder by creating a SubscriptionHolder_ViewBinding, which fills every one
 * of the holder's view fields in its constructor; bind only forwards to newBinding and returns
 * that binding.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelAdapter$SubscriptionHolder_ViewBinder
implements ViewBinder<ChannelAdapter.SubscriptionHolder> {
    @Override
    public Unbinder bind(Finder finder, ChannelAdapter.SubscriptionHolder target, Object source) {
        return this.newBinding(finder, target, source);
    }

    public Unbinder newBinding(Finder finder, ChannelAdapter.SubscriptionHolder target, Object source) {
        return new ChannelAdapter$SubscriptionHolder_ViewBinding<ChannelAdapter.SubscriptionHolder>(target, finder, source);
    }
}
