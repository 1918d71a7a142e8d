// Stand-in for icepick.Injector (Icepick): the base of the generated X$$Icepick classes and the helper that
// reads and writes their fields under prefixed keys.
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {

    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class Helper {
        private final String baseKey;
        /** bundlers: the custom bundlers of the generated class; none are used by the app */
        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            // This stub ignores the bundlers map, unlike Icepick's Helper, which keeps it to save
            // fields of custom types.
            this.baseKey = baseKey;
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(baseKey + key);
        }

        /** getBoolean */
        public boolean b(Bundle state, String key) {
            return getBoolean(state, key);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(baseKey + key, value);
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(baseKey + key, value);
        }

        public long getLong(Bundle state, String key) {
            return state.getLong(baseKey + key);
        }

        public void putLong(Bundle state, String key, long value) {
            state.putLong(baseKey + key, value);
        }
    }
}
