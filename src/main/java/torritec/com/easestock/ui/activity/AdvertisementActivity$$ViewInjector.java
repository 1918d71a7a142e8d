/*
 * Binds AdvertisementActivity's views by id. The image goes into mImage and its clicks call toURL,
 * the countdown text goes into mCountdown, and clicks on the skip area call toGo. Each lookup
 * throws if its view is missing, and the debouncing listeners drop clicks that come in quick
 * succession. reset clears only the two fields.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class AdvertisementActivity$$ViewInjector<T extends AdvertisementActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImage' and method 'toURL'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toURL();
      }
    });
    view = finder.findRequiredView(source, R.id.countdown, "field 'mCountdown'");
    target.mCountdown = finder.castView(view, R.id.countdown, "field 'mCountdown'");
    view = finder.findRequiredView(source, R.id.skip_ll, "method 'toGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toGo();
      }
    });
  }

  @Override public void reset(T target) {
    target.mImage = null;
    target.mCountdown = null;
  }
}
