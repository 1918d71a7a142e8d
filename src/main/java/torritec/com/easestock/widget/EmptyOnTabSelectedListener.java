/*
 * Implements all three tab callbacks as no-ops, so an anonymous subclass overrides only the ones
 * it handles.
 */
package torritec.com.easestock.widget;

import android.support.design.widget.TabLayout;

/**
 * Tab listener that ignores every event, for callers that override only the ones they need.
 */
public class EmptyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}
}
