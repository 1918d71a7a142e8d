/*
 * Builds a fixed, non-recycling list of reviews by creating each row's views in code inside the
 * review_list layout, from a list passed in the fragment arguments. Each row shows an avatar
 * loaded asynchronously, the reviewer name, company short name and comment time. It may add a
 * block of up to four recommended stocks, then a two-line title colored by read state, and a thin
 * divider follows each row. Taps on a stock name go to ReviewListFragment$1 and taps on a row go
 * to ReviewListFragment$2. Both handlers read the activity and stockName fields set here.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.RelatedStockListVO;
import torritec.com.easestock.VO.ReviewVO;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

public class ReviewListFragment extends Fragment {

	private RecyclerView recyclerView;
	private RecyclerView.Adapter adapter;
	private MyAppContext appContext;
	/**
	 * Set from the PageType argument; the value StockDetailActivity hides each row's recommended
	 * stocks.
	 */
	private String pageType = "";
	Activity activity;
	private BitmapUtils bitmapUtils;
	/**
	 * Set from the stockName argument and passed on by the row click handler to the detail screen.
	 */
	String stockName = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// activity comes from onAttach, which runs before onCreateView.
		appContext = (MyAppContext)activity.getApplicationContext();
		View rootView = inflater.inflate(R.layout.fragment_review_list, null);

		bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
		
		LinearLayout fragmentLL = (LinearLayout)rootView.findViewById(R.id.review_list);
		//清空现有项
		int viewCount = fragmentLL.getChildCount();
		// Removing from the last child down keeps each index valid while the count shrinks; for
		// example, with 3 children it removes indexes 2, 1 and then 0.
		if (viewCount > 0) {
			for (int i = viewCount; i > 0; i--) {
				fragmentLL.removeViewAt(i - 1);
			}
		}
		Bundle pageInfo = getArguments();
		// Without arguments, or once the activity is finishing or the fragment is detached, the
		// inflated layout is returned with no rows.
		if (pageInfo == null) {
			return rootView;
		}
		if (activity == null || activity.isFinishing() || !isAdded()) {
			return rootView;
		}
		pageType = pageInfo.getString("PageType");
		stockName = pageInfo.getString("stockName");
		// The reviewList argument wraps the review list as its first element instead of holding
		// the reviews directly.
		ArrayList arrayList = pageInfo.getParcelableArrayList("reviewList");
		List reviewList = (List)arrayList.get(0);
		
		if (reviewList != null && reviewList.size() > 0) {
			for (int i = 0; i<reviewList.size(); i++) {
				final ReviewVO review = (ReviewVO)reviewList.get(i);
		        LinearLayout itemLL = new LinearLayout(activity);

		        itemLL.setOrientation(LinearLayout.HORIZONTAL);
		        CircleImageView pic = new CircleImageView(activity);
				pic.setBorderColor(getResources().getColor(R.color.grey));
				pic.setBorderWidth(ActivityUtil.dpToPx(appContext,0.5f));
				// The fallback avatar is set before each display call, so a failed download shows
				// default_avatar.
				bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
				//异步加载图片
				bitmapUtils.display(pic, review.getPic());
		        // The avatar is a 40dp square. The detail column beside it fills the remaining
		        // width, with a 10dp gap between them.
		        itemLL.addView(pic,new LinearLayout.LayoutParams(ActivityUtil.dpToPx(appContext,40),ActivityUtil.dpToPx(appContext,40)));

		        LinearLayout detailLL = new LinearLayout(activity);
		        detailLL.setOrientation(LinearLayout.VERTICAL);
		        LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT);
		        detailParams.setMargins(ActivityUtil.dpToPx(appContext,10), 0, 0, 0);
		        itemLL.addView(detailLL,detailParams);

		        TextView nameTV = new TextView(activity);
				nameTV.setText(review.getName());
		        nameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				nameTV.setTextColor(Color.parseColor("#5c6165"));
				detailLL.addView(nameTV, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		        LinearLayout timeLL = new LinearLayout(activity);
				timeLL.setOrientation(LinearLayout.HORIZONTAL);
		        detailLL.addView(timeLL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext,20)));
		        TextView shortNameTV = new TextView(activity);
				shortNameTV.setText(review.getCompanyShortName());
		        shortNameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
				shortNameTV.setTextColor(Color.parseColor("#75797d"));
				timeLL.addView(shortNameTV);

				TextView dateTV = new TextView(activity);
		        dateTV.setGravity(Gravity.RIGHT);
		        dateTV.setText(StringUtil.formatDateOrTimeToday(review.getCommentTime()));
		        dateTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		        dateTV.setTextColor(Color.parseColor("#75797d"));
		        timeLL.addView(dateTV, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


				List<RelatedStockListVO> stockList = review.getStockList();
				// The stock block is built only when the review has stocks and the page type is
				// not StockDetailActivity; otherwise the row takes the plainer, shorter layout.
				if (stockList != null && stockList.size() > 0 && !pageType.equals("StockDetailActivity")) {
					LinearLayout recomLL = new LinearLayout(activity);
					recomLL.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams recomStockParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					recomStockParam.setMargins(0, ActivityUtil.dpToPx(appContext,5), 0, 0);
					detailLL.addView(recomLL, recomStockParam);
					TextView tv_recommend_stock = new TextView(activity);
					tv_recommend_stock.setText(getResources().getString(R.string.recommend_stock));
					tv_recommend_stock.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
					tv_recommend_stock.setTextColor(Color.parseColor("#75797d"));
					recomLL.addView(tv_recommend_stock);
					TableLayout stockTL = new TableLayout(activity);
					LinearLayout.LayoutParams stockParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					stockParam.setMargins(ActivityUtil.dpToPx(appContext,5), 0, 0, 0);
					recomLL.addView(stockTL, stockParam);
					
					// At most four names are shown; for example, with 6 stocks showSize is 4, and
					// with 2 stocks it is 2.
					int showSize = 4 > stockList.size()?stockList.size():4;

					TableRow firstRow = new TableRow(activity);
					LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					firstParams.setMargins(ActivityUtil.dpToPx(appContext,5), 0, 0, 0);
					TableRow secondRow = new TableRow(activity);
					LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					secondParams.setMargins(ActivityUtil.dpToPx(appContext,5), 0, 0, 0);

					for (int y = 0; y <showSize; y++) {
						// This local stockName is the stock's own name and hides the field of the
						// same name inside the loop.
						String stockName = stockList.get(y).getName();
						// Each name's click listener captures its own index y, so a tap maps back
						// to the matching entry in stockList.
						TextView textview = new TextView(activity);
						textview.setText("  "+stockName + "  ");
						textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
						textview.setTextColor(Color.parseColor("#497edb"));
						//跳转到股票详情页
						textview.setOnClickListener(new ReviewListFragment$1(this, stockList, y));
						// Names 0 to 2 go on the first table row, which is added to the table
						// along with the first name. Name 3 starts a second row that ends with the
						// etc text, so that text appears whenever there are four or more stocks,
						// including exactly four.
						if (y == 0) {
							stockTL.addView(firstRow, firstParams);
							firstRow.addView(textview);
						}
						if (y == 1) {
							firstRow.addView(textview);
						}
						if (y == 2) {
							firstRow.addView(textview);
						}
						if (y == 3) {
							stockTL.addView(secondRow, secondParams);
							secondRow.addView(textview);
							TextView etcText = new TextView(activity);
							etcText.setText("  "+getResources().getString(R.string.etc));
							etcText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
							secondRow.addView(etcText);
						}					
					}
					//各处的评论内容摆放位置不一样，处理间距
					LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext,140));
			        contentParams.setMargins(0,ActivityUtil.dpToPx(appContext,10),0, ActivityUtil.dpToPx(appContext,10));
					fragmentLL.addView(itemLL, contentParams);
				} else {
					LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext,90));
			        contentParams.setMargins(0,ActivityUtil.dpToPx(appContext,10),0, ActivityUtil.dpToPx(appContext,10));
			        fragmentLL.addView(itemLL, contentParams);
				}
				TextView titleTV = new TextView(activity);
				// The title is 100dp narrower than the screen and is cut to two lines with an
				// ending ellipsis.
				titleTV.setWidth(MyAppContext.getScreenWidth(appContext) - ActivityUtil.dpToPx(appContext,100));
		        titleTV.setLines(2);
		        titleTV.setEllipsize(TextUtils.TruncateAt.END);
		        titleTV.setHorizontallyScrolling(false);
		        titleTV.setText(review.getTitle());
		        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
		        //设置阅读提醒
				if (ActivityUtil.hasReadInfo(MyAppContext.instance, review.getInfoId())) {
					// Read state is looked up by infoId, the same key the row click handler saves.
					// So the color a tap sets matches the color the list uses when it is rebuilt.
					titleTV.setTextColor(activity.getResources().getColor(R.color.text_light_color));
				} else {
					titleTV.setTextColor(activity.getResources().getColor(R.color.text_black_color));
				}
				LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				titleParams.setMargins(0,ActivityUtil.dpToPx(appContext,5), 0, 0);
		 		// The title is added to the detail column last. It sits below the recommended
		 		// stocks when they are shown, and below the company and date line otherwise.
		 		detailLL.addView(titleTV, titleParams);

				//添加分割线
				TextView lineTV = new TextView(activity);
				lineTV.setBackgroundColor(Color.parseColor("#dddddd"));
				lineTV.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
				LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext,0.5f));
				// The divider is a 0.5dp grey view added to the outer list after each row, so
				// every row, including the last, is followed by one.
				fragmentLL.addView(lineTV,lineParam);
		        //事件
		        itemLL.setClickable(true);
				// The handler receives this row's titleTV so it can grey the title in place when
				// the row is tapped.
				itemLL.setOnClickListener(new ReviewListFragment$2(this, review, titleTV));
			}
		} else {
			// An empty or null review list shows a centered no-content message 100dp high instead.
			TextView noTextView = new TextView(activity);
			LinearLayout.LayoutParams noParams = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,ActivityUtil.dpToPx(appContext,100));
			noParams.height = ActivityUtil.dpToPx(appContext,100);
			noTextView.setLayoutParams(noParams);
			noTextView.setGravity(Gravity.CENTER);
			noTextView.setText(getString(R.string.no_content));
			fragmentLL.addView(noTextView, noParams);
		}
		return rootView;
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		this.activity = activity;
	}
}
