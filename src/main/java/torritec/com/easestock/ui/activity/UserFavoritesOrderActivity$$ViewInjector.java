/*
 * Binds the favorites-order layout's views into the activity's fields and gives four views
 * debouncing click listeners, one for each handler. reset clears the same fields afterwards.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class UserFavoritesOrderActivity$$ViewInjector<T extends UserFavoritesOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails when its ID is missing from source, and the description
   * string names the field or method in that failure. castView then converts the view to the
   * field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_content, "field 'mListContent'");
    target.mListContent = finder.castView(view, R.id.list_content, "field 'mListContent'");
    view = finder.findRequiredView(source, R.id.button_select_all, "field 'mButtonSelectAll' and method 'onSelectAllButtonClicked'");
    target.mButtonSelectAll = finder.castView(view, R.id.button_select_all, "field 'mButtonSelectAll'");
    // The listener goes on the same view just stored in the field, so the checkbox both fills
    // mButtonSelectAll and routes clicks to onSelectAllButtonClicked.
    view.setOnClickListener(new UserFavoritesOrderActivity$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.button_delete, "field 'mButtonDelete' and method 'onDeleteButtonClicked'");
    target.mButtonDelete = finder.castView(view, R.id.button_delete, "field 'mButtonDelete'");
    view.setOnClickListener(new UserFavoritesOrderActivity$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, R.id.layout_user_favorites_order, "field 'mLayoutUserFavoritesOrder'");
    target.mLayoutUserFavoritesOrder = finder.castView(view, R.id.layout_user_favorites_order, "field 'mLayoutUserFavoritesOrder'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText' and method 'onSubmitButtonClicked'");
    target.mButtonTitleBarRightText = finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    view.setOnClickListener(new UserFavoritesOrderActivity$$ViewInjector$3(this, target));
    // The back button gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_back, "method 'onBackPressed'");
    view.setOnClickListener(new UserFavoritesOrderActivity$$ViewInjector$4(this, target));
  }

  @Override public void reset(T target) {
    target.mListContent = null;
    target.mButtonSelectAll = null;
    target.mButtonDelete = null;
    target.mLayoutUserFavoritesOrder = null;
    target.mTextTitle = null;
    target.mButtonTitleBarRightText = null;
  }
}
