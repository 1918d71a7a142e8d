/*
 * Declares a Dagger subcomponent with one inject overload per screen, and each overload fills that
 * activity's or fragment's injectable members from the parent component's bindings. Instances come
 * from the parent's getPresenterInjectionComponent(). Overload resolution on the argument's static
 * type picks which injector runs.
 */
package torritec.com.easestock.ioc.component;

import dagger.Subcomponent;

import torritec.com.easestock.ui.activity.MyStockListActivity;
import torritec.com.easestock.ui.activity.PersonalActivity;
import torritec.com.easestock.ui.activity.RegisterActivity;
import torritec.com.easestock.ui.activity.StockPriceReminderActivity;
import torritec.com.easestock.ui.fragment.MeFragment;
import torritec.com.easestock.ui.fragment.MyStockFragment;
import torritec.com.easestock.ui.fragment.UserProfileFragment;

@Subcomponent
public interface PresenterInjectionComponent {

    /**
     * Holds the name shared by every method declared below.
     */
    String INJECT_METHOD = "inject";

    void inject(RegisterActivity registerActivity);

    void inject(MeFragment meFragment);

    void inject(UserProfileFragment userProfileFragment);

    void inject(PersonalActivity personalActivity);

    void inject(StockPriceReminderActivity stockPriceReminderActivity);

    void inject(MyStockFragment myStockFragment);

    void inject(MyStockListActivity myStockListActivity);
}
