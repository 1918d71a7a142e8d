/*
 * Wires the three buttons of the photo-source popup to PopupMenuHolder's handlers; inject runs
 * from the holder's constructor with the holder's inflated root view as source.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class UserProfileFragment$PopupMenuHolder$$ViewInjector<T extends UserProfileFragment.PopupMenuHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    finder.findRequiredView(source, R.id.button_photo_from_camera, "method 'onPhotoFromCameraButtonClicked'").setOnClickListener(new UserProfileFragment$PopupMenuHolder$$ViewInjector$1(this, target));
    finder.findRequiredView(source, R.id.button_photo_from_local, "method 'onPhotoFromLocalButtonClicked'").setOnClickListener(new UserProfileFragment$PopupMenuHolder$$ViewInjector$2(this, target));
    finder.findRequiredView(source, R.id.button_cancel, "method 'onCancelButtonClicked'").setOnClickListener(new UserProfileFragment$PopupMenuHolder$$ViewInjector$3(this, target));
  }

  /**
   * Left empty because no view fields are bound here; the fragment drops the whole holder in
   * onDestroyView instead.
   */
  @Override
  public void reset(T target)
  {
  }
}
