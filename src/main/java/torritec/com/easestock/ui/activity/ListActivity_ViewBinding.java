/*
 * Fills every @BindView field of ListActivity from its layout and clears them again. The
 * constructor looks up each view by its R.id, and findRequiredViewAsType fails with the given
 * field description when a view is missing or has the wrong type. layoutManager and emptyView are
 * not bound here because the activity sets them in code. unbind nulls each bound field and drops
 * the target, so a second call throws.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ListActivity_ViewBinding<T extends ListActivity> implements Unbinder {
    protected T target;

    /**
     * Runs during ButterKnife.bind in onCreate, so the views must exist once setContentView has
     * run.
     */
    public ListActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
        target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
        target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
        target.noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", TextView.class);
        target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
        target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; this second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.buttonToUserActivity = null;
        target.buttonBack = null;
        target.textTitle = null;
        target.mRecyclerView = null;
        target.mRecyclerSwipe = null;
        target.noContent = null;
        target.textRight = null;
        target.iv_stick = null;

        this.target = null;
    }
}
