/*
 * Binds the title-bar views and the swipe layout of CombinationDetailActivity to views found in
 * the given source. It also wires the back button so that a tap calls goBack on the target. inject
 * must run before those four fields are read. reset sets the fields back to null but leaves the
 * back-button listener attached.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class CombinationDetailActivity$$ViewInjector<T extends CombinationDetailActivity>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // Each findRequiredView and castView pair looks up the id in source and casts the view to the
    // field's type. The quoted text names the field in the error reported when that view is
    // missing or has another type.
    target.recyclerSwipe = ((MySwipeRefreshLoadLayout)finder.castView((View)finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'"));
    target.mTextTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'"));
    target.mButtonTitleBarRightImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'"), R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'"));
    target.mButtonTitleBarRightText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"), R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"));
    ((View)finder.findRequiredView(source, R.id.button_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // The debouncing listener ignores a tap that arrives while an earlier click is still being
      // dispatched.
      public void doClick(View view)
      {
        target.goBack();
      }
    });
  }

  public void reset(T target)
  {
    target.recyclerSwipe = null;
    target.mTextTitle = null;
    target.mButtonTitleBarRightImage = null;
    target.mButtonTitleBarRightText = null;
  }
}
