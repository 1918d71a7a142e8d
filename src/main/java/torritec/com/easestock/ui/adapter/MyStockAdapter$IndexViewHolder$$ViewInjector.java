/*
 * Binds an index holder to its inflated row. inject fills nine TextViews, a name, a value and a
 * change view for each of the Shanghai, Shenzhen and GEM rows. It then puts a debounced click
 * listener on each of the three region views, and each listener forwards to one holder handler.
 * reset nulls the nine fields and leaves the listeners attached. A layout that lacks one of these
 * ids, or a field view that is not a TextView, makes the finder fail with the quoted text.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MyStockAdapter$IndexViewHolder$$ViewInjector<T extends MyStockAdapter.IndexViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two finder calls with the same id and text: first on source, then on the
    // view that call returned.
    view = finder.findRequiredView(source, R.id.text_shanghai_index_name, "field 'mTextShanghaiIndexName'");
    target.mTextShanghaiIndexName = finder.castView(view, R.id.text_shanghai_index_name, "field 'mTextShanghaiIndexName'");
    view = finder.findRequiredView(source, R.id.text_shanghai_index, "field 'mTextShanghaiIndex'");
    target.mTextShanghaiIndex = finder.castView(view, R.id.text_shanghai_index, "field 'mTextShanghaiIndex'");
    view = finder.findRequiredView(source, R.id.text_shanghai_index_change, "field 'mTextShanghaiIndexChange'");
    target.mTextShanghaiIndexChange = finder.castView(view, R.id.text_shanghai_index_change, "field 'mTextShanghaiIndexChange'");
    view = finder.findRequiredView(source, R.id.text_shenzhen_index_name, "field 'mTextShenzhenIndexName'");
    target.mTextShenzhenIndexName = finder.castView(view, R.id.text_shenzhen_index_name, "field 'mTextShenzhenIndexName'");
    view = finder.findRequiredView(source, R.id.text_shenzhen_index, "field 'mTextShenzhenIndex'");
    target.mTextShenzhenIndex = finder.castView(view, R.id.text_shenzhen_index, "field 'mTextShenzhenIndex'");
    view = finder.findRequiredView(source, R.id.text_shenzhen_index_change, "field 'mTextShenzhenIndexChange'");
    target.mTextShenzhenIndexChange = finder.castView(view, R.id.text_shenzhen_index_change, "field 'mTextShenzhenIndexChange'");
    view = finder.findRequiredView(source, R.id.text_gem_index_name, "field 'mTextGemIndexName'");
    target.mTextGemIndexName = finder.castView(view, R.id.text_gem_index_name, "field 'mTextGemIndexName'");
    view = finder.findRequiredView(source, R.id.text_gem_index, "field 'mTextGemIndex'");
    target.mTextGemIndex = finder.castView(view, R.id.text_gem_index, "field 'mTextGemIndex'");
    view = finder.findRequiredView(source, R.id.text_gem_index_change, "field 'mTextGemIndexChange'");
    target.mTextGemIndexChange = finder.castView(view, R.id.text_gem_index_change, "field 'mTextGemIndexChange'");
    // The region views are only looked up, not stored. The quoted method text is only the label
    // the finder uses if the lookup fails; the listener class decides which handler runs.
    view = finder.findRequiredView(source, R.id.region_shanghai_index, "method 'onShanghaiIndexRegionClicked'");
    // Listener 1 calls the Shanghai handler, which opens slot 0 of the item's stocks.
    view.setOnClickListener(new MyStockAdapter$IndexViewHolder$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.region_shenzhen_index, "method 'onShenzhenIndexRegionClicked'");
    // Listener 2 calls the Shenzhen handler, which opens slot 2 of the item's stocks.
    view.setOnClickListener(new MyStockAdapter$IndexViewHolder$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, R.id.region_gem_index, "method 'onGEMIndexRegionClicked'");
    // Listener 3 calls the GEM handler, which ignores the item and opens a fixed id.
    view.setOnClickListener(new MyStockAdapter$IndexViewHolder$$ViewInjector$3(this, target));
  }

  @Override
  public void reset(T target) {
    // Only fields are cleared. After reset the holder's text views are null, so binding through
    // this holder fails until inject runs again.
    target.mTextShanghaiIndexName = null;
    target.mTextShanghaiIndex = null;
    target.mTextShanghaiIndexChange = null;
    target.mTextShenzhenIndexName = null;
    target.mTextShenzhenIndex = null;
    target.mTextShenzhenIndexChange = null;
    target.mTextGemIndexName = null;
    target.mTextGemIndex = null;
    target.mTextGemIndexChange = null;
  }
}
