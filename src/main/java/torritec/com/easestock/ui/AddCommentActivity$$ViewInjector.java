/*
 * Binds the views of AddCommentActivity's layout to its fields and wires its five clickable rows
 * to activity methods through ButterKnife's Injector contract. inject looks up each id in the
 * source, casts the view to the field's type and, for clickable rows, attaches one of the numbered
 * listener classes. reset nulls every field that inject set, so the activity stops holding the
 * views.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rockerhieu.emojicon.EmojiconEditText;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.TextViewFixTouchConsume;

public class AddCommentActivity$$ViewInjector<T extends AddCommentActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is absent, so every id
        // below must exist in the layout passed as source. The same view object is used for the
        // cast and for the listener.
        view = (View) finder.findRequiredView(source, R.id.cancel, "field \'mCancel\' and method \'cancel\'");
        target.mCancel = (LinearLayout) finder.castView(view, R.id.cancel, "field \'mCancel\'");
        // Listener classes map to targets: 1 cancel to goBack, 2 send to sendComment, 3 add_stock
        // to openStockSearch, 4 add_combination to openCombinationSearch, 5 add_theme to
        // openThemeSearch.
        view.setOnClickListener(new AddCommentActivity$$ViewInjector$1(this, target));
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field \'mTitle\'"), R.id.title, "field \'mTitle\'");
        view = (View) finder.findRequiredView(source, R.id.send, "field \'mSend\' and method \'send\'");
        target.mSend = (LinearLayout) finder.castView(view, R.id.send, "field \'mSend\'");
        view.setOnClickListener(new AddCommentActivity$$ViewInjector$2(this, target));
        target.mInputText = (EmojiconEditText) finder.castView((View) finder.findRequiredView(source, R.id.inputText, "field \'mInputText\'"), R.id.inputText, "field \'mInputText\'");
        target.mCountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count_text, "field \'mCountText\'"), R.id.count_text, "field \'mCountText\'");
        view = (View) finder.findRequiredView(source, R.id.add_stock, "field \'mAddStock\' and method \'addStock\'");
        target.mAddStock = (LinearLayout) finder.castView(view, R.id.add_stock, "field \'mAddStock\'");
        view.setOnClickListener(new AddCommentActivity$$ViewInjector$3(this, target));
        view = (View) finder.findRequiredView(source, R.id.add_combination, "field \'mAddCombination\' and method \'addCombination\'");
        target.mAddCombination = (LinearLayout) finder.castView(view, R.id.add_combination, "field \'mAddCombination\'");
        view.setOnClickListener(new AddCommentActivity$$ViewInjector$4(this, target));
        view = (View) finder.findRequiredView(source, R.id.add_theme, "field \'mAddTheme\' and method \'addTheme\'");
        target.mAddTheme = (LinearLayout) finder.castView(view, R.id.add_theme, "field \'mAddTheme\'");
        view.setOnClickListener(new AddCommentActivity$$ViewInjector$5(this, target));
        target.mReply = (TextViewFixTouchConsume) finder.castView((View) finder.findRequiredView(source, R.id.reply, "field \'mReply\'"), R.id.reply, "field \'mReply\'");
    }

    /**
     * Clears the nine fields that inject assigned. The click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void reset(T target) {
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
