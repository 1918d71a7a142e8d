/*
 * Binds SearchActivity's keyword input, empty-result message and region, and result list. The
 * constructor looks up each view by id in source and stores it in the activity. unbind nulls those
 * four fields and then target, so a second unbind throws IllegalStateException.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is absent or not of the given type.
    target.mInputSearchKeyword = finder.findRequiredViewAsType(source, R.id.input_search_keyword, "field 'mInputSearchKeyword'", EditText.class);
    target.mTextNoSearchResultMessage = finder.findRequiredViewAsType(source, R.id.text_no_search_result_message, "field 'mTextNoSearchResultMessage'", TextView.class);
    target.mRegionNoSearchResult = finder.findRequiredViewAsType(source, R.id.region_no_search_result, "field 'mRegionNoSearchResult'", RelativeLayout.class);
    target.mListData = finder.findRequiredViewAsType(source, R.id.list_data, "field 'mListData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInputSearchKeyword = null;
    target.mTextNoSearchResultMessage = null;
    target.mRegionNoSearchResult = null;
    target.mListData = null;

    this.target = null;
  }
}
