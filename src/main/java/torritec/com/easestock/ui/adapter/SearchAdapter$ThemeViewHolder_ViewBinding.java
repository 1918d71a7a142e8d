/*
 * Wires a theme search row. Its text view goes into mTextSearchResult, and a debounced tap on the
 * select button calls the holder's onClick. unbind reverses this once and rejects any later call.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class SearchAdapter$ThemeViewHolder_ViewBinding<T extends SearchAdapter.ThemeViewHolder> implements Unbinder {
  protected T target;

  private View button;

  public SearchAdapter$ThemeViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTextSearchResult = finder.findRequiredViewAsType(source, R.id.text_search_result, "field 'mTextSearchResult'", TextView.class);
    button = finder.findRequiredView(source, R.id.button_select_search_result, "method 'onClick'");
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, because the last step below nulls it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextSearchResult = null;

    button.setOnClickListener(null);
    button = null;

    this.target = null;
  }
}
