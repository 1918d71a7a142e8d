/*
 * Binds the chatroom info screen's views to fields of ChatroomInfoActivity and wires its back
 * button. inject looks up each view by resource id in the given source, casts it to the field's
 * declared type and assigns it. reset sets the same eighteen fields back to null. inject must run
 * after the activity's content view is set, because every lookup is a required one.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

// Injector 节省findViewById的步骤，使代码简洁
public class ChatroomInfoActivity$$ViewInjector<T extends torritec.com.easestock.ui.activity.ChatroomInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup follows the same two steps: findRequiredView fetches the view or fails with the
     * quoted description, and castView converts it to the field's type. The local view is reused,
     * so the click listener below is attached to the back button only.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field it fills and appears in ButterKnife's error if
        // the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
        target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
        view = finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onBackButtonClicked'");
        target.mButtonBack = finder.castView(view, R.id.button_back, "field 'mButtonBack'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls onBackButtonClicked, and therefore finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonClicked();
            }
        });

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
        view = finder.findRequiredView(source, R.id.follow_iv, "field 'mFollowIv'");
        target.mFollowIv = finder.castView(view, R.id.follow_iv, "field 'mFollowIv'");
        view = finder.findRequiredView(source, R.id.new_msg_tips, "field 'mNewMsgTips'");
        target.mNewMsgTips = finder.castView(view, R.id.new_msg_tips, "field 'mNewMsgTips'");
        view = finder.findRequiredView(source, R.id.switch_top, "field 'mSwitchTop'");
        target.mSwitchTop = finder.castView(view, R.id.switch_top, "field 'mSwitchTop'");
        view = finder.findRequiredView(source, R.id.top_ll, "field 'mTopLl'");
        target.mTopLl = finder.castView(view, R.id.top_ll, "field 'mTopLl'");
        view = finder.findRequiredView(source, R.id.new_msg_ll, "field 'mNewMsgLl'");
        target.mNewMsgLl = finder.castView(view, R.id.new_msg_ll, "field 'mNewMsgLl'");
    }

    /**
     * Nulling every injected field lets the activity drop its references to the view hierarchy
     * once binding is undone; later use of any of these fields then throws a NullPointerException.
     */
    @Override public void reset(T target) {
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
        target.mFollowIv = null;
        target.mNewMsgTips = null;
        target.mSwitchTop = null;
        target.mTopLl = null;
        target.mNewMsgLl = null;
    }
}
