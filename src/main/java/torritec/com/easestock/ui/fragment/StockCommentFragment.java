/*
 * Shows a stock's comments as a list, built from the parcelable "commentList" passed in the
 * fragment arguments. onAttach keeps the activity, which onCreateView then uses for the
 * application context and the empty-state text, so attaching must come first. Each comment becomes
 * a map of strings that a SimpleAdapter hands to a custom ViewBinder, which sets the texts and
 * loads the avatar image. An empty or null list gives a centred "no content" message instead, and
 * with no arguments the inflated view is returned as is.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.StockCommentVO;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.ListViewUtil;
import torritec.com.easestock.widget.MutilTextView;

public class StockCommentFragment extends Fragment {

	private Activity activity;
	private SimpleAdapter adapter;
	MyAppContext appContext;
	static BitmapUtils bitmapUtils;
	
	private ListView listView;
	
	private static ListViewUtil listViewUtil;
	
	private String text;
	private static List<Map<String, String>> commentData;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The activity field is set in onAttach, which the fragment lifecycle runs before
		// onCreateView.
		appContext = (MyAppContext) activity.getApplicationContext();
		View view = inflater.inflate(R.layout.fragment_comment_list, null);
		LinearLayout commentListLayout = (LinearLayout) view.findViewById(R.id.comment_list_layout);
		
		listView = (ListView) view.findViewById(R.id.comment_list);
		
		int childCount = commentListLayout.getChildCount();
	    if (childCount > 0) {
	        // Removing from the last index down keeps the remaining indices valid; with 3 children
	        // it removes index 2, then 1, then 0.
	        for (int i = childCount; i > 0; i--) {
	        	commentListLayout.removeViewAt(i - 1);
	        }
	    }
		Bundle bundle = getArguments();
		// The static helper is created once and then shared by every later instance.
		if(listViewUtil == null) {
			listViewUtil = new ListViewUtil();
		}

		if(bundle != null) {
			List<StockCommentVO> comments = bundle.getParcelableArrayList("commentList");
			if(comments != null && comments.size() > 0) {
				// commentData is static and shared by every instance; a new list is built each
				// time, so an adapter created earlier keeps its own comments.
				commentData = new ArrayList<Map<String, String>>();
				Map<String, String> map;
				for (int i = 0; i < comments.size(); i++) {
					StockCommentVO v = comments.get(i);
					map = new HashMap<String, String>();
					map.put("nickname", v.getNickname());
					map.put("comment", v.getComment());
					map.put("avatar", v.getAvatarThumb());
					map.put("updateTime", v.getUpdateTime());
					map.put("id", v.getId());
					commentData.add(map);
				}
				// Keys and view ids pair up by position, so "avatar" goes to R.id.avatar; the "id"
				// entry is stored but bound to no view.
				adapter = new SimpleAdapter(
						appContext, commentData,
						R.layout.stock_comment_list_item, new String[] {
								"nickname", "comment", "avatar", "updateTime" }, new int[] {
								R.id.nickname, R.id.comment, R.id.avatar, R.id.updateTime });
				
				adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
					@Override
					public boolean setViewValue(View view, Object data,
							String textRepresentation) {
						
						// Returning true for every view stops SimpleAdapter's own binding, so an
						// id not listed here stays untouched.
						switch (view.getId()) {
						case R.id.nickname:
							TextView nickname = (TextView) view;
							nickname.setText((String) data);
							break;
						case R.id.comment:
							MutilTextView comment = (MutilTextView) view;
							comment.setText((String) data);
							break;
						case R.id.avatar:
							String url = (String) data;
							// The helper is fetched again on each avatar bind and kept in the
							// static field.
							bitmapUtils = BitmapHelp
									.getBitmapUtils(appContext);
							ImageView avatar = (ImageView) view;
							bitmapUtils.display(avatar, url);
							break;
						case R.id.updateTime:
							TextView updateTime = (TextView) view;
							updateTime.setText((String) data);
							break;
						default:
							break;
						}

						return true;
					}

				});
				
				listView.setAdapter(adapter);
			} else {
				TextView noContent = new TextView(activity);
				// The 100 dp height is converted to pixels for the layout params; the next line
				// sets the same height again.
				LinearLayout.LayoutParams noContentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 100.0F));
				noContentParams.height = ActivityUtil.dpToPx(appContext, 100.0F);
				noContent.setLayoutParams(noContentParams);
				noContent.setGravity(Gravity.CENTER);
				noContent.setText(getString(R.string.no_content));
				commentListLayout.addView(noContent, noContentParams);
			}
		}
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept so that onCreateView can reach the application context and build views.
		this.activity = activity;
	}

}
