/*
 * Holds the ButterKnife binding for the settings activity: the constructor looks up every bound
 * view in the source and stores it in the activity's fields, and unbind clears those fields again.
 * The target reference doubles as the bound state, so unbind works once and a second call throws.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MyPusherSwitchSettingActivity_ViewBinding<T extends MyPusherSwitchSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class stops binding with an
   * exception whose message includes the quoted field name.
   */
  public MyPusherSwitchSettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.swMain = finder.findRequiredViewAsType(source, R.id.sw_main, "field 'swMain'", Switch.class);
    target.llMain = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.swStock = finder.findRequiredViewAsType(source, R.id.sw_stock, "field 'swStock'", Switch.class);
    target.llStock = finder.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", RelativeLayout.class);
    // The views v1, v2 and v3 are taken as plain View with no type check, unlike the other fields.
    target.v1 = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.swCombination = finder.findRequiredViewAsType(source, R.id.sw_combination, "field 'swCombination'", Switch.class);
    target.llCombination = finder.findRequiredViewAsType(source, R.id.ll_combination, "field 'llCombination'", RelativeLayout.class);
    target.v2 = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.swChatroom = finder.findRequiredViewAsType(source, R.id.sw_chatroom, "field 'swChatroom'", Switch.class);
    target.llChatroom = finder.findRequiredViewAsType(source, R.id.ll_chatroom, "field 'llChatroom'", RelativeLayout.class);
    target.v3 = finder.findRequiredView(source, R.id.v3, "field 'v3'");
    target.swTopic = finder.findRequiredViewAsType(source, R.id.sw_topic, "field 'swTopic'", Switch.class);
    target.llTopic = finder.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", RelativeLayout.class);
    target.swNight = finder.findRequiredViewAsType(source, R.id.sw_night, "field 'swNight'", Switch.class);
    target.llNight = finder.findRequiredViewAsType(source, R.id.ll_night, "field 'llNight'", RelativeLayout.class);
    target.llNightDesc = finder.findRequiredViewAsType(source, R.id.ll_night_desc, "field 'llNightDesc'", RelativeLayout.class);
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views after unbinding,
   * then drops the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.swMain = null;
    target.llMain = null;
    target.swStock = null;
    target.llStock = null;
    target.v1 = null;
    target.swCombination = null;
    target.llCombination = null;
    target.v2 = null;
    target.swChatroom = null;
    target.llChatroom = null;
    target.v3 = null;
    target.swTopic = null;
    target.llTopic = null;
    target.swNight = null;
    target.llNight = null;
    target.llNightDesc = null;

    // Clearing target last is what makes the check above fire on the next call.
    this.target = null;
  }
}
