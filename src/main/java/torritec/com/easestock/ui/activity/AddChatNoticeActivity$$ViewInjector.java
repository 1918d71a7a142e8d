/*
 * Binds AddChatNoticeActivity's annotated view fields for ButterKnife. inject looks up each view
 * by id in the source, casts it to the field's type and stores it on the target, and reset sets
 * every field back to null. The cancel and send views also get click listeners that call the
 * activity's cancel and send methods.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rockerhieu.emojicon.EmojiconEditText;

import torritec.com.easestock.R;

public class AddChatNoticeActivity$$ViewInjector<T extends AddChatNoticeActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancel'");
        target.mCancel = (LinearLayout) finder.castView(view, R.id.cancel, "field 'mCancel'");
        // Set before view is reassigned to the next lookup, so this listener lands on the cancel
        // view.
        view.setOnClickListener(new AddChatNoticeActivity$$ViewInjector$1(this, target));
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'send'");
        target.mSend = (LinearLayout) finder.castView(view, R.id.send, "field 'mSend'");
        // Likewise attached right after the send lookup, before view moves on to the input field.
        view.setOnClickListener(new AddChatNoticeActivity$$ViewInjector$2(this, target));
        view = finder.findRequiredView(source, R.id.inputText, "field 'mInputText'");
        target.mInputText = (EmojiconEditText) finder.castView(view, R.id.inputText, "field 'mInputText'");
        view = finder.findRequiredView(source, R.id.count_text, "field 'mCountText'");
        target.mCountText = (TextView) finder.castView(view, R.id.count_text, "field 'mCountText'");
    }

    @Override
    public void reset(T target) {

        target.mCancel = null;
        target.mTitle = null;
        target.mSend = null;
        target.mInputText = null;
        target.mCountText = null;
    }
}
