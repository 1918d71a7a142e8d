/*
 * Fills an add-stock row holder's name and tag text views from the bound view, and nulls them
 * again on unbind; the constructor does the binding, and unbind may succeed only once.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class AddMyStockAdapter$ItemHolder_ViewBinding<T extends AddMyStockAdapter.ItemHolder> implements Unbinder {
   protected T target;

   public AddMyStockAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;
      target.tv_name = finder.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
      target.tv_tag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so any later call lands here and throws instead of clearing
      // twice.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.tv_name = null;
         target.tv_tag = null;
         this.target = null;
      }
   }
}
