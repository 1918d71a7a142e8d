/*
 * Lists info articles in a RecyclerView, with an optional header view in front. getHeaderCount is
 * 0 or 1, and that offset shifts every position when reading infos, counting rows and choosing the
 * view type. onBindViewHolder copies each article's id, stock name and stock id into a
 * ResourceViewHolder. Its click listeners later use these to mark the article read and open
 * InfoDetailActivity, or to open StockDetailActivity. Read state is kept through ActivityUtil and
 * sets the title colour on each bind.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

public class MineInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder checks.
     */
    private int TYPE_HEADER = 1;
    private int TYPE_ITEM = 2;
    Activity activity;
    private View headerView;

    List<InfoListVO> infos;
    public MineInfoAdapter(Activity activity, List<InfoListVO> infos) {
        this.activity = activity;
        // A null list leaves infos null, and getItemCount then reports only the header.
        if(infos!=null){
            this.infos = infos;
        }

    }

    /**
     * Does not notify the RecyclerView, so the caller must refresh it for the new list to show.
     */
    public void setInfos(List<InfoListVO> infos) {
        this.infos = infos;
    }


    @Override
    public int getItemViewType(int position) {


        // The header, when set, occupies the first position
        if (getHeaderCount() > 0 && position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            holder = new HeaderViewHolder(headerView);
        }
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_info_item, parent, false);
            holder = new ResourceViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            ResourceViewHolder viewHolder = (ResourceViewHolder) holder;
            // Subtracting the header count turns an adapter position into a list index. With a
            // header, position 1 reads infos.get(0); without one, position 0 does.
            InfoListVO vo = infos.get(position - getHeaderCount());
            viewHolder.dateView.setText(StringUtil.formatDashDate(vo.getInfoDateTime()));
            boolean hasRead = ActivityUtil.hasReadInfo(MyAppContext.instance, vo.getInfoId());
            // Read articles use the light text colour. Both branches set a colour because a
            // recycled holder would otherwise keep the previous row's colour.
            if (hasRead) {
                viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.text_light_color));
            } else {
                viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.text_black_color));
            }
            viewHolder.titleView.setText(vo.getInfoTitle());
            viewHolder.stockView.setText(activity.getString(R.string.related_stock_info) + vo.getStockName());
            // These copies feed the click listeners set up in ResourceViewHolder.
            viewHolder.infoId = vo.getInfoId();
            viewHolder.stockName = vo.getStockName();
            viewHolder.stockId = vo.getStockId();

        }
    }

    @Override
    public int getItemCount() {
        // Adds the header to the list size. A header plus 5 infos gives 6 rows, and a null list
        // with a header gives 1.
        return infos == null ? 0 + getHeaderCount() : infos.size() + getHeaderCount();
    }

    /**
     * Does not notify, so the row count and the type of position 0 change only when the
     * RecyclerView next asks for them.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }


    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    public class ResourceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView stockView;
        public TextView dateView;
        public ImageView imageView;
        public String infoId = "";
        public String stockName;
        public String stockId;

        public ResourceViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            stockView = (TextView) itemView.findViewById(R.id.stock);
            dateView = (TextView) itemView.findViewById(R.id.date);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackOptionalNews(activity);

                    // The id is saved and the title recoloured at once, because the list is not
                    // rebound when the detail screen opens.
                    ActivityUtil.saveReadInfoId(MyAppContext.instance, infoId);
                    titleView.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    Intent intent = new Intent();
                    intent.setClass(activity, InfoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("infoId", infoId);
                    // stockName is added only when it is not blank, so InfoDetailActivity may
                    // receive infoId alone.
                    if (!StringUtil.isBlank(stockName)) {
                        bundle.putString("stockName", stockName);
                    }
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 1);
                }
            });

            stockView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, StockDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("stockId", stockId);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 1);
                }
            });
        }
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }
}
