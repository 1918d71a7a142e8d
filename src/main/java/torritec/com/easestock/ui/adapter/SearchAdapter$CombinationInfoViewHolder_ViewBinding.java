/*
 * Wires a combination search row. The result text view goes into the holder's mTextSearchResult
 * field, and taps on the select button call the holder's onClick. unbind undoes both: it clears
 * the field, removes the listener and drops the references, and it can run only once.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class SearchAdapter$CombinationInfoViewHolder_ViewBinding<T extends SearchAdapter.CombinationInfoViewHolder> implements Unbinder {
  protected T target;

  private View button;

  public SearchAdapter$CombinationInfoViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTextSearchResult = finder.findRequiredViewAsType(source, R.id.text_search_result, "field 'mTextSearchResult'", TextView.class);
    button = finder.findRequiredView(source, R.id.button_select_search_result, "method 'onClick'");
    // The debouncing listener drops repeated taps that come in quick succession, so a fast double
    // tap triggers onClick once.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextSearchResult = null;

    button.setOnClickListener(null);
    button = null;

    this.target = null;
  }
}
