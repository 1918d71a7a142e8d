/*
 * Fills the seven view fields of a FlashNewActivity. For each field, inject finds the required
 * view by its id in the source and casts it to the field's type; reset sets all seven back to
 * null.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

@SuppressWarnings("unchecked")
public class FlashNewActivity$$ViewInjector<T extends FlashNewActivity> implements ButterKnife.Injector<T> {

  /**
   * The text passed with each id names the field being bound, so a failed lookup or cast can be
   * traced back to that field.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // No click listener is bound here; the activity sets its own listeners in findViews.
    target.Im_ButtonBack = finder.castView(finder.findRequiredView(source, R.id.button_back, "field 'Im_ButtonBack'"), R.id.button_back, "field 'Im_ButtonBack'");
    target.Im_ButtonTitleBarRightImage = finder.castView(finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'Im_ButtonTitleBarRightImage'"), R.id.button_title_bar_right_image, "field 'Im_ButtonTitleBarRightImage'");
    target.Tv_ButtonTitleBarRightText = finder.castView(finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'Tv_ButtonTitleBarRightText'"), R.id.button_title_bar_right_text, "field 'Tv_ButtonTitleBarRightText'");
    target.Tv_TextTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'Tv_TextTitle'"), R.id.text_title, "field 'Tv_TextTitle'");
    target.mTv_Time = finder.castView(finder.findRequiredView(source, R.id.id_flash_new_time, "field 'mTv_Time'"), R.id.id_flash_new_time, "field 'mTv_Time'");
    target.mFlashNewRecyclerSwipe = finder.castView(finder.findRequiredView(source, R.id.id_flash_new_recycler_swipe, "field 'mFlashNewRecyclerSwipe'"), R.id.id_flash_new_recycler_swipe, "field 'mFlashNewRecyclerSwipe'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Drops the activity's references to the views so they are no longer held through these fields.
   */
  public void reset(T target) {
    target.Im_ButtonBack = null;
    target.Im_ButtonTitleBarRightImage = null;
    target.Tv_ButtonTitleBarRightText = null;
    target.Tv_TextTitle = null;
    target.mTv_Time = null;
    target.mFlashNewRecyclerSwipe = null;
    target.mRecyclerView = null;
  }
}
