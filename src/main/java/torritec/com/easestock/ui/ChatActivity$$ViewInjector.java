/*
 * Binds the chat screen's widgets to fields of a ChatActivity and unbinds them again. inject looks
 * up each view by resource id in obj through the ButterKnife finder, casts it to the field's
 * widget type and stores it on target. It then attaches the debounced back-button listener. reset
 * sets the same fifteen fields back to null, so the activity stops holding those views. inject
 * must run before any code reads these fields, and after reset they stay null until inject runs
 * again.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/**
 * Generic over T so the same binder serves ChatActivity and any subclass of it.
 */
public class ChatActivity$$ViewInjector<T extends ChatActivity>
    implements ButterKnife.Injector<T>
{

    /**
     * findRequiredView fails when the id is not found in obj, and strings such as "field
     * 'mVoteText'" name the field in that failure. castView then checks the widget class, so a
     * layout change that swaps a view's type fails here at bind time instead of at first use. The
     * finder decides how obj is searched, so the finder and obj passed in must match.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object obj)
    {
        target.mVoteText = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.vote_text, "field 'mVoteText'"), R.id.vote_text, "field 'mVoteText'");
        target.mVoteResult = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.vote_result, "field 'mVoteResult'"), R.id.vote_result, "field 'mVoteResult'");
        target.mDeleteVote = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.delete_vote, "field 'mDeleteVote'"), R.id.delete_vote, "field 'mDeleteVote'");
        target.mVoteLl = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.vote_ll, "field 'mVoteLl'"), R.id.vote_ll, "field 'mVoteLl'");
        target.mRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(obj, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        // The swipe layout is bound as the custom MySwipeRefreshLoadLayout type, so the view with
        // this id in the layout must be that class or a subclass of it.
        target.recyclerSwipe = (MySwipeRefreshLoadLayout)finder.castView((View)finder.findRequiredView(obj, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.mTextTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
        target.mButtonTitleBarRightImage1 = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.button_title_bar_right_image1, "field 'mButtonTitleBarRightImage1'"), R.id.button_title_bar_right_image1, "field 'mButtonTitleBarRightImage1'");
        target.mButtonTitleBarRightImage2 = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.button_title_bar_right_image2, "field 'mButtonTitleBarRightImage2'"), R.id.button_title_bar_right_image2, "field 'mButtonTitleBarRightImage2'");
        target.mDeleteNotice = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.delete_notice, "field 'mDeleteNotice'"), R.id.delete_notice, "field 'mDeleteNotice'");
        target.mSendBg = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.send_bg, "field 'mSendBg'"), R.id.send_bg, "field 'mSendBg'");
        target.mNotice = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.notice, "field 'mNotice'"), R.id.notice, "field 'mNotice'");
        target.mNoticeLl = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.notice_ll, "field 'mNoticeLl'"), R.id.notice_ll, "field 'mNoticeLl'");
        target.mViewOwnerLl = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.viewOwner_ll, "field 'mViewOwnerLl'"), R.id.viewOwner_ll, "field 'mViewOwnerLl'");
        target.mViewOwnerText = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.viewOwner_text, "field 'mViewOwnerText'"), R.id.viewOwner_text, "field 'mViewOwnerText'");
        ((View)finder.findRequiredView(obj, R.id.button_back, "method 'back'")).setOnClickListener(new ChatActivity$$ViewInjector$1(this, target));
    }

    /**
     * Clears only the fields set by inject. The click listener that inject put on the back button
     * is left on that view.
     */
    @Override
    public void reset(T t)
    {
        t.mVoteText = null;
        t.mVoteResult = null;
        t.mDeleteVote = null;
        t.mVoteLl = null;
        t.mRecyclerView = null;
        t.recyclerSwipe = null;
        t.mTextTitle = null;
        t.mButtonTitleBarRightImage1 = null;
        t.mButtonTitleBarRightImage2 = null;
        t.mDeleteNotice = null;
        t.mSendBg = null;
        t.mNotice = null;
        t.mNoticeLl = null;
        t.mViewOwnerLl = null;
        t.mViewOwnerText = null;
    }
}
