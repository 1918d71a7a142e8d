/*
 * Connects the broke-the-news button in an empty-list row to its holder. inject looks the button
 * up in the source view as a required view, so a missing button fails here, and it sends debounced
 * clicks to onBrokeNewsClicked.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class LatestCalendarEventAdapter$EmptyViewHolder$$ViewInjector<T extends LatestCalendarEventAdapter.EmptyViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_broke_the_news, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onBrokeNewsClicked();
        }
      });
  }

  /**
   * Nothing to clear: inject keeps no view references on the target, only a listener on the
   * button.
   */
  @Override public void reset(T target) {
  }
}
