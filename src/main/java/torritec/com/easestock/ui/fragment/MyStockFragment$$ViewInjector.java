/*
 * Binds MyStockFragment's layout views after inflation. inject looks up the stock list and the
 * add-stock region by id and casts them into the fragment's fields. It also makes the add button
 * call the fragment's click handler. reset clears both fields when the view goes away.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class MyStockFragment$$ViewInjector<T extends MyStockFragment> implements ButterKnife.Injector<T> { 

  public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
    
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a broken layout shows up at inject time rather than later as a null field.
    target.mListStock = finder.<RecyclerView>castView(finder.findRequiredView(source, 
        R.id.list_stock, "field 'mListStock'"), 
            R.id.list_stock, "field 'mListStock'");
    target.mRegionToAddFavoriteStock = finder.<RelativeLayout>castView(finder.findRequiredView(source, 
        R.id.region_to_add_favorite_stock, "field 'mRegionToAddFavoriteStock'"), 
            R.id.region_to_add_favorite_stock, "field 'mRegionToAddFavoriteStock'");
  
    (finder.findRequiredView(source, 
        R.id.button_to_add_favorite_stock, "method 'onToAddFavoriteStockButtonClicked'")).
    setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View view) {
        target.onToAddFavoriteStockButtonClicked();
      }
    });
  
  }
  
  public void reset(final T target) {
    target.mListStock = null;
    target.mRegionToAddFavoriteStock = null;
  
  }

}
