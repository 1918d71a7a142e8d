/*
 * Binds UserProfileFragment's views and click handlers. inject looks up four display views and
 * three clickable regions in the given source and attaches one listener to each region. reset
 * nulls the four view fields, so the fragment keeps no views after onDestroyView calls
 * ButterKnife.reset.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class UserProfileFragment$$ViewInjector<T extends UserProfileFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, and castView fails when the view is not of the field's type.
    target.mImageAvatar = ((CircleImageView)finder.castView(finder.findRequiredView(source, R.id.image_avatar, "field 'mImageAvatar'"), R.id.image_avatar, "field 'mImageAvatar'"));
    target.mTextNickname = ((TextView)finder.castView(finder.findRequiredView(source, R.id.text_nickname, "field 'mTextNickname'"), R.id.text_nickname, "field 'mTextNickname'"));
    target.mTextIntroduction = ((TextView)finder.castView(finder.findRequiredView(source, R.id.text_introduction, "field 'mTextIntroduction'"), R.id.text_introduction, "field 'mTextIntroduction'"));
    target.mTextMobile = ((TextView)finder.castView(finder.findRequiredView(source, R.id.text_mobile, "field 'mTextMobile'"), R.id.text_mobile, "field 'mTextMobile'"));
    // Each region gets its own listener object holding the target, so a click calls the matching
    // fragment method directly.
    finder.findRequiredView(source, R.id.region_avatar, "method 'onAvatarRegionClicked'").setOnClickListener(new UserProfileFragment$$ViewInjector$1(this, target));
    finder.findRequiredView(source, R.id.region_nickname, "method 'onNicknameRegionClicked'").setOnClickListener(new UserProfileFragment$$ViewInjector$2(this, target));
    finder.findRequiredView(source, R.id.region_introduction, "method 'onIntroductionRegionClicked'").setOnClickListener(new UserProfileFragment$$ViewInjector$3(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.mImageAvatar = null;
    target.mTextNickname = null;
    target.mTextIntroduction = null;
    target.mTextMobile = null;
  }
}
