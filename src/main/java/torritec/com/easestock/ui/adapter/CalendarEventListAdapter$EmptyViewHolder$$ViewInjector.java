/*
 * Binds the report button in the empty-state row to EmptyViewHolder.onBrokeTheNewsClick through
 * ButterKnife.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class CalendarEventListAdapter$EmptyViewHolder$$ViewInjector<T extends CalendarEventListAdapter.EmptyViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.button_broke_the_news, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks that arrive before the next frame,
        // which limits double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBrokeTheNewsClick();
            }
        });
    }

    /**
     * There is nothing to clear here, since only a listener is set and no fields are assigned.
     */
    @Override
    public void reset(T target) {

    }
}
