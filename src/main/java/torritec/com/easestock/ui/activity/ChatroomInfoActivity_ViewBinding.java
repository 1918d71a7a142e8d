/*
 * Connects ChatroomInfoActivity's layout to its fields and wires the back button to
 * target.onBackButtonClicked(). The constructor looks up every required view by id and checks its
 * class. The back view is kept so that unbind can remove its listener after the fields have been
 * nulled. unbind clears every field, detaches the listener and drops target, and it throws if
 * called twice. Only the back button gets a listener here, so the two Switch views and the other
 * buttons are bound without any click handling.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class ChatroomInfoActivity_ViewBinding<T extends ChatroomInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button View for unbind, because target.mButtonBack is nulled before the
   * listener is removed.
   */
  private View backView;

  /**
   * target is final so that the anonymous listener can capture it.
   */
  public ChatroomInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A plain View lookup comes first because the same object gets both the cast into the field
    // and the listener. The quoted text names the field and the method in the missing-view error.
    view = finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onBackButtonClicked'");
    target.mButtonBack = finder.castView(view, R.id.button_back, "field 'mButtonBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeat clicks until it re-enables, so a fast double tap calls
    // onBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class. A failure leaves the earlier fields assigned.
    target.mButtonUser = finder.findRequiredViewAsType(source, R.id.button_user, "field 'mButtonUser'", ImageView.class);
    target.mButtonTitleBarRightImage = finder.findRequiredViewAsType(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'", ImageView.class);
    target.mButtonTitleBarRightImageSearch = finder.findRequiredViewAsType(source, R.id.button_title_bar_right_image_search, "field 'mButtonTitleBarRightImageSearch'", ImageView.class);
    target.mButtonTitleBarRightText = finder.findRequiredViewAsType(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'", TextView.class);
    target.mIdTitleBar = finder.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mIdTitleBar'", LinearLayout.class);
    target.mTextTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    // The view bound to mChatroomImg must be a TextView, or the cast check throws.
    target.mChatroomImg = finder.findRequiredViewAsType(source, R.id.chatroom_img, "field 'mChatroomImg'", TextView.class);
    target.mChatroomTitle = finder.findRequiredViewAsType(source, R.id.chatroom_title, "field 'mChatroomTitle'", TextView.class);
    target.mFollowSum = finder.findRequiredViewAsType(source, R.id.follow_sum, "field 'mFollowSum'", TextView.class);
    target.mChatInfoLl = finder.findRequiredViewAsType(source, R.id.chat_info_ll, "field 'mChatInfoLl'", LinearLayout.class);
    // The avatar must be the app's CircleImageView; a plain ImageView at this id fails the cast
    // check.
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mExpertName = finder.findRequiredViewAsType(source, R.id.expert_name, "field 'mExpertName'", TextView.class);
    target.mExpertBrief = finder.findRequiredViewAsType(source, R.id.expert_brief, "field 'mExpertBrief'", TextView.class);
    target.mFollowIv = finder.findRequiredViewAsType(source, R.id.follow_iv, "field 'mFollowIv'", ImageView.class);
    target.mOwnerLl = finder.findRequiredViewAsType(source, R.id.owner_ll, "field 'mOwnerLl'", LinearLayout.class);
    target.mNotice = finder.findRequiredViewAsType(source, R.id.notice, "field 'mNotice'", TextView.class);
    target.mNoticeLl = finder.findRequiredViewAsType(source, R.id.notice_ll, "field 'mNoticeLl'", LinearLayout.class);
    // The Switch views are only bound here, with no change listeners attached.
    target.mSwitchTop = finder.findRequiredViewAsType(source, R.id.switch_top, "field 'mSwitchTop'", Switch.class);
    target.mTopLl = finder.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLl'", LinearLayout.class);
    target.mSwitchPush = finder.findRequiredViewAsType(source, R.id.switch_push, "field 'mSwitchPush'", Switch.class);
    target.mNewMsgLl = finder.findRequiredViewAsType(source, R.id.new_msg_ll, "field 'mNewMsgLl'", LinearLayout.class);
    target.mNewMsgTips = finder.findRequiredViewAsType(source, R.id.new_msg_tips, "field 'mNewMsgTips'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind sees the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButtonBack = null;
    target.mButtonUser = null;
    target.mButtonTitleBarRightImage = null;
    target.mButtonTitleBarRightImageSearch = null;
    target.mButtonTitleBarRightText = null;
    target.mIdTitleBar = null;
    target.mTextTitle = null;
    target.mChatroomImg = null;
    target.mChatroomTitle = null;
    target.mFollowSum = null;
    target.mChatInfoLl = null;
    target.mAvatar = null;
    target.mExpertName = null;
    target.mExpertBrief = null;
    target.mFollowIv = null;
    target.mOwnerLl = null;
    target.mNotice = null;
    target.mNoticeLl = null;
    target.mSwitchTop = null;
    target.mTopLl = null;
    target.mSwitchPush = null;
    target.mNewMsgLl = null;
    target.mNewMsgTips = null;

    // Removing the listener ends the view's reference to target through the captured variable.
    backView.setOnClickListener(null);
    backView = null;

    // Set last, so that a repeat call hits the guard above.
    this.target = null;
  }
}
