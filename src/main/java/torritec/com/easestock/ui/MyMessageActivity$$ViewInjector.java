/*
 * Binds the views of MyMessageActivity's layout into its fields and wires the back button, then
 * clears those fields on reset. inject looks each view up by resource id in source, casts it to
 * the field's type and assigns it. reset must undo every field that inject sets, so the two lists
 * have to stay in step.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class MyMessageActivity$$ViewInjector<T extends torritec.com.easestock.ui.MyMessageActivity>
        implements butterknife.ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with an exception carrying the description string when the id is
        // absent from the inflated layout, so every id bound here must exist there.
        view = (View) finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
        target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
        // The same view object serves as both field and click source. DebouncingOnClickListener
        // drops clicks that arrive in quick succession, so a double tap triggers onBackClicked
        // once.
        view
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View clicked) {
                        target.onBackClicked();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.text_title, "field 'title'");

        view = (View) finder.findRequiredView(source, R.id.announce_tab, "field 'mAnnounceTab'");
        target.mAnnounceTab = (TextView) finder.castView(view, R.id.announce_tab, "field 'mAnnounceTab'");

        view = (View) finder.findRequiredView(source, R.id.transfer_tab, "field 'mTransferTab'");
        target.mTransferTab = (TextView) finder.castView(view, R.id.transfer_tab, "field 'mTransferTab'");

        view = (View) finder.findRequiredView(source, R.id.stock_tab, "field 'mStockTab'");
        target.mStockTab = (TextView) finder.castView(view, R.id.stock_tab, "field 'mStockTab'");

        view = (View) finder.findRequiredView(source, R.id.message_tab, "field 'mMessageTab'");
        target.mMessageTab = (TextView) finder.castView(view, R.id.message_tab, "field 'mMessageTab'");

        // The three flag views are cast to ImageView rather than TextView; if a layout gives these
        // ids another view type, castView fails.
        view = (View) finder.findRequiredView(source, R.id.newChatFlag_iv_transfer, "field 'mNewChatFlagIvTransfer'");
        target.mNewChatFlagIvTransfer = (ImageView) finder.castView(view,R.id.newChatFlag_iv_transfer,"field 'mNewChatFlagIvTransfer'");

        view = (View) finder.findRequiredView(source, R.id.newChatFlag_iv_stock, "field 'mNewChatFlagIvStock'");
        target.mNewChatFlagIvStock = (ImageView) finder.castView(view, R.id.newChatFlag_iv_stock, "field 'mNewChatFlagIvStock'");

        view = (View) finder.findRequiredView(source, R.id.newChatFlag_iv_message, "field 'mNewChatFlagIvMessage'");
        target.mNewChatFlagIvMessage = (ImageView) finder.castView(view, R.id.newChatFlag_iv_message, "field 'mNewChatFlagIvMessage'");
    }

    @Override
    public void reset(T target) {

        // Nulling every injected field drops the activity's references to its views; any field
        // added to inject needs a matching line here.
        target.back = null;
        target.title = null;
        target.mAnnounceTab = null;
        target.mTransferTab = null;
        target.mStockTab = null;
        target.mMessageTab = null;
        target.mNewChatFlagIvTransfer = null;
        target.mNewChatFlagIvStock = null;
        target.mNewChatFlagIvMessage =null;
    }


}
