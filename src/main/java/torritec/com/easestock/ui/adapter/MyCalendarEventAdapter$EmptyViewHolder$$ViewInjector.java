/*
 * Wires the empty-state row's button to the holder's onClick through a debouncing listener; there
 * are no injected fields, so reset does nothing.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class MyCalendarEventAdapter$EmptyViewHolder$$ViewInjector<T extends MyCalendarEventAdapter.EmptyViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T holder, Object source) {
        // Throws when the holder is created if the empty layout lacks this button.
        finder.findRequiredView(source, R.id.button_broke_the_news, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        holder.onClick();
                    }
                });
    }

    @Override public void reset(T holder) {
    }
}
