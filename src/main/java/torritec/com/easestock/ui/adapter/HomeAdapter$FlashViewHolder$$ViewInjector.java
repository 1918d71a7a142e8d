/*
 * Binds the three views of a flash-news row (its icon, content text and time text) to
 * FlashViewHolder fields by resource id, and reset clears the same three fields.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class HomeAdapter$FlashViewHolder$$ViewInjector<T extends HomeAdapter.FlashViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup throws if its id is missing or if the view cannot be cast to the field's type,
   * naming the field from the quoted text.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_flash_new_icon, "field 'Im_FlashNewIcon'");
    target.Im_FlashNewIcon = finder.castView(view, R.id.id_flash_new_icon, "field 'Im_FlashNewIcon'");
    view = finder.findRequiredView(source, R.id.id_flash_content, "field 'Tv_FlashContent'");
    target.Tv_FlashContent = finder.castView(view, R.id.id_flash_content, "field 'Tv_FlashContent'");
    view = finder.findRequiredView(source, R.id.id_flash_time, "field 'Tv_FlashTime'");
    target.Tv_FlashTime = finder.castView(view, R.id.id_flash_time, "field 'Tv_FlashTime'");
  }

  @Override public void reset(T target) {
    target.Im_FlashNewIcon = null;
    target.Tv_FlashContent = null;
    target.Tv_FlashTime = null;
  }
}
