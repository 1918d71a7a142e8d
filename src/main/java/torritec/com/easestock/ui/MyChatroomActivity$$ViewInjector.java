/*
 * Binds the chatroom screen's views into a MyChatroomActivity's fields. inject looks up each
 * required view by id in the source, casts it to the field's type and assigns it. It also routes
 * clicks on the back button to onBackClick. reset nulls the same five fields so the target no
 * longer holds the views.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class MyChatroomActivity$$ViewInjector<T extends MyChatroomActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'");
    target.mNoContent = finder.castView(view, R.id.no_content, "field 'mNoContent'");
    // The back button view is stored in a field and also given a debouncing click listener that
    // calls target.onBackClick. The listener is attached before view is reused for the next
    // lookup.
    view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.button_back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
    target.title = finder.castView(view, R.id.text_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  @Override
  public void reset(T target) {
    // Clears every field that inject sets; the click listener stays on the back view itself.
    target.mNoContent = null;
    target.back = null;
    target.title = null;
    target.mRecyclerView = null;
    target.recyclerSwipe = null;
  }
}
