/*
 * Click handler for a whole review row. It records the review's infoId as read and at once greys
 * the row's title with the same light color the list uses for read items when it is built. It then
 * opens the information detail screen from the host activity with request code 1.
 */
package torritec.com.easestock.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ReviewVO;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

class ReviewListFragment$2
    implements View.OnClickListener
{

    final ReviewListFragment fragment;
    final ReviewVO review;
    final TextView titleTV;

    @Override
    public void onClick(View view)
    {
        //记录阅读的文章
        ActivityUtil.saveReadInfoId(MyAppContext.instance, review.getInfoId());
        //改变阅读标题的历史颜色
        titleTV.setTextColor(fragment.activity.getResources().getColor(R.color.text_light_color));
        Intent intent = new Intent();
        intent.setClass(fragment.activity, InfoDetailActivity.class);
        Bundle bundle = new Bundle();
        // stockName is sent only when the arguments gave a non-blank one, and companyShortName is
        // added only for reviews whose type is 2.
        if(!StringUtil.isBlank(fragment.stockName))
            bundle.putString("stockName", fragment.stockName);
        bundle.putString("infoId", review.getInfoId());
        if(review.getType() == 2)
            bundle.putString("companyShortName", review.getCompanyShortName());
        intent.putExtras(bundle);
        fragment.getActivity().startActivityForResult(intent, 1);
    }

    ReviewListFragment$2(ReviewListFragment fragment, ReviewVO review, TextView titleTV)
    {
        this.fragment = fragment;
        this.review = review;
        this.titleTV = titleTV;
    }
}
