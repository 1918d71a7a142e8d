package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragmentAdapter$FlashViewHolder_ViewBinding<T extends HomeFragmentAdapter.FlashViewHolder> implements Unbinder {
  protected T target;

  public HomeFragmentAdapter$FlashViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view given to setFlashView must contain all four ids with these types, or binding
    // throws.
    target.ll_FlashBlankSideLl = finder.findRequiredViewAsType(source, R.id.id_flash_blank_side_ll, "field 'll_FlashBlankSideLl'", LinearLayout.class);
    target.ll_FlashNewIcon = finder.findRequiredViewAsType(source, R.id.id_flash_new_icon, "field 'll_FlashNewIcon'", ImageView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.id_flash_content, "field 'tv_content'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.id_flash_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_FlashBlankSideLl = null;
    target.ll_FlashNewIcon = null;
    target.tv_content = null;
    target.tv_time = null;

    this.target = null;
  }
}
