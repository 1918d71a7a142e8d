package torritec.com.easestock.base;

import icepick.Injector;

/**
 * Icepick state of BaseActivity, the parent of its subclasses' generated $$Icepick classes.
 * BaseActivity keeps no @State field, so it saves and restores nothing of its own.
 */
public class BaseActivity$$Icepick<T extends BaseActivity> extends Injector.Object<T> {
}
