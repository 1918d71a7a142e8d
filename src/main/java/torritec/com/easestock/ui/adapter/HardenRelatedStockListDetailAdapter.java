/*
 * Supplies the related stock detail list: setStockList turns each HardenRelatedStockListEntity
 * into a title item followed by its related stocks, then passes the whole list to setItems.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.HardenRelatedStockList;
import torritec.com.easestock.model.dto.HardenRelatedStockListEntity;
import torritec.com.easestock.widget.ListAdapter;

public class HardenRelatedStockListDetailAdapter extends ListAdapter {

    public HardenRelatedStockListDetailAdapter(Activity activity) {
        super(activity, HardenRelatedStockListTitleViewHolder.wrapperItemHolder, HardenRelatedStockItemViewHolder.WRAPPER_ITEM_HOLDER);
    }

    public void setStockList(HardenRelatedStockList stockList) {
        List<Object> items = new ArrayList<>();
        // For example, two entities with 3 and 1 related stocks give 6 items: title, 3 rows,
        // title, 1 row. A null list at either level throws NullPointerException.
        for (HardenRelatedStockListEntity entity : stockList.hardenRelatedStockList) {
            items.add(entity);
            for (HardenRelatedStockListEntity.RelatedStockListEntity relatedEntity : entity.relatedStockList) {
                items.add(relatedEntity);
            }
        }
        setItems(items);
    }
}
