/*
 * Declares an empty package-private class with no fields or methods.
 */
package torritec.com.easestock.ioc.component;

class DaggerAppComponent$1 {
}
