/*
 * Resizes a MaterialCalendarView in a CoordinatorLayout as a sibling view scrolls vertically.
 * Positive scroll deltas are taken in pre-scroll to shrink the calendar toward getMinHeight(), and
 * negative deltas the scrolling view could not use make it grow toward getMaxHeight(). When the
 * gesture ends, it animates to one of the two heights, chosen by fling direction, nearness to
 * either bound, or the last scroll direction. The per-gesture flags are then reset, and all
 * animations share one ValueAnimator field that is cancelled before a new one starts.
 */
package android.support.design.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.prolificinteractive.materialcalendarview.AnimatorListener;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

public class McvBehavior extends CoordinatorLayout.Behavior<MaterialCalendarView> {
    private final Logger logger = LoggerFactory.f();
    /**
     * Only one snap animation runs at a time; each new one and each new nested scroll cancels the
     * one held here.
     */
    private ValueAnimator animator;

    /**
     * Set while the calendar takes up the unconsumed upward scroll; pre-scroll
     * handling is skipped while it is set.
     */
    private boolean scrollLocked;

    /**
     * Set by any pre-scroll callback; onStopNestedScroll snaps only when it is set, so a touch
     * with no scroll leaves the height as it is.
     */
    private boolean hasScrolled;
    private boolean flinging;
    private float flingVelocity;
    /**
     * Sign of the latest nonzero delta, which decides the snap direction when the height stops
     * between the two bounds.
     */
    private int lastDy;
    /**
     * Pixel distance from either bound within which a release snaps to that bound regardless of
     * scroll direction.
     */
    public static final int SNAP_DISTANCE = 24;

    public McvBehavior() {
        super();
    }

