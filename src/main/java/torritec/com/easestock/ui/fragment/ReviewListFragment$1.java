/*
 * Click handler for one recommended stock name in a review row. It opens the stock detail screen
 * with the stockId of the stock at the captured position. The activity is started from the host
 * activity with request code 1, so any result goes to the activity's onActivityResult, not this
 * fragment's.
 */
package torritec.com.easestock.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import torritec.com.easestock.VO.RelatedStockListVO;
import torritec.com.easestock.ui.activity.StockDetailActivity;

class ReviewListFragment$1
    implements View.OnClickListener
{

    final ReviewListFragment fragment;
    final List stockList;
    final int position;

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(fragment.activity, StockDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("stockId", ((RelatedStockListVO)stockList.get(position)).getStockId());
        intent.putExtras(bundle);
        fragment.getActivity().startActivityForResult(intent, 1);
    }

    ReviewListFragment$1(ReviewListFragment fragment, List stockList, int position)
    {
        this.fragment = fragment;
        this.stockList = stockList;
        this.position = position;
    }
}
