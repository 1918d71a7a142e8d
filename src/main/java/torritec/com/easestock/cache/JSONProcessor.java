/*
 * Wraps a fastjson JSONObject built in ordered mode, so build emits names in insertion order. The
 * same names put in the same order therefore give the same key text, and put returns the builder
 * so calls can be chained.
 */
package torritec.com.easestock.cache;

import com.alibaba.fastjson.JSONObject;

/**
 * Builds the params part of a cache key: the named values as one JSON object text, in the order they
 * were first put (putting a name again replaces its value).
 */
public class JSONProcessor {

    private JSONProcessor() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final JSONObject values = new JSONObject(true);

        public Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public String build() {
            return values.toJSONString();
        }
    }
}
