/*
 * Looks up nine required views in source by resource id, casts each one to its field type and
 * stores it on the target activity, then attaches the back-button listener. reset nulls those same
 * nine fields. inject must run before the activity reads any of these fields, and after reset they
 * are null again.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.KeyboardAwareLinearLayout;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/**
 * Binds the activity's view fields to the views with matching ids in source, and wires the back
 * button to onBackClicked().
 */
public class TopicDetailActivity$$ViewInjector<T extends TopicDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * Assigns the fields in a fixed order. If any lookup or cast throws, the fields after it stay
     * unassigned and the back listener is not attached.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The field description passed with the id is used in the error that findRequiredView or
        // castView raises when the id is missing or the view has another type.
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.mTextTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
        target.mButtonTitleBarRightImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'"), R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
        target.mButtonTitleBarRightText = (TextView) finder.castView(finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"), R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        target.mSendBg = (TextView) finder.castView(finder.findRequiredView(source, R.id.send_bg, "field 'mSendBg'"), R.id.send_bg, "field 'mSendBg'");
        target.bottomChat = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.bottom_chat, "field 'bottomChat'"), R.id.bottom_chat, "field 'bottomChat'");
        target.mTopContentLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.id_top_content_ll, "field 'mTopContentLl'"), R.id.id_top_content_ll, "field 'mTopContentLl'");
        // KeyboardAwareLinearLayout is the root that TopicDetailActivity$2 listens on for keyboard
        // height and state changes.
        target.mMain_ll = (KeyboardAwareLinearLayout) finder.castView(finder.findRequiredView(source, R.id.main_ll, "field 'mMain_ll'"), R.id.main_ll, "field 'mMain_ll'");
        // The back button is not kept in a field. Only its listener, which holds this injector and
        // the target, is installed.
        finder.findRequiredView(source, R.id.button_title_bar_left, "method 'onBackClicked'").setOnClickListener(new TopicDetailActivity$$ViewInjector$1(this, target));
    }

    /**
     * Clears only the fields. The listener set in inject stays on the back-button view.
     */
    @Override
    public void reset(T target) {
        // Dropping these references lets the target stop holding the views once the layout is
        // released.
        target.recyclerView = null;
        target.recyclerSwipe = null;
        target.mTextTitle = null;
        target.mButtonTitleBarRightImage = null;
        target.mButtonTitleBarRightText = null;
        target.mSendBg = null;
        target.bottomChat = null;
        target.mTopContentLl = null;
        target.mMain_ll = null;
    }
}
