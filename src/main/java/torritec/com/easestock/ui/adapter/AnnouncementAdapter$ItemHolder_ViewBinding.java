/*
 * Assigns an announcement row holder's title, time, tag and source text views from the bound view
 * through findRequiredViewAsType, which fails when a view is missing or of another type, and
 * clears all four on unbind.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class AnnouncementAdapter$ItemHolder_ViewBinding<T extends AnnouncementAdapter.ItemHolder> implements Unbinder {
   protected T target;

   public AnnouncementAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.tag = finder.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
      target.source = finder.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so any repeated call throws here.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.title = null;
         target.time = null;
         target.tag = null;
         target.source = null;
         this.target = null;
      }
   }
}
