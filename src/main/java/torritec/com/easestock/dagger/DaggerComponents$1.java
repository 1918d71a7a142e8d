/*
 * Declares an empty package-private class with no fields or methods.
 */
package torritec.com.easestock.dagger;

class DaggerComponents$1 {
}
