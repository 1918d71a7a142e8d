/*
 * Binds resource records (an image, a title, a date and a URL) to RecyclerView rows and opens the
 * URL in a detail screen when a row is tapped. At bind time, a title whose URL
 * ActivityUtil.hasReadInfo reports as read is drawn in the light color, and any other title in
 * black. On a tap, the holder records the URL with ActivityUtil.saveReadInfoId, turns its own
 * title light at once, and launches URLDetailActivity with the URL and the info-tab title. On each
 * bind the adapter copies the context, the fragment and the URL into the holder, and the click
 * listener reads them later.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ResourceVO;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.ui.fragment.RecommendInfoFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

public class RecommendInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BitmapUtils bitmapUtils;

    private MyAppContext context;
    public RecommendInfoFragment fragment;

    private List<ResourceVO> resources;

    public RecommendInfoAdapter(MyAppContext context, RecommendInfoFragment fragment, List<ResourceVO> resources) {
        this.context = context;
        this.fragment = fragment;
        this.bitmapUtils = BitmapHelp.getBitmapUtils(context);

        // A null list leaves resources null, and getItemCount then reports zero rows.
        if (resources != null) {
            this.resources = resources;
        }
    }

    public void setResources(List<ResourceVO> resources) {
        this.resources = resources;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resource_item, parent, false);

        return new ResourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is not overridden in this class, so RecyclerView's default returns 0 for
        // every position and this branch runs on each bind.
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            ResourceViewHolder resourceHolder = (ResourceViewHolder) holder;
            resourceHolder.context = context;
            resourceHolder.fragment = fragment;

            ResourceVO resourceVO = resources.get(position);

            // The load-failed image is set on the shared BitmapUtils before each display, so a
            // failed image load falls back to default_image.
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_image);
            bitmapUtils.display(resourceHolder.imageView, resourceVO.getPic());

            resourceHolder.dateView.setText(StringUtil.formatDateOrTimeToday(resourceVO.getResourceTime()));
            // The read check and the save done on a tap both use MyAppContext.instance and the
            // resource URL, so a URL saved on a tap is the one checked here on later binds.
            if(ActivityUtil.hasReadInfo(MyAppContext.instance, resourceVO.getUrl())){
                resourceHolder.titleView.setTextColor(context.getResources().getColor(R.color.text_light_color));
            }else {
                resourceHolder.titleView.setTextColor(context.getResources().getColor(R.color.text_black_color));
            }
            resourceHolder.titleView.setText(resourceVO.getTitle());

            // The URL is stored so the click listener opens the resource bound most recently.
            resourceHolder.url = String.valueOf(resourceVO.getUrl());
        }

    }

    @Override
    public int getItemCount() {
        return (resources == null) ? 0 : resources.size();
    }

    public static class ResourceViewHolder extends RecyclerView.ViewHolder {
        public MyAppContext context;
        public RecommendInfoFragment fragment;

        /**
         * The URL stays empty until the holder is first bound.
         */
        public String url = "";

        public ImageView imageView;
        public TextView titleView;
        public TextView dateView;

        public ResourceViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(R.id.title);
            dateView = (TextView) itemView.findViewById(R.id.date);

            // The URL is saved as read and the title recolored before the detail screen is
            // launched, so the row already looks read without waiting for a rebind. The launch
            // uses request code 1 from the fragment's activity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //保存文章浏览信息
                    ActivityUtil.saveReadInfoId(MyAppContext.instance,url);

                    //改变标题颜色
                    titleView.setTextColor(context.getResources().getColor(R.color.text_light_color));
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(), URLDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", context.getString(R.string.info_tab));
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivityForResult(intent, 1);
                }
            });
        }
    }
}
