/*
 * Connects an IndustryListItemViewHolder to its row layout. The constructor looks up the thumbnail
 * image, four text views and the detail button, stores the views on the holder and attaches a
 * click listener. unbind later clears every reference. unbind is meant to be called once, after
 * construction.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class IndustryListAdapter$IndustryListItemViewHolder_ViewBinding<T extends IndustryListAdapter.IndustryListItemViewHolder>
  implements Unbinder
{
  protected T target;
  private View clickView;

  /**
   * Each lookup fails with the quoted member description if the id is absent or the view has
   * another type, so the row layout must include all six ids, including an ImageView for the
   * thumbnail.
   */
  public IndustryListAdapter$IndustryListItemViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mImageItemThumb = finder.findRequiredViewAsType(source, R.id.image_item_thumb, "field 'mImageItemThumb'", ImageView.class);
    target.mTextIndustryName = finder.findRequiredViewAsType(source, R.id.text_industry_name, "field 'mTextIndustryName'", TextView.class);
    target.mTextIndustryChange = finder.findRequiredViewAsType(source, R.id.text_industry_change, "field 'mTextIndustryChange'", TextView.class);
    target.mTextIndustryUpCount = finder.findRequiredViewAsType(source, R.id.text_industry_up_count, "field 'mTextIndustryUpCount'", TextView.class);
    target.mTextIndustryDownCount = finder.findRequiredViewAsType(source, R.id.text_industry_down_count, "field 'mTextIndustryDownCount'", TextView.class);
    this.clickView = finder.findRequiredView(source, R.id.button_to_industry_detail_activity, "method 'onClick'");
    this.clickView.setOnClickListener(new IndustryListAdapter$IndustryListItemViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mImageItemThumb = null;
    target.mTextIndustryName = null;
    target.mTextIndustryChange = null;
    target.mTextIndustryUpCount = null;
    target.mTextIndustryDownCount = null;
    // Removing the listener first cuts the button's link to the holder before the binding forgets
    // the view.
    this.clickView.setOnClickListener(null);
    this.clickView = null;
    this.target = null;
  }
}
