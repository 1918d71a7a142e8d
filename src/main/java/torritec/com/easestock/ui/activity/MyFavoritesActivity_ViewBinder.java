/*
 * Connects ButterKnife's binder lookup to this activity. It casts the target and hands back a
 * `MyFavoritesActivity_ViewBinding`, which fills the view fields.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFavoritesActivity_ViewBinder implements ViewBinder
{
	@Override
	public Unbinder bind( Finder finder, Object target, Object source )
	{
		return bindViews( finder, (MyFavoritesActivity)target, source );
	}

	public Unbinder bindViews( Finder finder, MyFavoritesActivity target, Object source )
	{
		return new MyFavoritesActivity_ViewBinding<>( target, finder, source );
	}
}
