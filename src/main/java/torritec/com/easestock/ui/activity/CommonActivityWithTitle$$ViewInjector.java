/*
 * Binds the back button and title text view of CommonActivityWithTitle by id and casts each to its
 * field type, and reset clears both fields to null. Both views are required, so a layout missing
 * either id fails on inject.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class CommonActivityWithTitle$$ViewInjector<T extends CommonActivityWithTitle>  implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.text_title, "field 'title'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
  }
}
