/*
 * Binds ChatroomNoticeActivity's title bar, list, swipe layout and empty-state text with
 * ButterKnife. inject stores seven views in the activity's fields and puts a debounced click
 * listener on the back button. reset sets the same seven fields back to null, so any use of them
 * must fall after inject and before reset.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class ChatroomNoticeActivity$$ViewInjector<T extends ChatroomNoticeActivity > implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so if the layout lacks any of the seven ids, inject throws and the
   * rest of the activity's onCreate does not run.
   */
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is both a field and a click target. Its click calls onBackClicked, which goes
    // back.
    view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.button_back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
    target.title = finder.castView(view, R.id.text_title, "field 'title'");
    // Both right-hand title bar views are bound here, and the activity decides which of them is
    // shown.
    view = finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
    target.mButtonTitleBarRightImage = finder.castView(view, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
    view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    target.mButtonTitleBarRightText = finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'");
    target.mNoContent = finder.castView(view, R.id.no_content, "field 'mNoContent'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.mButtonTitleBarRightImage = null;
    target.mButtonTitleBarRightText = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
    target.mNoContent = null;
  }
}
