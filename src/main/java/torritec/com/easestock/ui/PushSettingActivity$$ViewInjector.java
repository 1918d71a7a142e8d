/*
 * Binds the push settings screen: inject finds each required view in the source by id, casts it to
 * the type of the target field and stores it, then wires the back button to the close handler;
 * reset clears the three stored view references.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class PushSettingActivity$$ViewInjector<T extends PushSettingActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // If the layout lacks this id, findRequiredView fails, and the description string names the
    // field in that error.
    target.mSwitchPush = finder.castView(finder.findRequiredView(source, R.id.switch_push, "field 'mSwitchPush'"), R.id.switch_push, "field 'mSwitchPush'");
    target.mSwitchPushAtMidnight = finder.castView(finder.findRequiredView(source, R.id.switch_push_at_midnight, "field 'mSwitchPushAtMidnight'"), R.id.switch_push_at_midnight, "field 'mSwitchPushAtMidnight'");
    target.mTextTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    ((View) finder.findRequiredView(source, R.id.button_back, "method 'close'")).setOnClickListener(
      new PushSettingActivity$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target) {
    target.mSwitchPush = null;
    target.mSwitchPushAtMidnight = null;
    target.mTextTitle = null;
  }
}
