/*
 * Binds the chat info screen's fifteen view fields to the views in the inflated layout by resource
 * id, and wires the back button to the activity's back handler. ButterKnife calls inject after the
 * layout is set and reset when the bindings are released; both touch the same set of fields, so a
 * field added to one should be added to the other.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

/**
 * ButterKnife looks this class up by the target's class name plus the $$ViewInjector suffix, so
 * the name must stay as it is.
 */
public class ChatInfoActivity$$ViewInjector<T extends ChatInfoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed until it has been
        // cast and stored.
        View view;
        // findRequiredView throws with this description when the id is absent from the layout, so
        // a missing view fails at inject time rather than later as a null field.
        view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
        target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
        // The description names both the field and the click method because this one view serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onBackButtonClicked'");
        target.mButtonBack = finder.castView(view, R.id.button_back, "field 'mButtonBack'");
        // The debouncing listener ignores further clicks until the main thread has re-enabled it,
        // so a quick double tap calls onBackButtonClicked once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onBackButtonClicked();
                    }
                });
        // castView casts to the field's declared type, so mChatroomImg comes out as a TextView
        // even though its id suggests an image.
        view = finder.findRequiredView(source, R.id.chatroom_img, "field 'mChatroomImg'");
        target.mChatroomImg = finder.castView(view, R.id.chatroom_img, "field 'mChatroomImg'");
        view = finder.findRequiredView(source, R.id.chatroom_title, "field 'mChatroomTitle'");
        target.mChatroomTitle = finder.castView(view, R.id.chatroom_title, "field 'mChatroomTitle'");
        view = finder.findRequiredView(source, R.id.follow_sum, "field 'mFollowSum'");
        target.mFollowSum = finder.castView(view, R.id.follow_sum, "field 'mFollowSum'");
        view = finder.findRequiredView(source, R.id.chat_info_ll, "field 'mChatInfoLl'");
        target.mChatInfoLl = finder.castView(view, R.id.chat_info_ll, "field 'mChatInfoLl'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
        target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.expert_name, "field 'mExpertName'");
        target.mExpertName = finder.castView(view, R.id.expert_name, "field 'mExpertName'");
        view = finder.findRequiredView(source, R.id.expert_brief, "field 'mExpertBrief'");
        target.mExpertBrief = finder.castView(view, R.id.expert_brief, "field 'mExpertBrief'");
        view = finder.findRequiredView(source, R.id.owner_ll, "field 'mOwnerLl'");
        target.mOwnerLl = finder.castView(view, R.id.owner_ll, "field 'mOwnerLl'");
        view = finder.findRequiredView(source, R.id.notice, "field 'mNotice'");
        target.mNotice = finder.castView(view, R.id.notice, "field 'mNotice'");
        view = finder.findRequiredView(source, R.id.notice_ll, "field 'mNoticeLl'");
        target.mNoticeLl = finder.castView(view, R.id.notice_ll, "field 'mNoticeLl'");
        view = finder.findRequiredView(source, R.id.switch_push, "field 'mSwitchPush'");
        target.mSwitchPush = finder.castView(view, R.id.switch_push, "field 'mSwitchPush'");
        view = finder.findRequiredView(source, R.id.setting_ll, "field 'mSettingLl'");
        target.mSettingLl = finder.castView(view, R.id.setting_ll, "field 'mSettingLl'");
        view = finder.findRequiredView(source, R.id.remind_follow, "field 'mRemindFollow'");
        target.mRemindFollow = finder.castView(view, R.id.remind_follow, "field 'mRemindFollow'");
    }

    @Override
    public void reset(T target) {
        // Nulling every field drops the references to the view tree so the activity no longer
        // holds its views once unbound.
        target.mTextTitle = null;
        target.mButtonBack = null;
        target.mChatroomImg = null;
        target.mChatroomTitle = null;
        target.mFollowSum = null;
        target.mChatInfoLl = null;
        target.mAvatar = null;
        target.mExpertName = null;
        target.mExpertBrief = null;
        target.mOwnerLl = null;
        target.mNotice = null;
        target.mNoticeLl = null;
        target.mSwitchPush = null;
        target.mSettingLl = null;
        target.mRemindFollow = null;
    }
}
