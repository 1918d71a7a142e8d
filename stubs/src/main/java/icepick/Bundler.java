// Stand-in for icepick.Bundler (Icepick): the type of the custom bundlers a generated class may hold (none are
// used by the app).
package icepick;

/**
 * Empty in this stub, unlike Icepick's Bundler, which declares put and get.
 */
public interface Bundler<T> {
}
