/*
 * Tag click listener that takes the entry at the clicked position in the activity's tagList and
 * stores it and its text as the selection. It then sets hasRecommend to "false", picks tagType and
 * reloads with loadData(1).
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.widget.OnTagClickListener;
import torritec.com.easestock.widget.Tag;

class InvestListActivity$4 implements OnTagClickListener {
    final InvestListActivity activity;

    InvestListActivity$4(InvestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(Tag tag, int position) {
        // String.valueOf turns a null tag text into "null" instead of throwing.
        activity.selectedTagName = String.valueOf(activity.tagList.get(position).getTag());
        activity.selectedTag = activity.tagList.get(position);
        activity.hasRecommend = "false";
        // The clicked tag's type id 0 maps to tagType 1; any other id maps to 0.
        if (activity.tagList.get(position).getRecommendInvestTagId() == 0) {
            activity.tagType = 1;
        } else {
            activity.tagType = 0;
        }
        activity.loadData(1);
    }
}
