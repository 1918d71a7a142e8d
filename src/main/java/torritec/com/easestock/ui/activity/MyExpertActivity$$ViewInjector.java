/*
 * Connects MyExpertActivity's annotated fields to the views in its inflated layout, gives the back
 * button a click handler, and clears those references again in reset.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

/**
 * Binds views of MyExpertActivity by id. titleBar and the two tab listeners are set up in the
 * activity itself.
 */
public class MyExpertActivity$$ViewInjector<T extends MyExpertActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is found by id in source through the finder. findRequiredView fails with the given
   * description if an id is missing from the layout, and castView casts the view to the field's
   * type. The back button is both stored in a field and given a handler.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
    target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // pending, then calls the activity's back(), which is onBackPressed.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    // The other four fields are bound the same way, so the two tab labels and their RelativeLayout
    // containers must all exist in the layout or inject fails.
    target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
    target.mMyExpertDynamic = (TextView) finder.castView(finder.findRequiredView(source, R.id.my_expert_dynamic, "field 'mMyExpertDynamic'"), R.id.my_expert_dynamic, "field 'mMyExpertDynamic'");
    target.mMyExpert = (TextView) finder.castView(finder.findRequiredView(source, R.id.my_expert, "field 'mMyExpert'"), R.id.my_expert, "field 'mMyExpert'");
    target.mMyExpertDynamicLl = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.my_expert_dynamic_ll, "field 'mMyExpertDynamicLl'"), R.id.my_expert_dynamic_ll, "field 'mMyExpertDynamicLl'");
    target.mMyExpertLl = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.my_expert_ll, "field 'mMyExpertLl'"), R.id.my_expert_ll, "field 'mMyExpertLl'");
  }

  /**
   * Nulls every injected field. titleBar is not touched here.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.mMyExpertDynamic = null;
    target.mMyExpert = null;
    target.mMyExpertDynamicLl = null;
    target.mMyExpertLl = null;
  }
}
