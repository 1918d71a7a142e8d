/*
 * Binds the two text rows of the stock popup menu to PopupMenuHolder. Each row is looked up once,
 * stored in its field, and given a debounced click listener that calls the holder's remind or
 * remove handler. reset nulls both fields.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class MyStockFragment$PopupMenuHolder$$ViewInjector<T extends MyStockFragment.PopupMenuHolder> implements ButterKnife.Injector<T> { 

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
    
    View view;
    view = finder.findRequiredView(source, 
        R.id.text1, "field 'mText1' and method 'onRemindClicked'");
    target.mText1 = finder.<TextView>castView(view, 
        R.id.text1, "field 'mText1'");
  
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View view) {
        target.onRemindClicked();
      }
    });
  
    // The local view variable is reused for the second row. The first row's listener is already
    // attached, so reassigning the variable leaves it in place.
    view = finder.findRequiredView(source, 
        R.id.text2, "field 'mText2' and method 'onRemoveClicked'");
    target.mText2 = finder.<TextView>castView(view, 
        R.id.text2, "field 'mText2'");
  
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View view) {
        target.onRemoveClicked();
      }
    });
  
  }
  
  @Override
  public void reset(final T target) {
    target.mText1 = null;
    target.mText2 = null;
  
  }

}
