/*
 * Lays out a scrolling view directly under the MaterialCalendarView sibling in a
 * CoordinatorLayout, separated by PADDING pixels. Because layoutDependsOn names the calendar as a
 * dependency, CoordinatorLayout handles the calendar first, so its bottom and measured height are
 * current when this view is measured and placed. Without a calendar sibling, both hooks return
 * false and the default layout applies.
 */
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.List;

public class McvScrollingViewBehavior extends CoordinatorLayout.Behavior<View>
{
  // Gap between the calendar and the scrolling view
  static final int PADDING = 20;

  public McvScrollingViewBehavior()
  {
  }

  public McvScrollingViewBehavior(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Returns the first MaterialCalendarView in the list, or null for an empty list or one without a
   * calendar.
   */
  private static View findCalendarView(List<View> views)
  {
    int count = views.size();
    for (int i = 0; i < count; i++)
    {
      View view = views.get(i);
      if (view instanceof MaterialCalendarView)
        return view;
    }
    return null;
  }

  // The scrolling view depends on the calendar view
  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
  {
    return dependency instanceof MaterialCalendarView;
  }

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection)
  {
    List<View> dependencies = parent.getDependencies(child);
    View calendarView = findCalendarView(dependencies);
    if (calendarView != null)
    {
      CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)child.getLayoutParams();
      int left = parent.getPaddingLeft() + layoutParams.leftMargin;
      // The top follows the calendar's current bottom; with bottom 400 and topMargin 8 the view
      // starts at 428.
      int top = layoutParams.topMargin + (PADDING + calendarView.getBottom());
      int right = parent.getWidth() - parent.getPaddingRight() - layoutParams.rightMargin;
      int bottom = -layoutParams.bottomMargin + (parent.getHeight() - parent.getPaddingBottom());
      child.layout(left, top, right, bottom);
      return true;
    }
    return false;
  }

  @Override
  public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed)
  {
    int childHeight = child.getLayoutParams().height;
    // Only MATCH_PARENT and WRAP_CONTENT heights are measured here.
    if ((childHeight != ViewGroup.LayoutParams.MATCH_PARENT) && (childHeight != ViewGroup.LayoutParams.WRAP_CONTENT))
      return false;
    View calendarView = findCalendarView(parent.getDependencies(child));
    if (calendarView == null)
      return false;
    // When only the calendar fits system windows, the flag is copied to this view and a new layout
    // is requested instead of measuring now.
    if (ViewCompat.getFitsSystemWindows(calendarView) && !ViewCompat.getFitsSystemWindows(child))
    {
      ViewCompat.setFitsSystemWindows(child, true);
      if (ViewCompat.getFitsSystemWindows(child))
      {
        child.requestLayout();
        return true;
      }
    }
    // An unlaid calendar has no usable measured height, so measurement is left to the default.
    if (!ViewCompat.isLaidOut(calendarView))
      return false;
    int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
    // A zero size from the spec falls back to the parent's current height.
    if (availableHeight == 0)
      availableHeight = parent.getHeight();
    // With 1000 pixels available and a calendar measured at 400, the view gets 580. MATCH_PARENT
    // makes that an exact height, and WRAP_CONTENT makes it an upper limit.
    int height = availableHeight - calendarView.getMeasuredHeight() - PADDING;
    int mode = View.MeasureSpec.AT_MOST;
    if (childHeight == ViewGroup.LayoutParams.MATCH_PARENT)
      mode = View.MeasureSpec.EXACTLY;
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, mode);
    parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
    return true;
  }
}
