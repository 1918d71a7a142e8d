/*
 * Turns two taps on the title bar less than 250 ms apart into a scroll-to-top of the list in the
 * current tab. Which fragment scrolls depends on the activity's selectedTab.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class MyMessageActivity$1 implements View.OnClickListener {
    final MyMessageActivity activity;

    MyMessageActivity$1(MyMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first tap never qualifies. For example, taps at 1000
        // and 1200 ms differ by 200 and scroll, while taps at 1000 and 1300 ms differ by 300 and
        // do not.
        if (System.currentTimeMillis() - activity.lastClickTime < 250) {
            if (activity.selectedTab == activity.MESSAGE_TAB_INDEX) {   // called MyMessageFragment
                activity.messageFragment.scrollToTop();
            } else if (activity.selectedTab == activity.ANNOUNCE_TAB_INDEX || activity.selectedTab == activity.STOCK_TAB_INDEX
                    || activity.selectedTab == activity.TRANSFER_TAB_INDEX) {  // called MyPushFragment
                activity.pushFragment.scrollToTop();
            }
        }
        // This is updated on every tap, so three quick taps scroll twice.
        activity.lastClickTime = System.currentTimeMillis();
    }
}
