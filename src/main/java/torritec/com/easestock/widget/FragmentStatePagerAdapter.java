/*
 * Pager adapter that keeps a live Fragment for each position while its page exists, and only its
 * saved instance state once the page is destroyed. instantiateItem and destroyItem queue add and
 * remove operations on one shared transaction. finishUpdate commits and executes that transaction,
 * so their changes take effect only then. fragments and savedStates are indexed by position and
 * padded with nulls, and saveState and restoreState move both into and out of a Bundle.
 */
package torritec.com.easestock.widget;

import android.os.Bundle;
import android.os.Parcelable;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Implementation of {@link android.support.v4.view.PagerAdapter} that
 * represents each page as a {@link Fragment}. When pages are destroyed,
 * only the saved state of their fragment is kept.
 * <p/>
 * <p>The host ViewPager must have a valid ID set.</p>
 * <p/>
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private static final String TAG = "FragmentStatePagerAdapter";
    private static final boolean DEBUG = false;

    private final FragmentManager fragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment createFragment(int position);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If we already have this item instantiated, there is nothing
        // to do.  This can happen when we are restoring the entire pager
        // from its saved state, where the fragment manager has already
        // taken care of restoring the fragments we previously had instantiated.
        if (fragments.size() > position) {
            Fragment f = fragments.get(position);
            if (f != null) {
                return f;
            }
        }

        // One transaction collects all adds and removes of an update until finishUpdate commits
        // it.
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = createFragment(position);

        // A page destroyed earlier comes back with the state saved for it in destroyItem.
        if (savedStates.size() > position) {
            Fragment.SavedState fss = savedStates.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }

        // Example: with two slots and position 4, three nulls are appended so that indices 2 to 4
        // exist before set.
        while (fragments.size() <= position) {
            fragments.add(null);
        }

        // New pages start hidden; setPrimaryItem turns on the menu and the visibility hint only
        // for the current page.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        curTransaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        // A fragment that was not attached saves null, so the next instantiateItem for this
        // position starts from fresh state.
        savedStates.set(position, fragment.isAdded()
                ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        fragments.set(position, null);

        curTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Visibility flips only when the primary item changes, so repeated calls with the same
        // fragment do nothing.
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimary = fragment;
        }
    }

    public Fragment getFragment(int position) {
        // Returns null for a destroyed page, and ArrayList.get throws for a position beyond the
        // list.
        return fragments.get(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // commitAllowingStateLoss lets the commit go through even after the host has saved its
            // state; executePendingTransactions then runs it at once, so pages are attached before
            // the listener is called; the listener fires only when a transaction was pending.
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            fragmentManager.executePendingTransactions();
            if (null != updateListener)
                // If we have an update listener, send the event
                updateListener.onUpdateFinished();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A view belongs to a page when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // Saved states go in as one array under "states", null slots included, and each attached
        // fragment goes under "f" plus its position, e.g. "f2"; when there is neither, null is
        // returned.
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + i;
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            // Both lists are rebuilt from the bundle, replacing whatever this adapter held.
            savedStates.clear();
            fragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterable<String> keys = bundle.keySet();
            for (String key : keys) {
                // Only fragment keys are parsed; "states" does not start with "f", so it is
                // skipped. Example: key "f3" restores into index 3.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        // Restored pages stay hidden from the menu until setPrimaryItem marks one
                        // as primary.
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    }
                }
            }
            if (null != updateListener)
                // When restoring state, always call the listener
                updateListener.onUpdateFinished();
        }
    }

    /**
     * Interface definition for a callback to be invoked when an update has been
     * finished.
     */
    public interface OnUpdateFinishedListener {
        /**
         * Called when an update has finished.
         */
        public void onUpdateFinished();
    }

    private FragmentTransaction curTransaction = null;
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    /**
     * Protected so subclasses can read the live pages; a null entry means that page is not
     * instantiated.
     */
    protected ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private Fragment currentPrimary = null;
    private FragmentStatePagerAdapter.OnUpdateFinishedListener updateListener;

    public void setOnUpdateFinishedListener(FragmentStatePagerAdapter.OnUpdateFinishedListener updateListener) {
        this.updateListener = updateListener;
    }

}
