/*
 * Lists a stock's announcements in a RecyclerView fed by its fragment. setData unpacks a map into
 * the announcement list and an expert list, then redraws. Binding fills the title and relative
 * time of each announcement and keeps its object id on the holder. Tapping a row opens
 * InfoDetailActivity for that id through the inherited activity field, which the constructor takes
 * from the fragment.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.model.StockMixedInfoItem;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.fragment.AnnouncementFragment;
import torritec.com.easestock.utils.StringUtil;

public class AnnouncementAdapter extends ListActivityAdapter {

    private AnnouncementFragment fragment;
    private List<StockMixedInfoItem> infoList = new ArrayList<>();
    private List<ExpertInfo> expertList = new ArrayList<>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AnnouncementAdapter(AnnouncementFragment fragment) {
        this.fragment = fragment;
        // Captured once here; the inflater and the click handler both rely on this activity.
        activity = this.fragment.getActivity();

    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        convertView = LayoutInflater.from(activity).inflate(R.layout.item_information_view, null, false);
        return new ItemHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Tag and source are hidden on every bind and never filled here, so recycled rows never
        // show them.
        itemHolder.tag.setVisibility(View.GONE);
        itemHolder.source.setVisibility(View.GONE);
        // Guarded by the list size, so a position past the end keeps the row's old title and time.
        if (position < infoList.size()) {
            StockMixedInfoItem item = infoList.get(position);
            itemHolder.title.setText(item.title);
            itemHolder.time.setText(StringUtil.formatRelativeDateTime(item.createTime));
            // Kept on the holder for the click listener, which reads it at tap time.
            itemHolder.infoId = item.objectId;
        }
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    @Override
    public void setData(Object data) {
        Map<String, Object> map = (Map<String, Object>) data;
        // A null map keeps the previous lists but still triggers a redraw.
        if (map != null) {
            infoList = (List<StockMixedInfoItem>) map.get("mixedInfoList");
            expertList = (List<ExpertInfo>) map.get("expertInfoList");
        }
        notifyDataSetChanged();
    }


    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.source)
        TextView source;
        String infoId = "";

        public ItemHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id travels as the infoId extra, and starting with request code 1 sends
                    // the result to the activity's onActivityResult.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("infoId", infoId);
                    intent.putExtras(bundle);
                    intent.setClass(activity, InfoDetailActivity.class);
                    activity.startActivityForResult(intent, 1);
                }
            });
        }
    }
}
