/*
 * Binds ChatroomActivity's view fields to views in its layout and later clears them. inject looks
 * up each id in source through the ButterKnife Finder, casts the view to the field's type and
 * stores it on the target. It also attaches a debouncing click listener to button_back. reset
 * nulls the same seventeen fields that inject set, so inject must run before any code reads them,
 * and after reset they are null again.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/**
 * The type parameter T lets subclasses of ChatroomActivity reuse these same bindings.
 */
public class ChatroomActivity$$ViewInjector<T extends ChatroomActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws instead of returning null when an id is missing from the layout,
        // and the quoted string names the field in that error; castView likewise reports a view of
        // the wrong type.
        target.mVoteText = (TextView) finder.castView(finder.findRequiredView(source, R.id.vote_text, "field 'mVoteText'"), R.id.vote_text, "field 'mVoteText'");
        target.mVoteResult = (TextView) finder.castView(finder.findRequiredView(source, R.id.vote_result, "field 'mVoteResult'"), R.id.vote_result, "field 'mVoteResult'");
        target.mDeleteVote = (ImageView) finder.castView(finder.findRequiredView(source, R.id.delete_vote, "field 'mDeleteVote'"), R.id.delete_vote, "field 'mDeleteVote'");
        target.mVoteLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.vote_ll, "field 'mVoteLl'"), R.id.vote_ll, "field 'mVoteLl'");
        target.mFollowIv = (ImageView) finder.castView(finder.findRequiredView(source, R.id.follow_iv, "field 'mFollowIv'"), R.id.follow_iv, "field 'mFollowIv'");
        target.mFollowLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.follow_ll, "field 'mFollowLl'"), R.id.follow_ll, "field 'mFollowLl'");
        // The recycler view and its swipe wrapper are bound as two separate fields; the swipe
        // layout is the one that fires the pull-to-refresh callback.
        target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.mTextTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
        // Both right-hand title-bar images are bound here; the owner-only viewing toggle changes
        // image1's drawable.
        target.mButtonTitleBarRightImage1 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.button_title_bar_right_image1, "field 'mButtonTitleBarRightImage1'"), R.id.button_title_bar_right_image1, "field 'mButtonTitleBarRightImage1'");
        target.mButtonTitleBarRightImage2 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.button_title_bar_right_image2, "field 'mButtonTitleBarRightImage2'"), R.id.button_title_bar_right_image2, "field 'mButtonTitleBarRightImage2'");
        target.mDeleteNotice = (ImageView) finder.castView(finder.findRequiredView(source, R.id.delete_notice, "field 'mDeleteNotice'"), R.id.delete_notice, "field 'mDeleteNotice'");
        target.mSendBg = (TextView) finder.castView(finder.findRequiredView(source, R.id.send_bg, "field 'mSendBg'"), R.id.send_bg, "field 'mSendBg'");
        // The notice text and its container are separate fields, so the whole notice bar can be
        // hidden through mNoticeLl without touching the text.
        target.mNotice = (TextView) finder.castView(finder.findRequiredView(source, R.id.notice, "field 'mNotice'"), R.id.notice, "field 'mNotice'");
        target.mNoticeLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.notice_ll, "field 'mNoticeLl'"), R.id.notice_ll, "field 'mNoticeLl'");
        target.mViewOwnerLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.viewOwner_ll, "field 'mViewOwnerLl'"), R.id.viewOwner_ll, "field 'mViewOwnerLl'");
        target.mViewOwnerText = (TextView) finder.castView(finder.findRequiredView(source, R.id.viewOwner_text, "field 'mViewOwnerText'"), R.id.viewOwner_text, "field 'mViewOwnerText'");
        // button_back gets no field; the view is looked up only to attach the listener, which
        // holds both this injector and the target activity.
        finder.findRequiredView(source, R.id.button_back, "method 'back'").setOnClickListener(new ChatroomActivity$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target) {
        target.mVoteText = null;
        target.mVoteResult = null;
        target.mDeleteVote = null;
        target.mVoteLl = null;
        target.mFollowIv = null;
        target.mFollowLl = null;
        target.mRecyclerView = null;
        target.recyclerSwipe = null;
        target.mTextTitle = null;
        target.mButtonTitleBarRightImage1 = null;
        target.mButtonTitleBarRightImage2 = null;
        target.mDeleteNotice = null;
        target.mSendBg = null;
        target.mNotice = null;
        target.mNoticeLl = null;
        target.mViewOwnerLl = null;
        target.mViewOwnerText = null;
    }
}
