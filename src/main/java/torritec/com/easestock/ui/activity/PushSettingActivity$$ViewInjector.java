/*
 * Binds PushSettingActivity's annotated view fields to views found in the given source, and clears
 * them again on reset. inject looks up each required id, casts the view to the field's widget type
 * and assigns it. It then attaches a click listener to the back button that calls close. reset
 * nulls the eight view fields but does not remove the listener that inject set on the back button.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class PushSettingActivity$$ViewInjector<T extends PushSettingActivity>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        // findRequiredView fails with an error naming the field when the id is missing, so every
        // id here must exist in the layout being bound. castView likewise fails when the view is
        // not of the expected widget type.
        target.mSwitchPush = (Switch)finder.castView(finder.findRequiredView(source, R.id.switch_push, "field 'mSwitchPush'"), R.id.switch_push, "field 'mSwitchPush'");
        target.mSwitchPushAtMidnight = (Switch)finder.castView(finder.findRequiredView(source, R.id.switch_push_at_midnight, "field 'mSwitchPushAtMidnight'"), R.id.switch_push_at_midnight, "field 'mSwitchPushAtMidnight'");
        target.mTextTitle = (TextView)finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
        target.mSwitchStock = (Switch)finder.castView(finder.findRequiredView(source, R.id.switch_stock, "field 'mSwitchStock'"), R.id.switch_stock, "field 'mSwitchStock'");
        target.mSwitchCombination = (Switch)finder.castView(finder.findRequiredView(source, R.id.switch_combination, "field 'mSwitchCombination'"), R.id.switch_combination, "field 'mSwitchCombination'");
        target.mSwitchChatroom = (Switch)finder.castView(finder.findRequiredView(source, R.id.switch_chatroom, "field 'mSwitchChatroom'"), R.id.switch_chatroom, "field 'mSwitchChatroom'");
        target.mSwitchExpertTopic = (Switch)finder.castView(finder.findRequiredView(source, R.id.switch_expert_topic, "field 'mSwitchExpertTopic'"), R.id.switch_expert_topic, "field 'mSwitchExpertTopic'");
        target.mOtherLl = (LinearLayout)finder.castView(finder.findRequiredView(source, R.id.other_ll, "field 'mOtherLl'"), R.id.other_ll, "field 'mOtherLl'");
        // The back button is not kept in a field; only its listener is set, and the description
        // passed names the method that listener calls.
        finder.findRequiredView(source, R.id.button_back, "method 'close'").setOnClickListener(new PushSettingActivity$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target)
    {
        target.mSwitchPush = null;
        target.mSwitchPushAtMidnight = null;
        target.mTextTitle = null;
        target.mSwitchStock = null;
        target.mSwitchCombination = null;
        target.mSwitchChatroom = null;
        target.mSwitchExpertTopic = null;
        target.mOtherLl = null;
    }

}
