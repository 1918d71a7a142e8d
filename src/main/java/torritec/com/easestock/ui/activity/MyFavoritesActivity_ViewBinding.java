/*
 * Fills the activity's eight annotated view fields by looking up each id in `source` through the
 * Finder, and clears them again on unbind. The constructor performs all the lookups at once, so
 * the layout must already be set. That is why `onCreate` calls `ButterKnife.bind` right after
 * `setContentView`. A binding can be cleared only once: `unbind` nulls every field and its own
 * `target`, and a second call throws instead of silently doing nothing.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class MyFavoritesActivity_ViewBinding< T extends MyFavoritesActivity > implements Unbinder
{
	protected T target;

	public MyFavoritesActivity_ViewBinding( T target, Finder finder, Object source )
	{
		this.target = target;

		// A required lookup fails when the id is absent or the view has another type. The quoted
		// field name is there to identify the field in that failure.
		target.buttonToUserActivity = finder.findRequiredViewAsType( source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class );
		target.buttonBack = finder.findRequiredViewAsType( source, R.id.button_back, "field 'buttonBack'", ImageButton.class );
		target.textTitle = finder.findRequiredViewAsType( source, R.id.text_title, "field 'textTitle'", TextView.class );
		target.textRight = finder.findRequiredViewAsType( source, R.id.text_right, "field 'textRight'", TextView.class );
		target.buttonSearch = finder.findRequiredViewAsType( source, R.id.button_search, "field 'buttonSearch'", ImageButton.class );
		target.titleBar = finder.findRequiredViewAsType( source, R.id.title_bar, "field 'titleBar'", Toolbar.class );
		target.mRecyclerView = finder.findRequiredViewAsType( source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class );
		target.mRecyclerSwipe = finder.findRequiredViewAsType( source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class );
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		if( target == null )
			throw new IllegalStateException( "Bindings already cleared." );

		target.buttonToUserActivity = null;
		target.buttonBack = null;
		target.textTitle = null;
		target.textRight = null;
		target.buttonSearch = null;
		target.titleBar = null;
		target.mRecyclerView = null;
		target.mRecyclerSwipe = null;

		// Clearing the reference marks the binding as used, which makes the null check above
		// reject any later call.
		this.target = null;
	}
}
