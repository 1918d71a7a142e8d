/*
 * Fills the annotated view fields of a CollapsibleTopPanelActivity from the given source and
 * clears them again on unbind. The constructor looks up all nine views by resource id through
 * ButterKnife's Finder, and unbind resets the same fields to null and forgets the target.
 */
package torritec.com.easestock.base;

import android.support.design.widget.AppBarLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class CollapsibleTopPanelActivity_ViewBinding<T extends CollapsibleTopPanelActivity>
        implements Unbinder {

    protected T target;

    public CollapsibleTopPanelActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if a view with this id is absent or of another type; the
        // quoted field name goes into that error message.
        target.mImageBackground = finder.findRequiredViewAsType(source, R.id.image_background,
                "field 'mImageBackground'", ImageView.class);
        target.mTextIntroduction = finder.findRequiredViewAsType(source, R.id.text_introduction,
                "field 'mTextIntroduction'", TextView.class);
        target.mTextUpdateTime = finder.findRequiredViewAsType(source, R.id.text_update_time,
                "field 'mTextUpdateTime'", TextView.class);
        target.mTextCountName = finder.findRequiredViewAsType(source, R.id.text_count_name,
                "field 'mTextCountName'", TextView.class);
        target.mTextTotal = finder.findRequiredViewAsType(source, R.id.text_total,
                "field 'mTextTotal'", TextView.class);
        target.mLayoutAppBar = finder.findRequiredViewAsType(source, R.id.layout_app_bar,
                "field 'mLayoutAppBar'", AppBarLayout.class);
        target.mTextDetailTitle = finder.findRequiredViewAsType(source, R.id.text_detail_title,
                "field 'mTextDetailTitle'", TextView.class);
        target.mLayoutHeader = finder.findRequiredViewAsType(source, R.id.layout_header,
                "field 'mLayoutHeader'", FrameLayout.class);
        target.mButtonToHistoryActivity = finder.findRequiredViewAsType(source,
                R.id.button_to_history_activity, "field 'mButtonToHistoryActivity'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target reference is cleared at the end of the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageBackground = null;
        target.mTextIntroduction = null;
        target.mTextUpdateTime = null;
        target.mTextCountName = null;
        target.mTextTotal = null;
        target.mLayoutAppBar = null;
        target.mTextDetailTitle = null;
        target.mLayoutHeader = null;
        target.mButtonToHistoryActivity = null;

        // Dropping the target is what makes the check above reject later calls.
        this.target = null;
    }
}
