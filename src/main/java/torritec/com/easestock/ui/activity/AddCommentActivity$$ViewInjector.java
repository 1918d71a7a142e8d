/*
 * Binds the views of AddCommentActivity's layout to the activity's fields and wires four of them
 * to its click handlers. inject looks up each view by id in source, casts it to the field's type
 * and stores it on target. reset clears the same nine fields. The activity runs this through
 * ButterKnife.inject right after setContentView, so every id here must already exist in the
 * inflated layout.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rockerhieu.emojicon.EmojiconEditText;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.TextViewFixTouchConsume;

public class AddCommentActivity$$ViewInjector<T extends AddCommentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, so a layout without one of these
    // views fails here instead of leaving a null field. The quoted text only feeds that error
    // message.
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = (LinearLayout) finder.castView(view, R.id.cancel, "field 'mCancel'");
    // DebouncingOnClickListener drops a click that comes before its re-enable step has run, so a
    // fast double tap on cancel calls onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // Views with no click handler are found and cast in one expression, because the local view is
    // not needed afterwards.
    target.mTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    // The send listener adds this debounce on top of the mSending guard that onSendClick keeps
    // itself.
    view = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'send'");
    target.mSend = (LinearLayout) finder.castView(view, R.id.send, "field 'mSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.mInputText = (EmojiconEditText) finder.castView(finder.findRequiredView(source, R.id.inputText, "field 'mInputText'"), R.id.inputText, "field 'mInputText'");
    target.mCountText = (TextView) finder.castView(finder.findRequiredView(source, R.id.count_text, "field 'mCountText'"), R.id.count_text, "field 'mCountText'");
    // The three add buttons each get their own listener that calls a different handler. Those
    // handlers differ only in the search type they pass to SearchActivity.
    view = finder.findRequiredView(source, R.id.add_stock, "field 'mAddStock' and method 'addStock'");
    target.mAddStock = (LinearLayout) finder.castView(view, R.id.add_stock, "field 'mAddStock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddStockClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_combination, "field 'mAddCombination' and method 'addCombination'");
    target.mAddCombination = (LinearLayout) finder.castView(view, R.id.add_combination, "field 'mAddCombination'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddCombinationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_theme, "field 'mAddTheme' and method 'addTheme'");
    target.mAddTheme = (LinearLayout) finder.castView(view, R.id.add_theme, "field 'mAddTheme'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddThemeClick();
      }
    });
    // mReply is bound in every case. onCreate decides whether it is shown, which depends on
    // whether a comment id was passed.
    target.mReply = (TextViewFixTouchConsume) finder.castView(finder.findRequiredView(source, R.id.reply, "field 'mReply'"), R.id.reply, "field 'mReply'");
  }

  /**
   * Only the field references are cleared. The click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.mCancel = null;
    target.mTitle = null;
    target.mSend = null;
    target.mInputText = null;
    target.mCountText = null;
    target.mAddStock = null;
    target.mAddCombination = null;
    target.mAddTheme = null;
    target.mReply = null;
  }
}
