package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragmentAdapter$ItemTitleBarHolder_ViewBinding<T extends HomeFragmentAdapter.ItemTitleBarHolder> implements Unbinder {
  protected T target;

  public HomeFragmentAdapter$ItemTitleBarHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.TextTitle = finder.findRequiredViewAsType(source, R.id.id_text_title, "field 'TextTitle'", TextView.class);
    // id_text_more must be an ImageView, whatever its name suggests, or binding throws.
    target.TextMore = finder.findRequiredViewAsType(source, R.id.id_text_more, "field 'TextMore'", ImageView.class);
    target.spll = finder.findRequiredViewAsType(source, R.id.sp_ll, "field 'spll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.TextTitle = null;
    target.TextMore = null;
    target.spll = null;

    this.target = null;
  }
}
