// Stand-in for ButterKnife 8.2's butterknife.internal.Finder (also used by the 6.1 ButterKnife.Finder stand-in).
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public enum Finder {
  VIEW {
    @Override protected View findView(Object source, int id) { return ((View) source).findViewById(id); }

    @Override protected Context getContext(Object source) { return ((View) source).getContext(); }
  },
  ACTIVITY {
    @Override protected View findView(Object source, int id) { return ((Activity) source).findViewById(id); }

    @Override protected Context getContext(Object source) { return (Activity) source; }
  },
  DIALOG {
    @Override protected View findView(Object source, int id) { return ((Dialog) source).findViewById(id); }

    @Override protected Context getContext(Object source) { return ((Dialog) source).getContext(); }
  };

  protected abstract View findView(Object source, int id);

  protected abstract Context getContext(Object source);

  public View findRequiredView(Object source, int id, String who) {
    View view = findView(source, id);
    if (view == null) {
      // The message stops at "was not found.", without the hint ButterKnife adds about marking the
      // binding @Nullable or @Optional.
      throw new IllegalStateException("Required view '" + resourceName(source, id) + "' with ID " + id + " for "
          + who + " was not found.");
    }
    return view;
  }

  public <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> cls) {
    return castView(findRequiredView(source, id, who), id, who, cls);
  }

  public <T> T castView(View view, int id, String who, Class<T> cls) {
    try {
      return cls.cast(view);
    } catch (ClassCastException e) {
      throw new IllegalStateException("View '" + resourceName(view, id) + "' with ID " + id + " for " + who
          + " was of the wrong type.", e);
    }
  }

  private String resourceName(Object source, int id) {
    try {
      Context context = source instanceof View ? ((View) source).getContext() : getContext(source);
      return context.getResources().getResourceEntryName(id);
    } catch (RuntimeException e) {
      return String.valueOf(id);
    }
  }
}
