/*
 * Binds each favorite row from a mixed list of stocks, portfolios and themes, telling them apart
 * by runtime type. Checks, to-top taps and drag moves are passed to the presenter by the row's
 * current adapter position. The presenter owns the selection and order. The list comes in through
 * setItems, which does not notify, so the caller must refresh after it. Stable ids come from each
 * item's own id, and drags start only from the handle.
 */
package torritec.com.easestock.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.ui.mvp.presenter.UserFavoritesOrderPresenter;

/**
 * Rows of UserFavoritesOrderActivity: a check box, the title, a to-top button and a drag handle.
 * Checks, moves and drops go to the presenter, which keeps the list and tells the view.
 */
public class UserFavoritesOrderAdapter extends RecyclerView.Adapter<UserFavoritesOrderAdapter.ItemHolder>
        implements DraggableItemAdapter<UserFavoritesOrderAdapter.ItemHolder> {

    private LayoutInflater inflater;
    private UserFavoritesOrderPresenter presenter;
    /**
     * Holds StockListVO, CombinationListVO or ThemeListVO only. Any other type fails the cast in
     * getItemId and onBindViewHolder.
     */
    private List<Object> items = new ArrayList<>();

    public UserFavoritesOrderAdapter(LayoutInflater inflater, UserFavoritesOrderPresenter presenter) {
        this.inflater = inflater;
        this.presenter = presenter;
        // The drag-drop manager needs stable ids.
        setHasStableIds(true);
    }

    public void setItems(List<Object> items) {
        // No notify is done here, so the caller must refresh the view after replacing the list.
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        if (item instanceof StockListVO) {
            // A stock id arrives as a string. A value that is not a decimal long makes parseLong
            // throw.
            return Long.parseLong(((StockListVO) item).getStockId());
        } else if (item instanceof CombinationListVO) {
            return ((CombinationListVO) item).getCombinationId();
        }
        // Anything that is neither a stock nor a portfolio is taken to be a theme.
        return ((ThemeListVO) item).getThemeId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(R.layout.item_user_favorites_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof StockListVO) {
            holder.titleView.setText(((StockListVO) item).getName());
            holder.subtitleView.setText(((StockListVO) item).getSymbol());
        } else if (item instanceof CombinationListVO) {
            holder.titleView.setText(((CombinationListVO) item).getTitle());
            holder.subtitleView.setText("");
        } else {
            holder.titleView.setText(((ThemeListVO) item).getThemeTitle());
            holder.subtitleView.setText("");
        }
        // Selection is looked up by position in the presenter, not stored on the item.
        holder.checkBox.setChecked(presenter.isSelected(position));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so a row moved after binding still
                // reports its current place. isChecked already holds the toggled state when the
                // listener runs.
                presenter.setSelected(holder.getAdapterPosition(), holder.checkBox.isChecked());
            }
        });
        holder.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.moveToTop(holder.getAdapterPosition());
            }
        });
    }

    /** Only a touch on the drag handle starts a drag. */
    @Override
    public boolean onCheckCanStartDrag(ItemHolder holder, int position, int x, int y) {
        View handle = holder.dragView;
        // x and y are relative to the row. The handle's left and top in its parent plus any
        // translation give its on-screen box. For example, left 300 with width 48 accepts x from
        // 300 to 348.
        int left = handle.getLeft() + (int) handle.getTranslationX();
        int top = handle.getTop() + (int) handle.getTranslationY();
        return x >= left && x <= left + handle.getWidth() && y >= top && y <= top + handle.getHeight();
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ItemHolder holder, int position) {
        // Null sets no range limit, so a drag may cross the whole list.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // The presenter reorders its own list and tells the view; the adapter's items reference is
        // not changed here.
        presenter.moveItem(fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Every drop target is accepted.
        return true;
    }

    /**
     * Extends the library's draggable holder, which carries the drag state flags the drag manager
     * uses.
     */
    static class ItemHolder extends AbstractDraggableItemViewHolder {
        CheckBox checkBox;
        TextView titleView;
        TextView subtitleView;
        ImageView topView;
        ImageView dragView;

        ItemHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_favorite);
            titleView = (TextView) itemView.findViewById(R.id.text_favorite_title);
            subtitleView = (TextView) itemView.findViewById(R.id.text_favorite_subtitle);
            topView = (ImageView) itemView.findViewById(R.id.button_move_to_top);
            dragView = (ImageView) itemView.findViewById(R.id.drag_handle);
        }
    }
}
