package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** A {@link ViewBinder} to help bind views for {@link ChangeMyPasswordActivity}. */
public final class ChangeMyPasswordActivity_ViewBinder
    implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // Casts the untyped target. Passing anything but a ChangeMyPasswordActivity throws
    // ClassCastException.
    return createBinding(finder, (ChangeMyPasswordActivity) target, source);
  }

   /** Creates a unbinder which can be used to unbind the target. */
  public Unbinder createBinding(Finder finder, ChangeMyPasswordActivity target, Object source) {
    // Each call creates a new binding that holds the target until unbind() is called.
    return new ChangeMyPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
