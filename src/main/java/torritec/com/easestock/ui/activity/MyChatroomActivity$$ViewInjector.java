/*
 * Binds the chat room list screen's views to MyChatroomActivity's fields and clears them in reset.
 * Each id is looked up with findRequiredView, which reports the named field when the view is
 * missing, and is then cast to the field's type.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class MyChatroomActivity$$ViewInjector<T extends MyChatroomActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        target.mNoContent = ((TextView) finder.castView(finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'"), R.id.no_content, "field 'mNoContent'"));
        // button_back is fetched once and used twice: it is cast into the back field and given the
        // click listener.
        View view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
        target.back = ((ImageView) finder.castView(view, R.id.button_back, "field 'back'"));
        view.setOnClickListener(new MyChatroomActivity$$ViewInjector$1(this, target));
        target.title = ((TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'"));
        target.mRecyclerView = ((RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'"));
        // The cast needs the layout to declare the app's own MySwipeRefreshLoadLayout for
        // recycler_swipe.
        target.recyclerSwipe = ((MySwipeRefreshLoadLayout) finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'"));
    }

    @Override
    public void reset(T target) {
        target.mNoContent = null;
        target.back = null;
        target.title = null;
        target.mRecyclerView = null;
        target.recyclerSwipe = null;
    }
}
