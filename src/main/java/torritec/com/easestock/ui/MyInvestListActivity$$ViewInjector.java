/*
 * Binds the views of the MyInvestListActivity layout to that activity's fields and wires its back
 * button. The reset method undoes the field binding. inject looks up each id in the given source
 * through the finder, casts the view to the field's type and stores it on the target. reset sets
 * the same seven fields back to null, so it only makes sense after inject, and the target must not
 * touch those views afterwards.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class MyInvestListActivity$$ViewInjector<T extends MyInvestListActivity> implements ButterKnife.Injector<T> {
    /**
     * paramObject is the source that is searched for the views. Every lookup is a required one, so
     * an id missing from the layout makes inject fail through the finder instead of leaving a
     * field null.
     */
    public void inject(ButterKnife.Finder paramFinder, final T paramT, Object paramObject) {
        View localView1 = (View)paramFinder.findRequiredView(paramObject, R.id.button_back, "field 'back' and method 'back'");
        paramT.back = ((ImageView)paramFinder.castView(localView1, R.id.button_back, "field 'back'"));
        // The debouncing listener passes a tap on to onBackClick, which calls onBackPressed, and
        // collapses quick repeated taps.
        localView1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                paramT.onBackClick();
            }
        });
        View localView2 = (View)paramFinder.findRequiredView(paramObject, R.id.text_title, "field 'title'");
        paramT.title = ((TextView)paramFinder.castView(localView2, R.id.text_title, "field 'title'"));
        View localView3 = (View)paramFinder.findRequiredView(paramObject, R.id.recycler_view, "field 'recyclerView'");
        paramT.recyclerView = ((RecyclerView)paramFinder.castView(localView3, R.id.recycler_view, "field 'recyclerView'"));
        View localView4 = (View)paramFinder.findRequiredView(paramObject, R.id.recycler_swipe, "field 'recyclerSwipe'");
        paramT.recyclerSwipe = ((MySwipeRefreshLoadLayout)paramFinder.castView(localView4, R.id.recycler_swipe, "field 'recyclerSwipe'"));
        View localView5 = (View)paramFinder.findRequiredView(paramObject, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        paramT.mButtonTitleBarRightText = ((TextView)paramFinder.castView(localView5, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"));
        View localView6 = (View)paramFinder.findRequiredView(paramObject, R.id.add_invest, "field 'mAddInvest'");
        paramT.mAddInvest = ((TextView)paramFinder.castView(localView6, R.id.add_invest, "field 'mAddInvest'"));
        View localView7 = (View)paramFinder.findRequiredView(paramObject, R.id.no_content_ll, "field 'mNoContentLl'");
        paramT.mNoContentLl = ((LinearLayout)paramFinder.castView(localView7, R.id.no_content_ll, "field 'mNoContentLl'"));
    }

    /**
     * Only the fields that inject assigned are cleared here; the click listener set on the back
     * view stays attached to that view.
     */
    public void reset(T paramT) {
        paramT.back = null;
        paramT.title = null;
        paramT.recyclerView = null;
        paramT.recyclerSwipe = null;
        paramT.mButtonTitleBarRightText = null;
        paramT.mAddInvest = null;
        paramT.mNoContentLl = null;
    }
}
