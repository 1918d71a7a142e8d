/*
 * Shows a stock search history list in one of two row styles chosen at construction: plain name
 * rows, or rows with an add icon that shows whether the stock is already a favorite.
 * getItemViewType returns that one style for every position, so onCreateViewHolder builds only one
 * holder kind per adapter. In add mode, setItems first loads the favorite stock ids synchronously,
 * and each bind checks the row's id against that set to pick the icon. Row and icon clicks are
 * reported to the listener with a type code and the stock id.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.HistoryStockVO;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.StockSearchHistoryFragment;

public class StockSearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row styles passed to the constructor, and also the type codes sent to the listener on
     * clicks.
     */
    public static final int TYPE_STOCK = 0;
    public static final int TYPE_ADD = 1;

    private int viewType;
    private List<HistoryStockVO> items;
    private StockSearchHistoryFragment.OnSearchHistoryItemClickListener listener;
    /**
     * Filled by setItems only in add mode; bind relies on it being set before any add row is
     * shown.
     */
    private Set<String> addedIds;

    Context context;
    private LayoutInflater inflater;

    public StockSearchHistoryAdapter(Context context, int type, StockSearchHistoryFragment.OnSearchHistoryItemClickListener listener)
    {
        this.context = context;
        this.viewType = type;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown type, which can only come from a constructor argument other
        // than the two codes.
        RecyclerView.ViewHolder holder = null;

        switch (viewType){
            case TYPE_STOCK:
                holder = new StockSearchHistoryViewHolder(inflater.inflate(R.layout.item_stock_search_history, parent, false));
                break;
            case TYPE_ADD:
                holder = new AddStockSearchHistoryViewHolder(inflater.inflate(R.layout.item_add_stock_search_history, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items is non-null whenever this runs, since getItemCount reports 0 until setItems gives
        // a list.
        HistoryStockVO item = items.get(position);
        if(holder instanceof StockSearchHistoryViewHolder){
            StockSearchHistoryViewHolder stockSearchHistoryViewHolder = (StockSearchHistoryViewHolder)holder;
            stockSearchHistoryViewHolder.nameView.setText(item.name);
            stockSearchHistoryViewHolder.bindClickListener(listener,item.id);
        }else if(holder instanceof AddStockSearchHistoryViewHolder){
            AddStockSearchHistoryViewHolder addStockSearchHistoryViewHolder = (AddStockSearchHistoryViewHolder)holder;
            addStockSearchHistoryViewHolder.nameView.setText(item.name);

            if(addedIds.contains(item.id)){
                addStockSearchHistoryViewHolder.addIcon.setImageResource(R.drawable.search_added);
            }else{
                addStockSearchHistoryViewHolder.addIcon.setImageResource(R.drawable.search_add);
            }

            // Listeners are rebound on every bind because a recycled holder would otherwise report
            // the previous row's stock id.
            addStockSearchHistoryViewHolder.bindClickListeners(listener,item.id);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    public List<HistoryStockVO> getItems() {
        return items;
    }

    public void setItems(List<HistoryStockVO> items) {
        if(this.viewType == TYPE_ADD){
            // Load the ids of stocks already added, so each row can show its add state
            Domain domain = MyAppContext.instance.getAppComponent().getDomain();
            AppSchedulers appSchedulers = MyAppContext.instance.getAppComponent().getSchedulers();

            try {
                // toBlocking().single() holds the calling thread until the io scheduler delivers
                // the set, and throws unless exactly one value arrives.
                addedIds = domain.fetchFavoriteStockIds(true)
                        .subscribeOn(appSchedulers.ioScheduler())
                        .observeOn(appSchedulers.immediateScheduler())
                        .toBlocking().single();
            } catch (Exception e) {
                // The host screen tells of the failure. Rows keep the last set, none added at first.
                if (addedIds == null) {
                    addedIds = Collections.emptySet();
                }
            }
        }
        // Only stores the list; the caller must notify the adapter for it to show.
        this.items = items;
    }

    public class StockSearchHistoryViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;

        public StockSearchHistoryViewHolder(View v){
            super(v);
            nameView = (TextView)v.findViewById(R.id.stock_history_item_name);
        }

        /**
         * Replaces any listener set by an earlier bind and captures this row's stock id.
         */
        public void bindClickListener(final StockSearchHistoryFragment.OnSearchHistoryItemClickListener listener, final String stockId) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHistoryItemClick(TYPE_STOCK,stockId);
                }
            });
        }
    }

    public class AddStockSearchHistoryViewHolder extends RecyclerView.ViewHolder{
        public static final int TYPE_ADDED = 0;
        public static final int TYPE_ADD_BUTTON = 1;

        public TextView nameView;
        public ImageView addIcon;


        public AddStockSearchHistoryViewHolder(View v){
            super(v);
            nameView = (TextView)v.findViewById(R.id.stock_history_item_name);
            addIcon = (ImageView)v.findViewById(R.id.stock_history_item_add);
        }

        public void bindClickListeners(final StockSearchHistoryFragment.OnSearchHistoryItemClickListener listener,final String stockId){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row itself reports TYPE_STOCK, like a plain row; only the icon
                    // reports TYPE_ADD.
                    listener.onHistoryItemClick(TYPE_STOCK, stockId);
                }
            });

            addIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon flips to added at once, but addedIds is unchanged here, so a later
                    // bind shows the state from the set last loaded in setItems.
                    AddStockSearchHistoryViewHolder.this.addIcon.setImageResource(R.drawable.search_added);
                    listener.onHistoryItemClick(TYPE_ADD,stockId);
                }
            });
        }
    }
}
