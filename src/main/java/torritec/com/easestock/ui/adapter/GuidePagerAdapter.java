/*
 * Pages through a fixed list of views in a ViewPager. Each view is added to the container when
 * shown and removed when destroyed. When the last page is created, its start button is wired to
 * open the main screen and close the current activity. The page view itself serves as the key
 * object, which is why isViewFromObject compares the two directly. No state is saved or restored.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ui.activity.MainActivity;

public class GuidePagerAdapter extends PagerAdapter {

	private List<View> pages;

	private MyAppContext appContext;

	private Activity activity;

	public GuidePagerAdapter(MyAppContext appContext, List<View> pages,
			Activity activity) {
		this.appContext = appContext;

		this.pages = pages;

		this.activity = activity;
	}

	// 销毁position位置的界面
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	// 获取当前窗体界面数
	@Override
	public int getCount() {
		// A null list reports zero pages instead of failing.
		if (pages != null) {
			return pages.size();
		}
		return 0;
	}

	// 初始化position位置的界面
	@Override
	public Object instantiateItem(View container, int position) {
		
		((ViewPager) container).addView(pages.get(position), 0);
		
		// 判断是否是最后一页，若是则为按钮设置点击事件
		if (position == pages.size() - 1) {
			// The button is searched for across the whole container, not just the last page, and
			// it must be a TextView or the cast fails.
			TextView startButton = (TextView) container.findViewById(R.id.iv_start);
			startButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					navigateToMain();
				}
			});
			
		}
		// The view is returned as the key that isViewFromObject later matches.
		return pages.get(position);
	}

	/**
	 * finish runs after startActivity, so the current screen closes and back navigation does not
	 * return to it.
	 */
	final void navigateToMain() {
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	// 判断是否由对象生成界面
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no adapter state across recreation.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
