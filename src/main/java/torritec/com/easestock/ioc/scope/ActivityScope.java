/*
 * Runtime-retained javax.inject scope annotation; bindings marked with it get one instance per
 * component carrying it.
 */
package torritec.com.easestock.ioc.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
