/*
 * Lets Butter Knife bind a PersonalActivity: bind hands target, finder and source to a new
 * PersonalActivity_ViewBinding and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** <p>Generated code from Butter Knife. Do not modify!</p> */
public final class PersonalActivity_ViewBinder
    implements ViewBinder<PersonalActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalActivity target, Object source) {
    return new PersonalActivity_ViewBinding<>(target, finder, source);
  }
}
