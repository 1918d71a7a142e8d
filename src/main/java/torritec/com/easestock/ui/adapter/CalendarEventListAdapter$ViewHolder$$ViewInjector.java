/*
 * Looks up the seven views of a calendar event row and assigns them to the matching ViewHolder
 * fields. reset then clears those same fields back to null.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class CalendarEventListAdapter$ViewHolder$$ViewInjector<T extends CalendarEventListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws an exception that names the field description if the id is
        // missing from the inflated layout, and castView casts to the field's declared type. A
        // layout that lacks any of these ids, or holds a different view class, therefore breaks
        // row creation.
        target.mImageEventType = finder.castView(finder.findRequiredView(source, R.id.image_event_type, "field 'mImageEventType'"), R.id.image_event_type, "field 'mImageEventType'");
        target.mTextEventTitle = finder.castView(finder.findRequiredView(source, R.id.text_event_title, "field 'mTextEventTitle'"), R.id.text_event_title, "field 'mTextEventTitle'");
        target.mTextEventContent = finder.castView(finder.findRequiredView(source, R.id.text_event_content, "field 'mTextEventContent'"), R.id.text_event_content, "field 'mTextEventContent'");
        target.mTextStockName1 = finder.castView(finder.findRequiredView(source, R.id.text_stock_name1, "field 'mTextStockName1'"), R.id.text_stock_name1, "field 'mTextStockName1'");
        target.mTextStockName2 = finder.castView(finder.findRequiredView(source, R.id.text_stock_name2, "field 'mTextStockName2'"), R.id.text_stock_name2, "field 'mTextStockName2'");
        target.mTextStockName3 = finder.castView(finder.findRequiredView(source, R.id.text_stock_name3, "field 'mTextStockName3'"), R.id.text_stock_name3, "field 'mTextStockName3'");
        target.mButtonEvent = finder.castView(finder.findRequiredView(source, R.id.button_event, "field 'mButtonEvent'"), R.id.button_event, "field 'mButtonEvent'");
    }

    @Override
    public void reset(T target) {
        // Nulling the references lets the target drop its hold on the views.
        target.mImageEventType = null;
        target.mTextEventTitle = null;
        target.mTextEventContent = null;
        target.mTextStockName1 = null;
        target.mTextStockName2 = null;
        target.mTextStockName3 = null;
        target.mButtonEvent = null;
    }
}
