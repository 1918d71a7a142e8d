// Stand-in for ButterKnife 6.1 (inject/reset, Injector, Finder) and 8.2 (bind, Unbinder) in one class, as both
// real jars define butterknife.ButterKnife. Runs the generated X$$ViewInjector / X_ViewBinder classes found by name.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import butterknife.internal.ViewBinder;

public final class ButterKnife {
  private ButterKnife() {}

  /** 6.x: implemented by the generated {@code X$$ViewInjector} classes. */
  public interface Injector<T> {
    void inject(Finder finder, T target, Object source);

    void reset(T target);
  }

  /** 6.x: the kind of source views are looked up in. */
  public enum Finder {
    VIEW, ACTIVITY, DIALOG;

    public View findRequiredView(Object source, int id, String who) {
      return butterknife.internal.Finder.valueOf(name()).findRequiredView(source, id, who);
    }

    @SuppressWarnings("unchecked")
    public <T> T castView(View view, int id, String who) {
      return (T) view;
    }
  }

  private static final Map<String, Object> FOUND = new HashMap<>();
  private static final Object NONE = new Object();

  public static void inject(Activity target) { inject(target, target, Finder.ACTIVITY); }

  public static void inject(View target) { inject(target, target, Finder.VIEW); }

  public static void inject(Dialog target) { inject(target, target, Finder.DIALOG); }

  public static void inject(Object target, Activity source) { inject(target, source, Finder.ACTIVITY); }

  public static void inject(Object target, View source) { inject(target, source, Finder.VIEW); }

  public static void inject(Object target, Dialog source) { inject(target, source, Finder.DIALOG); }

  @SuppressWarnings("unchecked")
  private static void inject(Object target, Object source, Finder finder) {
    Object injector = generated(target.getClass(), "$$ViewInjector");
    if (injector != null) ((Injector<Object>) injector).inject(finder, target, source);
  }

  @SuppressWarnings("unchecked")
  public static void reset(Object target) {
    Object injector = generated(target.getClass(), "$$ViewInjector");
    if (injector != null) ((Injector<Object>) injector).reset(target);
  }

  public static Unbinder bind(Activity target) { return bind(target, target, butterknife.internal.Finder.ACTIVITY); }

  public static Unbinder bind(View target) { return bind(target, target, butterknife.internal.Finder.VIEW); }

  public static Unbinder bind(Dialog target) { return bind(target, target, butterknife.internal.Finder.DIALOG); }

  public static Unbinder bind(Object target, Activity source) { return bind(target, source, butterknife.internal.Finder.ACTIVITY); }

  public static Unbinder bind(Object target, View source) { return bind(target, source, butterknife.internal.Finder.VIEW); }

  public static Unbinder bind(Object target, Dialog source) { return bind(target, source, butterknife.internal.Finder.DIALOG); }

  @SuppressWarnings("unchecked")
  private static Unbinder bind(Object target, Object source, butterknife.internal.Finder finder) {
    Object binder = generated(target.getClass(), "_ViewBinder");
    return binder == null ? Unbinder.EMPTY : ((ViewBinder<Object>) binder).bind(finder, target, source);
  }

  /** The generated class for cls or its nearest superclass that has one; null when there is none. */
  private static synchronized Object generated(Class<?> cls, String suffix) {
    String name = cls.getName() + suffix;
    if (name.startsWith("android.") || name.startsWith("java.")) return null;
    Object found = FOUND.get(name);
    if (found == null) {
      try {
        Constructor<?> c = Class.forName(name, true, cls.getClassLoader()).getDeclaredConstructor();
        c.setAccessible(true);
        found = c.newInstance();
      } catch (ClassNotFoundException e) {
        found = generated(cls.getSuperclass(), suffix);
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Unable to create " + name, e);
      }
      FOUND.put(name, found == null ? NONE : found);
    }
    return found == NONE ? null : found;
  }
}
