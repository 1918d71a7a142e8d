/*
 * Binds the back button and title text of a WeeklyReportListActivity by resource id, and attaches
 * the back-click listener to the button. inject must run after the activity's layout is set, and
 * reset clears both fields again.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class WeeklyReportListActivity$$ViewInjector<T extends WeeklyReportListActivity>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        // One lookup serves both the back field and the click binding; if the layout lacks this
        // id, findRequiredView fails and reports this description.
        View view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
        target.back = ((ImageView)finder.castView(view, R.id.button_back, "field 'back'"));
        view.setOnClickListener(new WeeklyReportListActivity$$ViewInjector$1(this, target));
        target.title = ((TextView)finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'"));
    }

    @Override
    public void reset(T target)
    {
        target.back = null;
        target.title = null;
    }
}
