/*
 * Binds the views of AddChatNoticeActivity and sends taps on the cancel and send containers to the
 * activity's cancel and send methods. The two clickable views are kept in fields so that unbind
 * can detach their listeners, because each listener captures the activity. All lookups happen in
 * the constructor, and unbind undoes them once.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rockerhieu.emojicon.EmojiconEditText;

import torritec.com.easestock.R;

public class AddChatNoticeActivity_ViewBinding<T extends AddChatNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View cancelView;
  private View sendView;

  public AddChatNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The view is found untyped first, so the same instance both gets cast into mCancel and gets
    // the listener. The description names both uses for the failure message.
    View cancelView = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = finder.castView(cancelView, R.id.cancel, "field 'mCancel'", LinearLayout.class);
    this.cancelView = cancelView;
    // DebouncingOnClickListener drops taps that arrive before its re-enable has run on the main
    // thread, so a quick double tap calls cancel only once.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is a final parameter so this listener can capture it. The listener keeps calling
        // the activity until unbind removes it.
        target.cancel();
      }
    });
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View sendView = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'send'");
    target.mSend = finder.castView(sendView, R.id.send, "field 'mSend'", LinearLayout.class);
    this.sendView = sendView;
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.send();
      }
    });
    target.mReply = finder.findRequiredViewAsType(source, R.id.reply, "field 'mReply'", TextView.class);
    target.mInputText = finder.findRequiredViewAsType(source, R.id.inputText, "field 'mInputText'", EmojiconEditText.class);
    target.mCountText = finder.findRequiredViewAsType(source, R.id.count_text, "field 'mCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancel = null;
    target.mTitle = null;
    target.mSend = null;
    target.mReply = null;
    target.mInputText = null;
    target.mCountText = null;

    // Removing the listeners ends their hold on the activity. These fields are non-null here
    // because the constructor either set them or threw.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