    public McvBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            MaterialCalendarView child,
            View directTargetChild,
            View target,
            int axes
    ) {
        // Only vertical nested scrolls are accepted, and accepting one cancels a running snap so
        // the animator stops feeding heights while the user drags.
        boolean startNestedScroll = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        logger.a("onStartNestedScroll:%b", startNestedScroll);
        if (startNestedScroll && animator != null) {
            animator.cancel();
        }
        return startNestedScroll;
    }

    @Override
    public void onNestedPreScroll(
            CoordinatorLayout coordinatorLayout,
            MaterialCalendarView child,
            View target,
            int dx,
            int dy,
            int[] consumed
    ) {
        hasScrolled = true;

        // A locked gesture lets the calendar ignore pre-scroll, so growth started in
        // onNestedScroll is not undone by shrinking in the same gesture.
        if (dy == 0 || scrollLocked) return;
        logger.a("onNestedPreScroll dy:%d", dy);

        // Only positive deltas are taken here, up to the room left above the minimum height. With
        // height 300, minimum 100 and dy 250, only 200 is consumed and the scrolling view receives
        // the remaining 50. Negative deltas go to the scrolling view first and reach
        // onNestedScroll only if it cannot use them.
        if (dy > 0) {
            consumed[1] = applyScrollDelta(child, dy);
        }
        lastDy = dy;
    }

    @Override
    public void onNestedScroll(
            CoordinatorLayout coordinatorLayout,
            MaterialCalendarView child,
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed
    ) {
        logger.a("onNestedScroll dyConsumed:%d,dyUnconsumed:%d",
                dyConsumed,
                dyUnconsumed
        );
        // A negative unconsumed delta means the scrolling view had nothing left to scroll, so the
        // calendar grows by it. WEEKS is replaced with MONTHS first so the larger height is used.
        if (dyUnconsumed < 0) {
            if (child.a() == CalendarMode.WEEKS) {
                TransitionManager.beginDelayedTransition(child, new Fade());
                child.a(CalendarMode.MONTHS);
            }
            scrollLocked = true;
            applyScrollDelta(child, dyUnconsumed);
        } else {
            scrollLocked = false;
        }
        // Zero is skipped so a final empty callback does not erase the direction recorded earlier.
        if (dyUnconsumed != 0) {
            lastDy = dyUnconsumed;
        }
    }

    @Override
    public boolean onNestedFling(
            CoordinatorLayout coordinatorLayout,
            MaterialCalendarView child,
            View target,
            float velocityX,
            float velocityY,
            boolean consumed
    ) {
        logger.a("onNestedFling velocityX:%f,velocityY:%f,consumed:%b",
                velocityX,
                velocityY,
                consumed
        );
        // A positive fling collapses at once, while a negative one is only recorded and expanded
        // in onStopNestedScroll. Returning true reports the fling as handled.
        if (velocityY > 0) {
            animateToCollapse(child);
        }
        flingVelocity = velocityY;
        flinging = true;
        return true;
    }

    @Override
    public void onStopNestedScroll(
            CoordinatorLayout coordinatorLayout,
            MaterialCalendarView child,
            View target
    ) {
        logger.b("onStopNestedScroll");
        if (hasScrolled) {
            // A positive fling was already handled in onNestedFling, so only a negative one needs
            // action here.
            if (flinging) {
                if (flingVelocity < 0) {
                    animateToExpand(child);
                }
            } else {
                int height = child.getHeight();
                int minHeight = child.getMinHeight();
                int maxHeight = child.getMaxHeight();

                // With minimum 100, maximum 400 and SNAP_DISTANCE 24, height 110 collapses and
                // height 390 expands. Height 250 follows lastDy, collapsing when the last delta
                // was positive.
                if (height - minHeight < SNAP_DISTANCE) {
                    animateToCollapse(child);
                } else if (maxHeight - height < SNAP_DISTANCE) {
                    animateToExpand(child);
                } else if (lastDy > 0) {
                    animateToCollapse(child);
                } else {
                    animateToExpand(child);
                }
            }
        }
        // Every flag is cleared whether or not a snap ran, so the next gesture starts unlocked.
        scrollLocked = false;
        flinging = false;
        flingVelocity = 0;
        lastDy = 0;
        hasScrolled = false;
    }

    /**
     * Returns the part of delta actually applied, with the same sign as delta, clamped so the
     * resulting height stays within the calendar's minimum and maximum. With height 200, maximum
     * 400 and delta -30, it returns -30 and passes 230. It returns 0 when already at the bound,
     * and then nothing is passed.
     */
    private int applyScrollDelta(MaterialCalendarView child, int delta) {
        final int height = child.getHeight();
        final int consumed;

        if (delta < 0) {
            // Expand no further than the maximum height
            consumed = Math.max(delta, height - child.getMaxHeight());
        } else {
            // Collapse no further than the minimum height
            consumed = Math.min(delta, height - child.getMinHeight());
        }

        if (consumed != 0) {
            child.a(height - consumed);
        }
        return consumed;
    }

    private void animateToCollapse(final MaterialCalendarView child) {
        logger.b("animateToCollapse");
        final int start = child.getHeight();
        final int end = child.getMinHeight();
        // Two milliseconds per pixel of travel, so 300 pixels take 600 ms and a calendar already
        // at its target gets a zero duration.
        final int duration = (1000 * Math.abs(start - end) / 500);

        if (animator != null) {
            animator.cancel();
        }

        animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                child.a((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // WEEKS is passed only after the height has reached its minimum, with a Fade
                // around the change.
                TransitionManager.beginDelayedTransition(child, new Fade());
                child.a(CalendarMode.WEEKS);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    private void animateToExpand(final MaterialCalendarView child) {
        logger.b("animateToExpand");
        final int start = child.getHeight();
        final int end = child.getMaxHeight();
        final int duration = (1000 * Math.abs(start - end) / 500);

        if (animator != null) {
            animator.cancel();
        }

        animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                child.a((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // MONTHS is set before the first frame so the content is in place while the height
                // grows.
                if (child.a() == CalendarMode.WEEKS) {
                    TransitionManager.beginDelayedTransition(child, new Fade());
                    child.a(CalendarMode.MONTHS);
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

}
