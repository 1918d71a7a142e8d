/*
 * Connects ChatroomActivity's layout to its fields. The constructor fetches each required view by
 * resource id and gives the back button a click listener that calls target.back(). That view is
 * also kept in backView so that unbind can detach the listener, because the anonymous listener
 * holds the target. unbind reverses the constructor: it nulls every bound field, removes the
 * listener and drops target, and it may run only once. A missing or wrongly typed view stops the
 * constructor with an exception, so the layout must contain every listed id.
 */
package torritec.com.easestock.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rockerhieu.emojicon.EmojiconEditText;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ChatroomActivity_ViewBinding<T extends ChatroomActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * The same View instance as mButtonBack. unbind nulls the target's fields before it removes the
   * listener, so it needs this separate reference.
   */
  private View backView;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public ChatroomActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back button is fetched as a plain View first because the same object is needed twice:
    // for the cast into the field and for the listener. The quoted text names both uses in the
    // error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'back'");
    // castView throws if the found view is not an ImageView, and this happens before any listener
    // is attached.
    target.mButtonBack = finder.castView(view, R.id.button_back, "field 'mButtonBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The remaining views are looked up and cast in one step each. If one fails partway through,
    // the fields assigned before it stay set.
    target.mTextTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mButtonTitleBarRightImage1 = finder.findRequiredViewAsType(source, R.id.button_title_bar_right_image1, "field 'mButtonTitleBarRightImage1'", ImageView.class);
    target.mButtonTitleBarRightImage2 = finder.findRequiredViewAsType(source, R.id.button_title_bar_right_image2, "field 'mButtonTitleBarRightImage2'", ImageView.class);
    target.mHeader = finder.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", LinearLayout.class);
    target.mFollowIv = finder.findRequiredViewAsType(source, R.id.follow_iv, "field 'mFollowIv'", ImageView.class);
    target.mFollowLl = finder.findRequiredViewAsType(source, R.id.follow_ll, "field 'mFollowLl'", LinearLayout.class);
    target.mVoteText = finder.findRequiredViewAsType(source, R.id.vote_text, "field 'mVoteText'", TextView.class);
    target.mVoteResult = finder.findRequiredViewAsType(source, R.id.vote_result, "field 'mVoteResult'", TextView.class);
    target.mDeleteVote = finder.findRequiredViewAsType(source, R.id.delete_vote, "field 'mDeleteVote'", ImageView.class);
    target.mVoteLl = finder.findRequiredViewAsType(source, R.id.vote_ll, "field 'mVoteLl'", LinearLayout.class);
    target.mNotice = finder.findRequiredViewAsType(source, R.id.notice, "field 'mNotice'", TextView.class);
    target.mDeleteNotice = finder.findRequiredViewAsType(source, R.id.delete_notice, "field 'mDeleteNotice'", ImageView.class);
    target.mNoticeLl = finder.findRequiredViewAsType(source, R.id.notice_ll, "field 'mNoticeLl'", LinearLayout.class);
    target.mViewOwnerText = finder.findRequiredViewAsType(source, R.id.viewOwner_text, "field 'mViewOwnerText'", TextView.class);
    target.mViewOwnerLl = finder.findRequiredViewAsType(source, R.id.viewOwner_ll, "field 'mViewOwnerLl'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    // mBroad0, mBroad1 and mBroad2 are fetched with no class argument, so only their presence is
    // checked and no cast check is made.
    target.mBroad0 = finder.findRequiredView(source, R.id.broad0, "field 'mBroad0'");
    target.mBroad1 = finder.findRequiredView(source, R.id.broad1, "field 'mBroad1'");
    // The view with this id must be an EmojiconEditText from the emojicon library, or the cast
    // check throws.
    target.mInputText = finder.findRequiredViewAsType(source, R.id.inputText, "field 'mInputText'", EmojiconEditText.class);
    target.mAddEmojiAction = finder.findRequiredViewAsType(source, R.id.add_emoji_action, "field 'mAddEmojiAction'", LinearLayout.class);
    target.mImageView2 = finder.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", ImageView.class);
    target.mAddMoreAction = finder.findRequiredViewAsType(source, R.id.add_more_action, "field 'mAddMoreAction'", LinearLayout.class);
    target.mSendText = finder.findRequiredViewAsType(source, R.id.sendText, "field 'mSendText'", TextView.class);
    target.mBottomChat = finder.findRequiredViewAsType(source, R.id.bottom_chat, "field 'mBottomChat'", LinearLayout.class);
    target.mSendBg = finder.findRequiredViewAsType(source, R.id.send_bg, "field 'mSendBg'", TextView.class);
    target.mBroad2 = finder.findRequiredView(source, R.id.broad2, "field 'mBroad2'");
    target.mAddStock = finder.findRequiredViewAsType(source, R.id.add_stock, "field 'mAddStock'", LinearLayout.class);
    target.mAddCombination = finder.findRequiredViewAsType(source, R.id.add_combination, "field 'mAddCombination'", LinearLayout.class);
    target.mAddTheme = finder.findRequiredViewAsType(source, R.id.add_theme, "field 'mAddTheme'", LinearLayout.class);
    target.mTakePhoto = finder.findRequiredViewAsType(source, R.id.take_photo, "field 'mTakePhoto'", LinearLayout.class);
    target.mAddPhoto = finder.findRequiredViewAsType(source, R.id.add_photo, "field 'mAddPhoto'", LinearLayout.class);
    target.mAddMore = finder.findRequiredViewAsType(source, R.id.add_more, "field 'mAddMore'", LinearLayout.class);
    target.mEmojiGrid = finder.findRequiredViewAsType(source, R.id.emojiGrid, "field 'mEmojiGrid'", ViewPager.class);
    target.mDotLl = finder.findRequiredViewAsType(source, R.id.dot_ll, "field 'mDotLl'", LinearLayout.class);
    target.mEmojiGridLl = finder.findRequiredViewAsType(source, R.id.emojiGrid_ll, "field 'mEmojiGridLl'", FrameLayout.class);
    target.mMainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: after the first call target is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding on to the views after unbinding.
    target.mButtonBack = null;
    target.mTextTitle = null;
    target.mButtonTitleBarRightImage1 = null;
    target.mButtonTitleBarRightImage2 = null;
    target.mHeader = null;
    target.mFollowIv = null;
    target.mFollowLl = null;
    target.mVoteText = null;
    target.mVoteResult = null;
    target.mDeleteVote = null;
    target.mVoteLl = null;
    target.mNotice = null;
    target.mDeleteNotice = null;
    target.mNoticeLl = null;
    target.mViewOwnerText = null;
    target.mViewOwnerLl = null;
    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.mBroad0 = null;
    target.mBroad1 = null;
    target.mInputText = null;
    target.mAddEmojiAction = null;
    target.mImageView2 = null;
    target.mAddMoreAction = null;
    target.mSendText = null;
    target.mBottomChat = null;
    target.mSendBg = null;
    target.mBroad2 = null;
    target.mAddStock = null;
    target.mAddCombination = null;
    target.mAddTheme = null;
    target.mTakePhoto = null;
    target.mAddPhoto = null;
    target.mAddMore = null;
    target.mEmojiGrid = null;
    target.mDotLl = null;
    target.mEmojiGridLl = null;
    target.mMainLayout = null;

    // mButtonBack is already null here, so the listener is removed through backView. This also
    // ends the view's hold, through the listener, on target.
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, so that a repeat call hits the guard above.
    this.target = null;
  }
}
