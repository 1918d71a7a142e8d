/*
 * Shows a list of portfolio transfer records with one collapsible row each. setItems stores the
 * list and refreshes. onBindViewHolder writes the record's time, resets the row to collapsed, and
 * gives the row's nested RecyclerView a new PorfolioHistoryItemAdapter holding that record.
 * Tapping a row toggles the nested list's container and swaps the expand icon, and the holder's
 * expanded flag tracks the state.
 */
package torritec.com.easestock.ui.adapter;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.TransferHistoryListItem;
import torritec.com.easestock.ui.activity.PortfolioHistoryActivity;
import torritec.com.easestock.utils.ResourceUtils;

public class PortfolioHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PortfolioHistoryActivity activity;
    private List<TransferHistoryListItem> items;
    private int itemWidth;

    public PortfolioHistoryAdapter(PortfolioHistoryActivity activity) {
        itemWidth = 0;
        this.activity = activity;
        itemWidth = activity.getScreenWidth();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent at inflate leaves no layout params, so they are set here: full screen
        // width, with the height wrapping the nested list.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_portfolio_history_layout, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (items != null) {
            TransferHistoryListItem item = items.get(position);
            ItemHolder dataHolder = (ItemHolder) holder;
            dataHolder.tv_time.setText(item.createTime);
            // A recycled holder may still be expanded from another record. Each bind therefore
            // collapses it and resets the flag and the icon together; skipping the flag would make
            // the next tap toggle the wrong way.
            dataHolder.stockListLl.setVisibility(View.GONE);
            dataHolder.expanded = false;
            dataHolder.iv_expand.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.b9_zhankai));

            // Each bind installs a fresh layout manager, animator and inner adapter, so the nested
            // list shows only this record's rows.
            dataHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            dataHolder.recyclerView.setHasFixedSize(true);
            dataHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            PorfolioHistoryItemAdapter adapter = new PorfolioHistoryItemAdapter(activity);
            dataHolder.recyclerView.setAdapter(adapter);
            // Called after setAdapter; setHistoryItem calls notifyDataSetChanged, which fills the
            // nested list with the stock, rest and explanation rows.
            adapter.setHistoryItem(item);
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<TransferHistoryListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time)
        TextView tv_time;
        @BindView(R.id.expand)
        ImageView iv_expand;
        @BindView(R.id.stock_list_ll)
        LinearLayout stockListLl;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;


        /**
         * Whether stockListLl is shown. The click listener reads and flips it, and each bind
         * resets it to false.
         */
        boolean expanded = false;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!expanded) {
                        stockListLl.setVisibility(View.VISIBLE);
                        expanded = true;
                        iv_expand.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.b9_shouqi));
                    } else {
                        stockListLl.setVisibility(View.GONE);
                        expanded = false;
                        iv_expand.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.b9_zhankai));
                    }
                }
            });

        }
    }
}
