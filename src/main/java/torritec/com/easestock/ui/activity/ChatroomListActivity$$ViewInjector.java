/*
 * Binds ChatroomListActivity's views with ButterKnife. inject looks up the title text and the
 * recycler view by id and stores them in the activity's fields, and puts a debounced click on the
 * back button. reset clears the two fields.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class ChatroomListActivity$$ViewInjector<T extends ChatroomListActivity > implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails when its id is missing from source, so the layout must hold
   * all three ids.
   */
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mListChatroom'");
    target.mListChatroom = finder.castView(view, R.id.recycler_view, "field 'mListChatroom'");
    // The back button gets no field, only a click listener that calls onBackButtonClicked.
    view = finder.findRequiredView(source, R.id.button_back, "method 'onBackButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackButtonClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.mTextTitle = null;
    target.mListChatroom = null;
  }
}
