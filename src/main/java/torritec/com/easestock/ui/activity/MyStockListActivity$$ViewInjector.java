/*
 * Binds the views of MyStockListActivity's layout to its fields and wires two click handlers, then
 * clears those fields again on reset. inject looks up each view by id inside source through the
 * ButterKnife finder, casts it to the field's widget type and assigns it. The edit and search
 * buttons also get DebouncingOnClickListeners that call back into the activity. The description
 * strings passed along only appear in the error ButterKnife raises when a required view is missing
 * or has the wrong type.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

/**
 * T is bounded by MyStockListActivity so inject can write the activity's package-private fields
 * and call its click methods directly.
 */
public class MyStockListActivity$$ViewInjector<T extends MyStockListActivity> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder , final T target , Object source)
	{
		View view;
		// The edit button's view is kept in a local so one lookup serves both the field cast and
		// the listener registration; the search button below follows the same pattern.
		view = finder.findRequiredView(source , R.id.button_edit , "field 'mButtonEdit' and method 'onEditButtonClicked'");
		target.mButtonEdit = (ImageView)finder.castView(view , R.id.button_edit , "field 'mButtonEdit'");
		// DebouncingOnClickListener drops clicks that arrive while an earlier click is still
		// pending, so a quick double tap triggers the handler once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onEditButtonClicked();
			}
		});
		target.mTextTitle = (TextView)finder.castView(finder.findRequiredView(source , R.id.text_title , "field 'mTextTitle'") , R.id.text_title , "field 'mTextTitle'");
		view = finder.findRequiredView(source , R.id.button_search , "field 'mButtonSearch' and method 'onSearchButtonClicked'");
		target.mButtonSearch = (ImageView)finder.castView(view , R.id.button_search , "field 'mButtonSearch'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onSearchButtonClicked();
			}
		});
		target.mTabStock = (TextView)finder.castView(finder.findRequiredView(source , R.id.tab_stock , "field 'mTabStock'") , R.id.tab_stock , "field 'mTabStock'");
		target.mTabPortfolio = (TextView)finder.castView(finder.findRequiredView(source , R.id.tab_portfolio , "field 'mTabPortfolio'") , R.id.tab_portfolio , "field 'mTabPortfolio'");
		target.mTabInfo = (TextView)finder.castView(finder.findRequiredView(source , R.id.tab_info , "field 'mTabInfo'") , R.id.tab_info , "field 'mTabInfo'");
		target.mAskLogin = (LinearLayout)finder.castView(finder.findRequiredView(source , R.id.ask_login , "field 'mAskLogin'") , R.id.ask_login , "field 'mAskLogin'");
		target.mTitleBarLl = (LinearLayout)finder.castView(finder.findRequiredView(source , R.id.id_title_bar , "field 'mTitleBarLl'") , R.id.id_title_bar , "field 'mTitleBarLl'");
		target.tabBar = (LinearLayout)finder.castView(finder.findRequiredView(source , R.id.tab_bar , "field 'tabBar'") , R.id.tab_bar , "field 'tabBar'");
		target.layoutContent = (RelativeLayout)finder.castView(finder.findRequiredView(source , R.id.layout_content , "field 'layoutContent'") , R.id.layout_content , "field 'layoutContent'");
		target.mWeeklyReport = (LinearLayout)finder.castView(finder.findRequiredView(source , R.id.weekly_report , "field 'mWeeklyReport'") , R.id.weekly_report , "field 'mWeeklyReport'");
		target.mWeeklyReportContent = (TextView)finder.castView(finder.findRequiredView(source , R.id.weekly_report_content , "field 'mWeeklyReportContent'") , R.id.weekly_report_content , "field 'mWeeklyReportContent'");
		target.mCloseWeeklyReport = (ImageView)finder.castView(finder.findRequiredView(source , R.id.close_weekly_report , "field 'mCloseWeeklyReport'") , R.id.close_weekly_report , "field 'mCloseWeeklyReport'");
	}

	@Override
	public void reset(T target)
	{
		// Nulls every field that inject set, in the same order, so the activity keeps no view
		// references after reset; the listeners remain attached to the views themselves.
		target.mButtonEdit = null;
		target.mTextTitle = null;
		target.mButtonSearch = null;
		target.mTabStock = null;
		target.mTabPortfolio = null;
		target.mTabInfo = null;
		target.mAskLogin = null;
		target.mTitleBarLl = null;
		target.tabBar = null;
		target.layoutContent = null;
		target.mWeeklyReport = null;
		target.mWeeklyReportContent = null;
		target.mCloseWeeklyReport = null;
	}
}
