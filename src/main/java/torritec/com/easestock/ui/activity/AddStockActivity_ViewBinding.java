/*
 * Looks up the search box, the history tag views, the result list and the header views of
 * AddStockActivity by resource id and stores them in its package-visible fields. Every lookup
 * happens in the constructor, and unbind nulls the same seven fields once.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class AddStockActivity_ViewBinding<T extends AddStockActivity> implements Unbinder {
  protected T target;

  public AddStockActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.searchStockEt = finder.findRequiredViewAsType(source, R.id.search_stock_et, "field 'searchStockEt'", EditText.class);
    // Field names do not follow the ids here. For example, id_showHistory_tag fills
    // tv_ShowHistoryTag, and tag fills ll_tag.
    target.tv_ShowHistoryTag = finder.findRequiredViewAsType(source, R.id.id_showHistory_tag, "field 'tv_ShowHistoryTag'", TextView.class);
    target.tv_ClearHistoryTag = finder.findRequiredViewAsType(source, R.id.id_clearHistory_tag, "field 'tv_ClearHistoryTag'", TextView.class);
    target.ll_tag = finder.findRequiredViewAsType(source, R.id.tag, "field 'll_tag'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This layout's back control is button_go_back, which is bound to the field back.
    target.back = finder.findRequiredViewAsType(source, R.id.button_go_back, "field 'back'", ImageButton.class);
    target.tv_textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'tv_textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchStockEt = null;
    target.tv_ShowHistoryTag = null;
    target.tv_ClearHistoryTag = null;
    target.ll_tag = null;
    target.mRecyclerView = null;
    target.back = null;
    target.tv_textTitle = null;

    this.target = null;
  }
}
