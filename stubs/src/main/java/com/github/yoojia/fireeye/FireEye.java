// Stand-in for com.github.yoojia.fireeye.FireEye (FireEye 1.x form checks, one-letter members as the app calls
// them): a() tests the fields added since the last test, marks each failing field with setError and clears the
// list, so one instance can be reused.
package com.github.yoojia.fireeye;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FireEye {
    /** the outcome of a test */
    public static class TestResult {
        /** true when every field passed */
        public final boolean a;

        TestResult(boolean passed) {
            a = passed;
        }
    }

    /** a field's rule with the rule's value and message as they were when it was added */
    private static final class Rule {
        final TextView field;
        final Type type;
        final long longValue;
        final String stringValue;
        final String message;

        Rule(TextView field, Type type) {
            this.field = field;
            this.type = type;
            longValue = type.longValue;
            stringValue = type.stringValue;
            message = type.message;
        }
    }

    private final List<Rule> rules = new ArrayList<>();

    /** the messages are built in, so the context is not needed */
    public FireEye(Context context) {
    }

    /** add: the field's text must pass every type */
    public FireEye a(View field, Type... types) {
        for (Type type : types) rules.add(new Rule((TextView) field, type));
        return this;
    }

    /** test */
    public TestResult a() {
        List<TextView> failed = new ArrayList<>();
        for (Rule rule : rules) {
            if (failed.contains(rule.field)) continue;
            String text = rule.field.getText() == null ? "" : rule.field.getText().toString();
            String error = Type.check(rule.type, text, rule.longValue, rule.stringValue, rule.message);
            if (error != null) {
                failed.add(rule.field);
                rule.field.setError(error);
                if (failed.size() == 1) rule.field.requestFocus();
            }
        }
        for (Rule rule : rules) {
            if (!failed.contains(rule.field)) rule.field.setError(null);
        }
        rules.clear();
        return new TestResult(failed.isEmpty());
    }
}
