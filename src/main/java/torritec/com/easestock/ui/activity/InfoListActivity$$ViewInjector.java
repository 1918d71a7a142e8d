/*
 * Copies five required views from the source onto an InfoListActivity. Each view is looked up by
 * resource id and cast to its field's type, and reset clears the same five fields.
 * findRequiredView throws when an id is missing, so inject must run after the layout is set.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class InfoListActivity$$ViewInjector<T extends InfoListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.back = (ImageView) finder.castView(finder.findRequiredView(source, R.id.button_back, "field 'back'"), R.id.button_back, "field 'back'");
    target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
    target.tabImportantInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tab_important_info, "field 'tabImportantInfo'"), R.id.tab_important_info, "field 'tabImportantInfo'");
    target.tabHotInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tab_hot_info, "field 'tabHotInfo'"), R.id.tab_hot_info, "field 'tabHotInfo'");
    target.tabMyInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tab_my_info, "field 'tabMyInfo'"), R.id.tab_my_info, "field 'tabMyInfo'");
  }

  /**
   * Only nulls the references; inject registers no listeners here, so there is nothing else to
   * undo.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.tabImportantInfo = null;
    target.tabHotInfo = null;
    target.tabMyInfo = null;
  }
}
