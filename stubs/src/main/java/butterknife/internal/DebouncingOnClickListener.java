// Stand-in for ButterKnife's butterknife.internal.DebouncingOnClickListener (6.1 and 8.2): after a click, further
// clicks are dropped until the main looper has run the re-enabling message, so a double tap acts once.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
  private static boolean enabled = true;
  private static final Runnable ENABLE_AGAIN = () -> enabled = true;
  private static Handler main;

  @Override public final void onClick(View v) {
    if (enabled) {
      enabled = false;
      if (main == null) main = new Handler(Looper.getMainLooper());
      // Re-enabling goes through a main-looper Handler, where ButterKnife posts it with v.post.
      main.post(ENABLE_AGAIN);
      doClick(v);
    }
  }

  public abstract void doClick(View v);
}
