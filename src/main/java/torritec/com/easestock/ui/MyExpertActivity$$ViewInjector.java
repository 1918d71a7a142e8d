/*
 * Binds the six views of the followed-experts screen into a MyExpertActivity's fields. inject
 * finds each required view by id, casts it and assigns it, and it hooks the back button's clicks
 * to onBackClick through a debouncing listener. reset nulls the same fields. The two tab
 * containers are bound here, but the activity sets their click handling itself.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class MyExpertActivity$$ViewInjector<T extends MyExpertActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view reference is first stored in the field and then given the listener, before
    // view is reassigned to the next lookup.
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
    view = finder.findRequiredView(source, R.id.my_expert_dynamic, "field 'mMyExpertDynamic'");
    target.mMyExpertDynamic = finder.castView(view, R.id.my_expert_dynamic, "field 'mMyExpertDynamic'");
    view = finder.findRequiredView(source, R.id.my_expert, "field 'mMyExpert'");
    target.mMyExpert = finder.castView(view, R.id.my_expert, "field 'mMyExpert'");
    // These containers, not the text views above, are the views whose clicks switch tabs in the
    // activity.
    view = finder.findRequiredView(source, R.id.my_expert_dynamic_ll, "field 'mMyExpertDynamicLl'");
    target.mMyExpertDynamicLl = finder.castView(view, R.id.my_expert_dynamic_ll, "field 'mMyExpertDynamicLl'");
    view = finder.findRequiredView(source, R.id.my_expert_ll, "field 'mMyExpertLl'");
    target.mMyExpertLl = finder.castView(view, R.id.my_expert_ll, "field 'mMyExpertLl'");
  }

  @Override
  public void reset(T target) {
    // Only the fields are cleared; click listeners stay on the released views.
    target.back = null;
    target.title = null;
    target.mMyExpertDynamic = null;
    target.mMyExpert = null;
    target.mMyExpertDynamicLl = null;
    target.mMyExpertLl = null;
  }
}
