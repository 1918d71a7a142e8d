/*
 * Binds the views of a MyMessageActivity to its fields with ButterKnife's Finder, and clears those
 * fields again. inject looks up each view by resource ID in source, casts it to the field's type
 * and assigns it. reset sets the same nine fields back to null. The back button view also gets a
 * click listener that calls the activity's onBackClicked.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MyMessageActivity$$ViewInjector<T extends MyMessageActivity> implements ButterKnife.Injector<T> {
  
  public  MyMessageActivity$$ViewInjector() {
    
  }

  /**
   * findRequiredView is ButterKnife's required lookup and fails if the ID is absent from source.
   * The quoted descriptions name the field or method, so a failure says which binding broke.
   */
  @Override
  public void inject( final ButterKnife.Finder finder,  final T target,  Object source){
    
    View view;
    // This one lookup serves both the back field and the click binding, so the listener goes on
    // the same view that is stored in the field.
    view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
    target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
    // The listener holds target, so clicks reach target.onBackClicked for as long as the view
    // keeps this listener.
    view.setOnClickListener(new MyMessageActivity$$ViewInjector$1(this, target));
    target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
    target.mAnnounceTab = (TextView) finder.castView(finder.findRequiredView(source, R.id.announce_tab, "field 'mAnnounceTab'"), R.id.announce_tab, "field 'mAnnounceTab'");
    target.mTransferTab = (TextView) finder.castView(finder.findRequiredView(source, R.id.transfer_tab, "field 'mTransferTab'"), R.id.transfer_tab, "field 'mTransferTab'");
    target.mStockTab = (TextView) finder.castView(finder.findRequiredView(source, R.id.stock_tab, "field 'mStockTab'"), R.id.stock_tab, "field 'mStockTab'");
    target.mMessageTab = (TextView) finder.castView(finder.findRequiredView(source, R.id.message_tab, "field 'mMessageTab'"), R.id.message_tab, "field 'mMessageTab'");
    target.mNewChatFlagIvTransfer = (ImageView) finder.castView(finder.findRequiredView(source, R.id.newChatFlag_iv_transfer, "field 'mNewChatFlagIvTransfer'"), R.id.newChatFlag_iv_transfer, "field 'mNewChatFlagIvTransfer'");
    target.mNewChatFlagIvStock = (ImageView) finder.castView(finder.findRequiredView(source, R.id.newChatFlag_iv_stock, "field 'mNewChatFlagIvStock'"), R.id.newChatFlag_iv_stock, "field 'mNewChatFlagIvStock'");
    target.mNewChatFlagIvMessage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.newChatFlag_iv_message, "field 'mNewChatFlagIvMessage'"), R.id.newChatFlag_iv_message, "field 'mNewChatFlagIvMessage'");
  }

  /**
   * Drops the view references set by inject. The click listener set on button_back is not removed
   * here.
   */
  @Override
  public void reset( T target){
    
    target.back = null;
    target.title = null;
    target.mAnnounceTab = null;
    target.mTransferTab = null;
    target.mStockTab = null;
    target.mMessageTab = null;
    target.mNewChatFlagIvTransfer = null;
    target.mNewChatFlagIvStock = null;
    target.mNewChatFlagIvMessage = null;
  }
}
