/*
 * Shows a list of info items in a RecyclerView. Each row shows a date, a title and a brief, and
 * the title turns a lighter color once the item has been read. onCreateViewHolder builds one
 * holder type, and onBindViewHolder copies the item's fields and ids into it. The holder's click
 * listener records the id as read, lightens the title and opens the detail screen through the
 * fragment's activity. The read state is looked up through ActivityUtil, so rows tapped earlier
 * keep the light color when bound again.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.fragment.ImportantInfoFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

public class ImportantInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InfoListVO> infoList;

    public ImportantInfoFragment fragment;
    private MyAppContext appContext;

    public ImportantInfoAdapter(MyAppContext appContext,ImportantInfoFragment fragment, List<InfoListVO> infoList) {
        this.appContext = appContext;

        this.fragment = fragment;
        // A null list leaves the field null, and getItemCount then reports zero rows.
        if (infoList != null)
            this.infoList = infoList;
    }

    /**
     * Unlike the constructor this accepts null. The caller must notify the adapter itself, because
     * no redraw is triggered here.
     */
    public void setInfoList(List<InfoListVO> infoList){
        this.infoList = infoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets this layout. Passing parent with false takes its layout params
        // without attaching, since RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_important_info, parent, false);
        return new ResourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is not overridden, and RecyclerView.Adapter returns 0 by default, so
        // this branch runs for every row.
        if (getItemViewType(position) == 0) {
            ResourceViewHolder vh = (ResourceViewHolder) holder;
            // The context and fragment are copied onto the holder at bind time because its static
            // class cannot reach the adapter's fields. A tap needs both.
            vh.appContext = appContext;
            vh.fragment = fragment;
            InfoListVO view = infoList.get(position);

            vh.dateView.setText(StringUtil.formatDashDate(view.getInfoDateTime()));

            // Items already read are drawn in the light color. Every other item gets black, so a
            // recycled view never keeps the previous row's color.
            if (ActivityUtil.hasReadInfo(MyAppContext.instance,view.getInfoId()) ) {
                vh.titleView.setTextColor(appContext.getResources().getColor(
                        R.color.text_light_color));
            } else {
                vh.titleView.setTextColor(appContext.getResources().getColor(
                        R.color.text_black_color));
            }

            vh.titleView.setText(view.getInfoTitle());

            vh.briefView.setText(view.getInfoBrief());

            // The click listener reads this id, so it must be set here before any tap on this row.
            vh.infoId = view.getInfoId();
        }
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }

    public static class ResourceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Starts empty, so a tap before the first bind records and sends an empty id.
         */
        public String infoId = "";

        public TextView briefView;
        public TextView titleView;
        public TextView dateView;

        public ImportantInfoFragment fragment;

        public MyAppContext appContext;

        public ResourceViewHolder(final View view) {
            super(view);
            briefView = (TextView) view.findViewById(R.id.brief);
            titleView = (TextView) view.findViewById(R.id.title);
            dateView = (TextView) view.findViewById(R.id.date);
            // One listener per holder reads infoId, appContext and fragment when the tap happens,
            // so it uses the values from the latest bind.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ActivityUtil.saveReadInfoId(MyAppContext.instance,infoId);

                    // The title is lightened right away instead of waiting for the next bind, so
                    // the read state shows at once.
                    titleView.setTextColor(appContext.getResources().getColor(
                            R.color.text_light_color));

                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(),InfoDetailActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("infoId", infoId);
                    intent.putExtras(bundle);
                    // Started from the fragment's activity with request code 1, so the result is
                    // delivered to that activity.
                    fragment.getActivity().startActivityForResult(intent, 1);

                }
            });
        }
    }
}
