/*
 * Binds the five header and tab views of TopicListActivity from its inflated layout into the
 * activity's package-private fields, and clears them again on reset. Each id is looked up as a
 * required view, so a layout that lacks one fails at inject time with the quoted field
 * description. The found view is then cast to the field's declared type.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class TopicListActivity$$ViewInjector<T extends TopicListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.text_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.hit_tab, "field 'hitTab'");
    target.hitTab = (TextView) finder.castView(view, R.id.hit_tab, "field 'hitTab'");
    view = finder.findRequiredView(source, R.id.follow_tab, "field 'followTab'");
    target.followTab = (TextView) finder.castView(view, R.id.follow_tab, "field 'followTab'");
    view = finder.findRequiredView(source, R.id.all_tab, "field 'allTab'");
    target.allTab = (TextView) finder.castView(view, R.id.all_tab, "field 'allTab'");
  }

  /**
   * Drops the view references so the activity no longer holds its views; inject sets no listeners,
   * so there is nothing else to undo.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.hitTab = null;
    target.followTab = null;
    target.allTab = null;
  }
}
