package torritec.com.easestock.ui.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragmentAdapter$ClassifyChannelViewHolder_ViewBinding<T extends HomeFragmentAdapter.ClassifyChannelViewHolder> implements Unbinder {
  protected T target;

  public HomeFragmentAdapter$ClassifyChannelViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws when the supplied view lacks recycler_view or it is not a RecyclerView.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
