/*
 * Lists six fixed technical indexes in a popup and gives the one whose name matches the current
 * selection its own layout. getItemViewType picks each row's type by comparing its name with
 * selectedName, and that same check records selectedPosition. Tapping an unselected row updates
 * selectedName, redraws the old and new selected rows, and reports the new name to the popup
 * window.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.TechnicalIndexPopupWindow;

public class TechnicalIndexAdapter extends RecyclerView.Adapter<ViewHolder>{

    private static final int TYPE_SELECTED=0;

    private static final int TYPE_NOT_SELECTED=1;

    /**
     * Set only by getItemViewType when a row matches selectedName, so it holds the last matching
     * row seen; it stays 0 until a row matches.
     */
    private int selectedPosition=0;

    /**
     * Names and descriptions are paired by index and must keep the same length, since getItemCount
     * counts only indexNames.
     */
    private String[] indexNames = {"VOL", "MACD", "KDJ", "RSI", "BOLL", "WR"};

    //所有指标的中文名
    private String[] indexDescriptions={"交易量","平滑异向平均","随机指标","相对强弱指标","布林线指标","威廉指标"};

    //已选中的指标
    private String selectedName;

    private TechnicalIndexPopupWindow popupWindow;

    private Context context;
    
    /**
     * Rows are inflated with the popup's context. If technicalName matches no entry, every row
     * uses the unselected layout.
     */
    public TechnicalIndexAdapter(TechnicalIndexPopupWindow popupWindow, String technicalName){
        this.popupWindow=popupWindow;
        context=popupWindow.getContext();
        this.selectedName=technicalName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        if (viewType == TYPE_SELECTED) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_technical_index_selected, null, false);
            holder = new SelectedItem(view);
        } else {
            View view=LayoutInflater.from(context).inflate(R.layout.item_technical_index_not_selected,null,false);
            // Only unselected rows get explicit params, full width and a8 pixels tall; inflating
            // with a null parent supplies none, and the selected row is left without them.
            RecyclerView.LayoutParams layoutParams=new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceUtils.getDimensionPixelSize(R.dimen.a8));
            view.setLayoutParams(layoutParams);
            holder = new NotSelectedItem(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_NOT_SELECTED) {
            NotSelectedItem notSelectedItem=(NotSelectedItem)viewHolder;
            notSelectedItem.position=position;
            notSelectedItem.tv_indexName.setText(indexNames[position]);
            notSelectedItem.tv_indexDescription.setText(indexDescriptions[position]);
        } else if (getItemViewType(position) == TYPE_SELECTED) {
            SelectedItem selectedItem=(SelectedItem) viewHolder;
            selectedItem.position=position;
            selectedItem.tv_indexName.setText(indexNames[position]);
            selectedItem.tv_indexDescription.setText(indexDescriptions[position]);
        }
    }

    @Override
    public int getItemCount() {
        return indexNames.length;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Example: with selectedName "KDJ", row 2 returns TYPE_SELECTED and sets selectedPosition
        // to 2, and every other row returns TYPE_NOT_SELECTED.
        if(indexNames[position].equals(selectedName)){
            type=TYPE_SELECTED;
            selectedPosition=position;
        }else{
            type=TYPE_NOT_SELECTED;
        }
        return type;
    }

    class SelectedItem extends ViewHolder {
        int position;

        @BindView(R.id.index_name)
        TextView tv_indexName;

        @BindView(R.id.index_description)
        TextView tv_indexDescription;

        public SelectedItem(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    class NotSelectedItem extends ViewHolder {
        int position;

        @BindView(R.id.index_name)
        TextView tv_indexName;

        @BindView(R.id.index_description)
        TextView tv_indexDescription;

        public NotSelectedItem(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Only unselected rows get a click listener. position is set on each bind, so the
            // handler reads the row this holder currently shows.
            view.setOnClickListener(v -> onItemClick(v));
        }

        final void onItemClick(View view) {
            // After a tap on row 4, selectedName becomes "BOLL". Redrawing the old
            // selectedPosition gives that row the unselected type, and redrawing row 4 makes it
            // the selected row and updates selectedPosition.
            selectedName=indexNames[position];
            notifyItemChanged(selectedPosition);
            notifyItemChanged(position);
            popupWindow.onIndexSelected(selectedName);
        }
    }
}
