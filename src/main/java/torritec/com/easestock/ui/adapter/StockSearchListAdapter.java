/*
 * Feeds a RecyclerView that lists stocks in one of two modes. In search mode it shows a title row
 * followed by every entry of searchStocks. In history mode it shows an optional history section
 * (title plus searchStocks) followed by an optional favorites section (title plus favoriteStocks).
 * getTotalCount, getItemViewType and onBindViewHolder share one row layout, so each maps a
 * position to a section and a list index the same way. setSearchData and setFavoriteData replace
 * the lists and refresh the view, and a click on a stock row reaches the listener with the list
 * index kept in the holder.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.SearchStockListVO;
import torritec.com.easestock.VO.StockListVO;

public class StockSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * In search mode it holds the results; in history mode the same list is read as the history
     * section.
     */
    private List<SearchStockListVO> searchStocks = new ArrayList<>();
    /**
     * Counted and shown only in history mode, after the history section.
     */
    private List<StockListVO> favoriteStocks = new ArrayList<>();

    /**
     * The three title types share one layout in onCreateViewHolder, and the three stock types
     * share another.
     */
    private static final int TYPE_TITLE_HISTORY = 0;
    private static final int TYPE_STOCK_HISTORY = 1;
    private static final int TYPE_TITLE_SEARCH = 2;
    private static final int TYPE_STOCK_SEARCH = 3;
    private static final int TYPE_TITLE_FAVORITE = 4;
    private static final int TYPE_STOCK_FAVORITE = 5;

    /**
     * Decides the row layout (history plus favorites, or search results) and is changed only
     * through setSearchData.
     */
    private boolean isHistoryMode = true;

    public StockSearchListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TITLE_HISTORY:
            case TYPE_TITLE_SEARCH:
            case TYPE_TITLE_FAVORITE:
                View viewTitle = LayoutInflater.from(context).inflate(R.layout.item_stock_search_title,null);
                holder = new itemTitleView(viewTitle);
                break;
            case TYPE_STOCK_HISTORY:
            case TYPE_STOCK_SEARCH:
            case TYPE_STOCK_FAVORITE:
                View viewStock = LayoutInflater.from(context).inflate(R.layout.item_stock_search_stock,null);
                holder = new itemstockView(viewStock);
                break;
        }
        return holder;
    }

    /**
     * Takes the branch from isHistoryMode and the row type from getItemViewType, then fills the
     * holder and stores the list index and the source list that the row's click handler reads.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {

        if(!isHistoryMode){
            if(getItemViewType(position)==TYPE_TITLE_SEARCH) {
                ((itemTitleView) holder).idStockSearchTitle.setText("搜索结果");
            }

            else{
                // Row 0 is the title, so a row shows searchStocks[position-1]. For example, row 3 shows
                // index 2.
                if(searchStocks.get(position-1) !=null){
                    ((itemstockView)holder).position =position-1;
                    ((itemstockView)holder).isFavorite=false;
                    ((itemstockView)holder).Tv_StockStop.setVisibility(View.GONE);
                    ((itemstockView)holder).Tv_StockName.setText(searchStocks.get(position-1).getName());
                    ((itemstockView)holder).Tv_Stockid.setText(searchStocks.get(position-1).getSymbol());
                    // The delist flag wins: when getIsDelist() is 1, the stop label shows that
                    // text and the suspension flag is not checked. With neither flag at 1, the
                    // label stays GONE from the reset above.
                    if(searchStocks.get(position-1).getIsDelist()==1){
                        ((itemstockView)holder).Tv_StockStop.setVisibility(View.VISIBLE);
                        ((itemstockView)holder).Tv_StockStop.setText("退市");
                    }
                    else{
                        if(searchStocks.get(position-1).getSuspensionInd()==1){
                            ((itemstockView)holder).Tv_StockStop.setVisibility(View.VISIBLE);
                            ((itemstockView)holder).Tv_StockStop.setText("停牌");
                        }
                    }

                }
            }
        }
        else{
            // Row 0 is the history title only when searchStocks is non-empty; otherwise
            // getItemViewType makes row 0 the favorites title.
            if(getItemViewType(position)==TYPE_TITLE_HISTORY) {
                ((itemTitleView) holder).idStockSearchTitle.setText("历史搜索结果");
            } else if(getItemViewType(position)==TYPE_STOCK_HISTORY){
                if(searchStocks.get(position-1) !=null){
                    ((itemstockView)holder).position =position-1;
                    ((itemstockView)holder).Tv_StockStop.setVisibility(View.GONE);
                    ((itemstockView)holder).Tv_StockName.setText(searchStocks.get(position-1).getName());
                    ((itemstockView)holder).Tv_Stockid.setText(searchStocks.get(position-1).getSymbol());
                    if(searchStocks.get(position-1).getIsDelist()==1){
                        ((itemstockView)holder).Tv_StockStop.setVisibility(View.VISIBLE);
                        ((itemstockView)holder).Tv_StockStop.setText("退市");
                    }
                    else{
                        if(searchStocks.get(position-1).getSuspensionInd()==1){
                            ((itemstockView)holder).Tv_StockStop.setVisibility(View.VISIBLE);
                            ((itemstockView)holder).Tv_StockStop.setText("停牌");
                        }
                    }
                }
            }else if(getItemViewType(position)==TYPE_TITLE_FAVORITE){
                ((itemTitleView) holder).idStockSearchTitle.setText("自选股列表");
            } else if(getItemViewType(position)==TYPE_STOCK_FAVORITE){
                // favorites follow the history section (title + items) when it is present
                int favPosition;
                // With 3 history entries the rows are the title at 0, entries at 1–3 and the
                // favorites title at 4, so row 5 gives 5-3-2 = 0. Without history the favorites
                // title is row 0, so row 1 gives index 0.
                if(searchStocks.size()>0) {
                    favPosition = position - searchStocks.size() - 2;
                }else{
                    favPosition = position - 1;
                }
                // Setting isFavorite to true below makes this row's click go to onFavoriteClick
                // with favPosition.
                if(favoriteStocks.get(favPosition) !=null){
                    ((itemstockView)holder).position =favPosition;
                    ((itemstockView)holder).isFavorite =true;
                    ((itemstockView)holder).Tv_StockStop.setVisibility(View.GONE);
                    ((itemstockView)holder).Tv_StockName.setText(favoriteStocks.get(favPosition).getName());
                    ((itemstockView)holder).Tv_Stockid.setText(favoriteStocks.get(favPosition).getSymbol());
                    if(favoriteStocks.get(favPosition).getIsDelist()==1){
                        ((itemstockView)holder).Tv_StockStop.setVisibility(View.VISIBLE);
                        ((itemstockView)holder).Tv_StockStop.setText("退市");
                    }
                    else{
                        if(favoriteStocks.get(favPosition).getSuspensionInd()==1){
                            ((itemstockView)holder).Tv_StockStop.setVisibility(View.VISIBLE);
                            ((itemstockView)holder).Tv_StockStop.setText("停牌");
                        }
                    }

                }
            }

        }

    }

    /**
     * Derives the type only from position, isHistoryMode and the two list sizes, matching the
     * counts in getTotalCount.
     */
    @Override
    public int getItemViewType(int position) {

        int type = TYPE_TITLE_FAVORITE;
        if(!isHistoryMode){
            type = position==0?TYPE_TITLE_SEARCH:TYPE_STOCK_SEARCH;

        }else{
            if(position==0&&searchStocks.size()>0){
                type = TYPE_TITLE_HISTORY;
            }
            else if((position<searchStocks.size()+1)&&searchStocks.size()>0){
                type = TYPE_STOCK_HISTORY;
            }
            else if(((searchStocks.size()>0)&&position==searchStocks.size()+1)||(searchStocks.size()==0&&position==0)){
                type = TYPE_TITLE_FAVORITE;
            }
            else{
                // getTotalCount includes favorite rows only when favoriteStocks is non-empty, so
                // with no favorites these positions lie past the item count.
                type = TYPE_STOCK_FAVORITE;
            }
        }

        return type;
    }

    @Override
    public int getItemCount() {
        return getTotalCount();
    }


    /**
     * Stores the given list reference and the mode together, then refreshes every row, because
     * both change which position maps to which type and index.
     */
    public void setSearchData(List<SearchStockListVO> stocks, boolean isHistoryMode){

        this.searchStocks = stocks;
        this.isHistoryMode = isHistoryMode;
        notifyDataSetChanged();
    }

    /**
     * Has a visible effect only in history mode, since search mode does not count favorites.
     */
    public void setFavoriteData(List<StockListVO> stocks){

        this.favoriteStocks = stocks;
        notifyDataSetChanged();
    }



    /**
     * Search mode gives one title plus every result, so an empty result still shows the title
     * (count 1). In history mode each non-empty section adds its items plus a title: 3 history and
     * 2 favorites give 4 + 3 = 7, and both empty give 0.
     */
    public int getTotalCount(){

        int count = 0;
        if(!isHistoryMode) {
            count = searchStocks.size() + 1;
        }else{
            if(searchStocks.size()>0) {
                count = count + searchStocks.size() + 1;
            }
            if(favoriteStocks.size()>0) {
                count = count + favoriteStocks.size() + 1;
            }
        }
        return count;
    }


    /**
     * The row click handler calls this directly, so it must be set before a stock row can be
     * clicked.
     */
    OnStockClickedListener onStockClickedListener;

    public void setOnStockClickedListener(OnStockClickedListener listener) {
        onStockClickedListener = listener;
    }

    /**
     * Both calls receive the list index stored in the holder: an index into searchStocks for
     * onStockClick and into favoriteStocks for onFavoriteClick.
     */
    public interface OnStockClickedListener {
        void onStockClick(int position);
        void onFavoriteClick(int position);
    }

    /**
     * position and isFavorite are written by each bind and read on click, so a recycled holder
     * reports the row it currently shows.
     */
    class itemstockView extends RecyclerView.ViewHolder {

        @InjectView(R.id.id_stock_name)
        TextView Tv_StockName;
        @InjectView(R.id.id_stockid)
        TextView Tv_Stockid;
        @InjectView(R.id.id_stock_stop)
        TextView Tv_StockStop;

        @InjectView(R.id.id_ll_face)
        LinearLayout ll_face;


        /**
         * A list index, not the adapter position.
         */
        int position;
        boolean isFavorite;

        public itemstockView(View view){
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isFavorite){
                        onStockClickedListener.onStockClick(position);
                    }else{
                        onStockClickedListener.onFavoriteClick(position);
                    }

                }
            });
        }
    }

    /**
     * Holder for all three section titles; onBindViewHolder sets the text per type.
     */
    class itemTitleView extends RecyclerView.ViewHolder {

        @InjectView(R.id.id_stock_search_title)
        TextView idStockSearchTitle;

        public itemTitleView(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
