/*
 * Binds the views of the recommendation layout to the activity's fields and attaches its five
 * click listeners. inject() looks up each view by resource id in the source. It casts the view to
 * the field's type, stores it on the target and, for the clickable views, attaches the matching
 * numbered listener object. reset() later clears the field references.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rockerhieu.emojicon.EmojiconEditText;

import torritec.com.easestock.R;

public class AddInvestActivity$$ViewInjector<T extends AddInvestActivity>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws when the id is missing from the inflated layout, so inject() must
    // run after setContentView. The description string only feeds that error message.
    View cancelView = (View)finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = ((LinearLayout)finder.castView(cancelView, R.id.cancel, "field 'mCancel'"));
    cancelView.setOnClickListener(new AddInvestActivity$$ViewInjector$1(this, target));
    target.mTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'"));
    View sendView = (View)finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'send'");
    target.mSend = ((LinearLayout)finder.castView(sendView, R.id.send, "field 'mSend'"));
    sendView.setOnClickListener(new AddInvestActivity$$ViewInjector$2(this, target));
    target.mInputText = ((EmojiconEditText)finder.castView((View)finder.findRequiredView(source, R.id.inputText, "field 'mInputText'"), R.id.inputText, "field 'mInputText'"));
    target.mCountText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.count_text, "field 'mCountText'"), R.id.count_text, "field 'mCountText'"));
    // This message text names 'addStock', while listener $3 calls searchStock(); the same holds
    // for the combination and theme views below. The text is used only in lookup failure messages.
    View addStockView = (View)finder.findRequiredView(source, R.id.add_stock, "field 'mAddStock' and method 'addStock'");
    target.mAddStock = ((LinearLayout)finder.castView(addStockView, R.id.add_stock, "field 'mAddStock'"));
    addStockView.setOnClickListener(new AddInvestActivity$$ViewInjector$3(this, target));
    View addCombinationView = (View)finder.findRequiredView(source, R.id.add_combination, "field 'mAddCombination' and method 'addCombination'");
    target.mAddCombination = ((LinearLayout)finder.castView(addCombinationView, R.id.add_combination, "field 'mAddCombination'"));
    addCombinationView.setOnClickListener(new AddInvestActivity$$ViewInjector$4(this, target));
    View addThemeView = (View)finder.findRequiredView(source, R.id.add_theme, "field 'mAddTheme' and method 'addTheme'");
    target.mAddTheme = ((LinearLayout)finder.castView(addThemeView, R.id.add_theme, "field 'mAddTheme'"));
    addThemeView.setOnClickListener(new AddInvestActivity$$ViewInjector$5(this, target));
    target.mInputTextTitle = ((EmojiconEditText)finder.castView((View)finder.findRequiredView(source, R.id.inputTextTitle, "field 'mInputTextTitle'"), R.id.inputTextTitle, "field 'mInputTextTitle'"));
    target.mCountTextTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.count_text_Title, "field 'mCountTextTitle'"), R.id.count_text_Title, "field 'mCountTextTitle'"));
  }

  /**
   * Clears every bound field, but the click listeners set in inject() stay attached to the views
   * themselves.
   */
  public void reset(T target)
  {
    target.mCancel = null;
    target.mTitle = null;
    target.mSend = null;
    target.mInputText = null;
    target.mCountText = null;
    target.mAddStock = null;
    target.mAddCombination = null;
    target.mAddTheme = null;
    target.mInputTextTitle = null;
    target.mCountTextTitle = null;
  }
}
