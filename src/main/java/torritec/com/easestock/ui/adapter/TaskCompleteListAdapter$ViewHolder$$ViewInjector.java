/*
 * Binds the title, description and score TextViews of a TaskCompleteListAdapter record row by id
 * through the Finder, and reset nulls the same three fields so the holder no longer refers to
 * them.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class TaskCompleteListAdapter$ViewHolder$$ViewInjector<T extends TaskCompleteListAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  /**
   * Each lookup fails if its id is missing from the source.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mDesc = finder.castView(finder.findRequiredView(source, R.id.desc, "field 'mDesc'"), R.id.desc, "field 'mDesc'");
    target.mScore = finder.castView(finder.findRequiredView(source, R.id.score, "field 'mScore'"), R.id.score, "field 'mScore'");
  }

  public void reset(T target)
  {
    target.mTitle = null;
    target.mDesc = null;
    target.mScore = null;
  }
}
