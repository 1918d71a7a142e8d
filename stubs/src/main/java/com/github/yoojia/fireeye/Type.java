// Stand-in for com.github.yoojia.fireeye.Type (FireEye 1.x form rules, one-letter members as the app calls them).
package com.github.yoojia.fireeye;

import java.util.regex.Pattern;

/** A rule for a form field. MinLength and EqualsTo take a value, and a rule's message can be replaced. */
public enum Type {
    Required("此项为必填项"),
    Mobile("请输入正确的手机号码"),
    MinLength("长度不能少于%d位"),
    EqualsTo("输入内容不一致");

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    String message;
    long longValue;
    String stringValue;

    Type(String message) {
        this.message = message;
    }

    /** sets the minimum length (MinLength) */
    public Type a(long value) {
        longValue = value;
        return this;
    }

    /** sets the text to equal (EqualsTo) */
    public Type c(String value) {
        stringValue = value;
        return this;
    }

    /** sets the message shown when the rule fails */
    public Type d(String message) {
        this.message = message;
        return this;
    }

    /** checks text against this rule with the given values; null when it passes, else the message */
    static String check(Type type, String text, long longValue, String stringValue, String message) {
        boolean passed;
        switch (type) {
            case Required:
                passed = text.length() > 0;
                break;
            case Mobile:
                passed = MOBILE.matcher(text).matches();
                break;
            case MinLength:
                passed = text.length() >= longValue;
                break;
            default:
                passed = text.equals(stringValue);
                break;
        }
        return passed ? null : type == MinLength ? String.format(message, longValue) : message;
    }
}
