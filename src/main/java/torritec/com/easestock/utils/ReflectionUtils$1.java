/*
 * Declares an empty package-private class with no fields, constructors or methods of its own.
 */
package torritec.com.easestock.utils;

class ReflectionUtils$1 {
}
