package torritec.com.easestock.base.base3;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Helper utilities for reflection based operations, including:
 * <br/><br/>
 * 1. get/set field value;
 * <br/>
 * 2. invoke method;
 * <br/>
 * 3. create new instance from constructor;
 * <br/><br/>
 * Methods named <i>...OrDefault</i> or <i>...Quietly</i> ignore any exception and
 * return the given default value or do nothing instead.
 * <br/>
 * For methods using <i>Object...</i> as optional parameter, the parameter types are
 * taken from the runtime classes of the arguments, so no argument may be <i>null</i>.
 * Use {@link ParameterPair} created by <i>newParameterPair(Class, Object)</i> to give
 * the parameter types explicitly.
 */
public class ReflectionUtils {

    /**
     * All the methods are static, and NOT to be instantiated.
     */
    private ReflectionUtils() {
        // Throwing here also blocks reflective creation. For example,
        // newInstance(ReflectionUtils.class) reaches this constructor and fails with "Create new
        // instance ... failed.".
        throw new UnsupportedOperationException("Shouldn't instantiate ReflectionUtils.");
    }

    //---------------------- field ----------------------//

    /**
     * Exception while working with reflection.
     */
    public static class ReflectionException extends RuntimeException {

        /**
         * Unchecked, so callers of the throwing methods need not catch it. The ...OrDefault and
         * ...Quietly methods catch it along with every other Throwable.
         */
        public ReflectionException(String msg) {
            super(msg);
        }

        public ReflectionException(Throwable throwable) {
            super(throwable);
        }

        public ReflectionException(String msg, Throwable throwable) {
            super(msg, throwable);
        }
    }

    /**
     * Check whether <i>clazz</i> and <i>fieldName</i> is a legal parameters:
     * <br/><br/>
     * 1. <i>clazz</i> shouldn't be <i>null</i>.<br/>
     * 2. <i>fieldName</i> shouldn't be <i>null</i> or '' (empty string).
     */
    private static void checkClassAndField(Class<?> clazz, String fieldName) throws IllegalArgumentException {
        // This is checked before any try block, so a bad argument surfaces as
        // IllegalArgumentException instead of a wrapped NullPointerException.
        if (clazz == null) {
            throw new IllegalArgumentException("Parameter 'clazz' shouldn't be null.");
        }

        // TextUtils.isEmpty treats null and "" the same way, so both fail here.
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("Parameter 'fieldName' shouldn't be empty.");
        }
    }

    /**
     * Check whether <i>className</i> and <i>fieldName</i> is a legal parameters:
     * <br/><br/>
     * 1. <i>className</i> shouldn't be <i>null</i> or '' (empty string).<br/>
     * 2. <i>fieldName</i> shouldn't be <i>null</i> or '' (empty string).
     */
    private static void checkClassNameAndField(String className, String fieldName) throws IllegalArgumentException {
        // Rejects both a null and an empty class name.
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("Parameter 'className' shouldn't be null.");
        }

        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("Parameter 'fieldName' shouldn't be empty.");
        }
    }

    /**
     * Wrap exception to come up with the reason if possible. The specified
     * reason is to locate error easily and fix it.
     */
    private static ReflectionException fieldException(Throwable error, String fieldName) {
        // A ReflectionException raised inside the try, such as setField's final-field rejection,
        // passes through unchanged so its message survives. Other failures, such as
        // IllegalAccessException, a target of the wrong class, or a null target for an instance
        // field, become "Access value ... failed.".
        if (error instanceof NoSuchFieldException) {
            return new ReflectionException("No such field '" + fieldName + "'.", error);
        } else if (error instanceof ReflectionUtils.ReflectionException) {
            return (ReflectionUtils.ReflectionException) error;
        } else {
            return new ReflectionException("Access value of field '" + fieldName + "' failed.", error);
        }
    }

    /**
     * Wrap exception to come up with the reason if possible. The specified
     * reason is to locate error easily and fix it.
     */
    private static ReflectionException classException(Throwable error, String className) {
        // Class.forName can also throw Errors from class loading or static initialisation. Those
        // reach the last branch and are wrapped without a message.
        if (error instanceof ClassNotFoundException) {
            return new ReflectionException("No such class '" + className + "'.", error);
        } else if (error instanceof ClassCastException) {
            return new ReflectionException("Class '" + className + "' isn't the parent of instance.", error);
        } else if (error instanceof ReflectionUtils.ReflectionException) {
            return (ReflectionUtils.ReflectionException) error;
        } else {
            return new ReflectionException(error);
        }
    }

    /**
     * Access field value of specific instance.
     *
     * @param clazz     class declaring the field.
     * @param target    instance of the class, pass <i>null</i> if the field is static.
     * @param fieldName the name of the field.
     * @param <T>       generic type of the field.
     * @return value of the field.
     * @throws IllegalArgumentException condition broken for <i>clazz</i> or
     *                                  <i>fieldName</i>. See: {@link #checkClassAndField(Class, String)}
     * @throws ReflectionException      if the field doesn't exist or can't be read.
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T getField(Class<C> clazz, @Nullable C target, String fieldName)
            throws IllegalArgumentException, ReflectionException {

        // avoid further exceptions caused by illegal arguments, check whether
        // it is a valid argument passing in
        checkClassAndField(clazz, fieldName);

        // the accessible flag of the field is restored afterwards
        Field field = null;
        // Only read in finally once field is non-null. By then it already holds the field's
        // original flag.
        boolean fieldAccessible = false;
        try {
            // getDeclaredField finds fields of any visibility, but only those declared on clazz
            // itself. An inherited field needs its declaring superclass as clazz.
            field = clazz.getDeclaredField(fieldName);
            fieldAccessible = field.isAccessible();
            // The original flag is read first so that finally can put it back, whether the read
            // succeeds or fails.
            field.setAccessible(true);

            // For a static field the target is ignored. The cast to T is unchecked, so a wrong T
            // shows up as ClassCastException at the caller's assignment, outside this try.
            return (T) field.get(target);
        } catch (Throwable th) {
            throw fieldException(th, fieldName);
        } finally {
            if (field != null) {
                field.setAccessible(fieldAccessible);
            }
        }
    }

    /**
     * Access field value of specific instance.
     *
     * @param className name of class. See {@link Class#forName(String)}
     * @param target    instance of the class, pass <i>null</i> if the field is static.
     * @param fieldName the name of the field.
     * @param <T>       generic type of the field.
     * @return value of the field.
     * @throws IllegalArgumentException condition broken for <i>className</i> or
     *                                  <i>fieldName</i>. See:
     *                                  {@link #checkClassNameAndField(String, String)}
     * @throws ReflectionException      if the class or field doesn't exist or the field
     *                                  can't be read.
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T getFieldByClassName(String className, @Nullable C target, String fieldName)
            throws IllegalArgumentException, ReflectionException {

        // avoid further exceptions caused by illegal arguments, check whether
        // it is a valid argument passing in
        checkClassNameAndField(className, fieldName);

        Class<C> clazz = null;
        try {
            // Class.forName loads and initialises the class, so its static initialisers run on the
            // first lookup. A failure there is wrapped by classException.
            clazz = (Class<C>) Class.forName(className);
        } catch (Throwable th) {
            throw classException(th, className);
        }

        // The target's class is not compared with the loaded class. A mismatched target fails
        // inside getField as "Access value ... failed.".
        return getField(clazz, target, fieldName);
    }

    /**
     * Get field value of specific instance of <i>clazz</i> like
     * {@link #getField(Class, Object, String)}, but any exception
     * encountered will be ignored and <i>defV</i> returned instead.
     *
     * @param clazz     class declaring the field.
     * @param target    instance of class <i>clazz</i>, pass <i>null</i> if the field
     *                  is static.
     * @param fieldName field name of class <i>clazz</i>.
     * @param defV      returned value if an exception is caught.
     * @param <T>       generic type of the field.
     * @return value of the field but <i>defV</i> if exceptions are
     * thrown while field access.
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T getFieldOrDefault(Class<C> clazz, @Nullable C target, String fieldName,
                                             T defV) {

        // no exception will be thrown below
        try {
            // Catches Throwable, so argument-check failures and Errors also yield defV. A field
            // whose value is null returns null, not defV.
            return (T) getField(clazz, target, fieldName);
        } catch (Throwable th) {
            return defV;
        }
    }

    /**
     * Get field value of specific instance of <i>className</i> like
     * {@link #getFieldByClassName(String, Object, String)}, but any exception
     * encountered will be ignored and <i>defV</i> returned instead.
     *
     * @param className name of class. See {@link Class#forName(String)}.
     * @param target    instance of class <i>className</i>, pass <i>null</i> if the
     *                  field is static.
     * @param fieldName field name of class <i>className</i>.
     * @param defV      returned value if an exception is caught.
     * @param <T>       generic type of the field.
     * @return value of the field but <i>defV</i> if exceptions are
     * thrown while field access.
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T getFieldOrDefaultByClassName(String className, @Nullable C target,
                                                        String fieldName, T defV) {

        // no exception will be thrown below
        try {
            // Class lookup failures also yield defV, and so does any field failure.
            return (T) getFieldByClassName(className, target, fieldName);
        } catch (Throwable th) {
            return defV;
        }
    }

    /**
     * Set field value of specific instance. Fields that are <i>final</i> but not
     * <i>static</i> are rejected.
     *
     * @param clazz     class declaring the field specified by <i>fieldName</i>.
     * @param target    instance of class <i>clazz</i>, and pass <i>null</i> if the
     *                  field is static.
     * @param fieldName name of field.
     * @param newV      new value of field.
     * @param <T>       generic type of new value.
     * @param <C>       generic type of target instance.
     * @throws IllegalArgumentException condition broken for <i>clazz</i> or
     *                                  <i>fieldName</i>. See: {@link #checkClassAndField(Class, String)}
     * @throws ReflectionException      if the field doesn't exist, is final but not
     *                                  static, or can't be set.
     * @see Field#set(Object, Object)
     */
    public static <T, C> void setField(Class<C> clazz, @Nullable C target, String fieldName, T newV)
            throws IllegalArgumentException, ReflectionException {

        // no extra check for target since null is a valid target, even it
        // will throw NullPointerException while null is a non-static-field
        // instance
        checkClassAndField(clazz, fieldName);

        // the accessible flag of the field is restored afterwards
        Field field = null;
        boolean fieldAccessible = false;
        try {
            // As in getField, only fields declared directly on clazz are found.
            field = clazz.getDeclaredField(fieldName);
            fieldAccessible = field.isAccessible();
            int modifiers = field.getModifiers();
            // Example: a field "private final int x" is rejected, while "private static final int
            // X" passes this check and goes on to Field.set. The rejection comes before
            // setAccessible(true), so the flag is never changed for it.
            if ((modifiers & Modifier.FINAL) != 0 && (modifiers & Modifier.STATIC) == 0) {
                throw new ReflectionException("Modifiers of field '" + fieldName +
                        "' including 'final' but without 'static', setting value will cause " +
                        "unpredictable state.");
            }
            field.setAccessible(true);

            // A value of the wrong type, a null for a primitive field, or a null target for an
            // instance field makes Field.set throw. The catch wraps that as "Access value ...
            // failed.".
            field.set(target, newV);
        } catch (Throwable th) {
            throw fieldException(th, fieldName);
        } finally {
            if (field != null) {
                field.setAccessible(fieldAccessible);
            }
        }
    }

    /**
     * Set field value of specific instance like
     * {@link #setField(Class, Object, String, Object)}, looking the class up by name.
     *
     * @param className name of class where the field specified by <i>fieldName</i>
     *                  belongs to. See {@link Class#forName(String)}.
     * @param target    instance of class <i>className</i>, and pass <i>null</i> if the
     *                  field is static.
     * @param fieldName name of field.
     * @param newV      new value of field.
     * @param <T>       generic type of new value.
     * @param <C>       generic type of target instance.
     * @throws IllegalArgumentException condition broken for <i>className</i> or
     *                                  <i>fieldName</i>. See:
     *                                  {@link #checkClassNameAndField(String, String)}.
     * @throws ReflectionException      if the class or field doesn't exist, the field is
     *                                  final but not static, or can't be set.
     * @see Field#set(Object, Object)
     */
    public static <T, C> void setFieldByClassName(String className, @Nullable C target, String fieldName, T newV)
            throws IllegalArgumentException, ReflectionException {

        // avoid further exceptions caused by illegal arguments, check whether
        // it is a valid argument passing in
        checkClassNameAndField(className, fieldName);

        Class<C> clazz = null;
        try {
            // Lookup failures keep their class-specific message. Field failures come from
            // setField.
            clazz = (Class<C>) Class.forName(className);
        } catch (Throwable th) {
            throw classException(th, className);
        }

        setField(clazz, target, fieldName, newV);
    }

    /**
     * Set field value of specific instance like
     * {@link #setField(Class, Object, String, Object)}, but any exception
     * encountered will be ignored.
     *
     * @param clazz     class declaring the field.
     * @param target    instance of class <i>clazz</i>, pass <i>null</i> if the field
     *                  is static.
     * @param fieldName field name of class <i>clazz</i>.
     * @param newV      new value of field.
     * @param <T>       generic type of the field.
     * @param <C>       generic type of target instance.
     */
    public static <T, C> void setFieldQuietly(Class<C> clazz, @Nullable C target,
                                              String fieldName, T newV) {

        // no exception will be thrown below
        try {
            // Every failure is swallowed, so the caller cannot tell whether the value was actually
            // set.
            setField(clazz, target, fieldName, newV);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Set field value of specific instance like
     * {@link #setFieldByClassName(String, Object, String, Object)}, but any
     * exception encountered will be ignored.
     *
     * @param className name of class. See {@link Class#forName(String)}.
     * @param target    instance of class <i>className</i>, pass <i>null</i> if the
     *                  field is static.
     * @param fieldName field name of field.
     * @param newV      new value of field.
     * @param <T>       generic type of the field.
     * @param <C>       generic type of target instance.
     */
    public static <T, C> void setFieldQuietlyByClassName(String className, @Nullable C target,
                                                         String fieldName, T newV) {

        // no exception will be thrown below
        try {
            // As above, including a class that cannot be found.
            setFieldByClassName(className, target, fieldName, newV);
        } catch (Throwable ignore) {
        }
    }


    //---------------------- method ----------------------//

    /**
     * Factory method for creating new parameter with an explicit type, e.g. to
     * pass a <i>null</i> value whose type can't be determined from the value.
     *
     * @param type  type of parameter.
     * @param value value of parameter.
     * @param <T>   generic type of parameter value.
     * @return created parameter.
     * @throws IllegalArgumentException parameter <i>type</i> is null.
     */
    public static <T> ParameterPair newParameterPair(Class<T> type, T value) {

        // value may be null, but type may not. Example: newParameterPair(int.class, 5) matches a
        // method taking int. Passing 5 through Object... gives Integer.class instead, and
        // getDeclaredMethod does not match that to int.
        return new ParameterPair(type, value);
    }

    /**
     * Check whether <i>clazz</i> and <i>methodName</i> is a legal parameters:
     * <br/><br/>
     * 1. <i>clazz</i> shouldn't be <i>null</i>.<br/>
     * 2. <i>methodName</i> shouldn't be <i>null</i> or '' (empty string).
     */
    private static void checkClassAndMethod(Class<?> clazz, String methodName) throws IllegalArgumentException {
        // Same rules as checkClassAndField. It runs before the try so bad arguments are not
        // wrapped.
        if (clazz == null) {
            throw new IllegalArgumentException("Parameter 'clazz' shouldn't be null.");
        }

        if (TextUtils.isEmpty(methodName)) {
            throw new IllegalArgumentException("Parameter 'methodName' shouldn't be empty.");
        }
    }

    /**
     * Check whether <i>className</i> and <i>methodName</i> is a legal parameters:
     * <br/><br/>
     * 1. <i>className</i> shouldn't be <i>null</i> or '' (empty string).<br/>
     * 2. <i>methodName</i> shouldn't be <i>null</i> or '' (empty string).
     */
    private static void checkClassNameAndMethod(String className, String methodName) throws IllegalArgumentException {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("Parameter 'className' shouldn't be null.");
        }

        if (TextUtils.isEmpty(methodName)) {
            throw new IllegalArgumentException("Parameter 'methodName' shouldn't be empty.");
        }
    }

    /**
     * Optional parameters shouldn't be <i>null</i>. They are empty when no
     * optional parameters are given.
     *
     * @see #toParameterPairs(Object[])
     */
    private static void checkOptionalParams(Object[] optionalParams) {
        // A varargs array is only null when null is passed as the whole array, e.g.
        // invokeMethod(c, t, "m", (Object[]) null). Listing no arguments gives an empty array
        // instead.
        if (optionalParams == null) {
            throw new IllegalArgumentException("Optional parameters shouldn't be 'null' " +
                    "without explicit class cast.");
        }
    }

    /**
     * Wrap exception to come up with the reason if possible. The specified
     * reason is to locate error easily and fix it.
     */
    private static ReflectionException methodException(Throwable error, String methodName) {
        // An exception thrown by the invoked method itself arrives as InvocationTargetException.
        // It lands in the second branch, with the original as the cause.
        if (error instanceof NoSuchMethodException) {
            return new ReflectionException("No such method '" + methodName +
                    "' with specified parameter types.", error);
        } else {
            return new ReflectionException("Invoke method '" + methodName + "' failed.", error);
        }
    }

    /**
     * Shared by the method and constructor helpers. The cast is unchecked, and lookup failures are
     * turned into ReflectionException by classException.
     */
    private static <C> Class<C> forName(String className) {
        try {
            return (Class<C>) Class.forName(className);
        } catch (Throwable th) {
            throw classException(th, className);
        }
    }

    /**
     * Combine parameters with type and value to individual {@link ParameterPair}s.
     */
    @NonNull
    private static ParameterPair[] toParameterPairs(Object[] args) {
        // The null-array check comes first so that args.length below cannot fail.
        checkOptionalParams(args);

        ParameterPair[] paramPairs = new ParameterPair[args.length];
        for (int i = 0; i < args.length; i++) {
            Object param = args[i];
            // A null element has no class to read, so its type is unknown. The index in the
            // message locates it.
            if (param == null) {
                throw new ReflectionException("The value of args index " + i + " is null " +
                        "so parameter type can not be determined, use invokeWithParameterTypes() instead.");
            } else {
                // getClass gives the runtime class. Example: an ArrayList argument yields
                // ArrayList.class, so a method declared with a List parameter is not found; pass
                // newParameterPair(List.class, list) instead.
                paramPairs[i] = new ParameterPair(param.getClass(), param);
            }
        }
        return paramPairs;
    }

    /**
     * Invoke method <i>methodName</i> of class <i>clazz</i> with <i>target</i>
     * instance as receiver of the invocation.
     *
     * @param clazz      class declaring the method.
     * @param target     target object as receiver of method invocation, <i>null</i>
     *                   for a static method.
     * @param methodName name of the method.
     * @param argPairs   parameter types and values in the order of the method's parameters.
     * @param <T>        generic type of return value.
     * @param <C>        generic type of instance.
     * @return the value returned by method invocation.
     * @throws IllegalArgumentException condition broken for <i>clazz</i>,
     *                                  <i>methodName</i> or <i>argPairs</i>. See:
     *                                  {@link #checkClassAndMethod(Class, String)}
     *                                  and {@link #checkOptionalParams(Object[])}.
     * @throws ReflectionException      if the method doesn't exist or the invocation fails.
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T invokeMethod(Class<C> clazz, @Nullable C target, String methodName,
                                        ParameterPair... argPairs) throws IllegalArgumentException, ReflectionException {

        // avoid further exceptions caused by illegal arguments, check whether
        // it is a valid argument passing in
        checkClassAndMethod(clazz, methodName);
        // Only the array is checked. A null element inside it fails at argPairs[i].type and ends
        // up as "Invoke method ... failed.".
        checkOptionalParams(argPairs);

        // the accessible flag of the method is restored afterwards
        Method method = null;
        boolean methodAccessible = false;
        try {
            int length = argPairs.length;
            Object[] methodArgs;
            if (length == 0) {
                // Method.invoke treats null arguments as an empty list for a method with no
                // parameters.
                methodArgs = null;
                // getDeclaredMethod searches clazz only, not its superclasses, and needs exact
                // parameter types with no widening or boxing.
                method = clazz.getDeclaredMethod(methodName);
            } else {
                methodArgs = new Object[length];
                Class<?>[] methodArgsTypes = new Class<?>[length];
                for (int i = 0; i < argPairs.length; i++) {
                    methodArgsTypes[i] = argPairs[i].type;
                    methodArgs[i] = argPairs[i].value;
                }
                method = clazz.getDeclaredMethod(methodName, methodArgsTypes);
            }
            methodAccessible = method.isAccessible();
            method.setAccessible(true);

            // For a static method the target is ignored. For an instance method, a null target or
            // one of the wrong class fails and is wrapped below.
            return (T) method.invoke(target, methodArgs);
        } catch (Throwable th) {
            throw methodException(th, methodName);
        } finally {
            if (method != null) {
                method.setAccessible(methodAccessible);
            }
        }
    }

    /**
     * Invoke method <i>methodName</i> of class <i>className</i> with
     * <i>target</i> instance as receiver of the invocation.
     *
     * @param className  name of class. See {@link Class#forName(String)}.
     * @param target     target object as receiver of method invocation, <i>null</i>
     *                   for a static method.
     * @param methodName name of the method.
     * @param argPairs   parameter types and values in the order of the method's parameters.
     * @param <T>        generic type of return value.
     * @param <C>        generic type of instance.
     * @return the value returned by method invocation.
     * @throws IllegalArgumentException condition broken for <i>className</i>,
     *                                  <i>methodName</i> or <i>argPairs</i>. See:
     *                                  {@link #checkClassNameAndMethod(String, String)} and
     *                                  {@link #checkOptionalParams(Object[])}.
     * @throws ReflectionException      if the class or method doesn't exist or the
     *                                  invocation fails.
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T invokeMethodByClassName(String className, @Nullable C target, String methodName,
                                                   ParameterPair... argPairs) throws IllegalArgumentException, ReflectionException {

        // avoid further exceptions caused by illegal arguments, check whether
        // it is a valid argument passing in
        checkClassNameAndMethod(className, methodName);

        // The class is resolved first, so a missing class reports its own message rather than a
        // method error.
        return invokeMethod((Class<C>) forName(className), target, methodName, argPairs);
    }

    /**
     * Invoke method like {@link #invokeMethod(Class, Object, String, ParameterPair...)},
     * but any exception encountered will be ignored and <i>defV</i> will be returned.
     *
     * @param clazz      class declaring the method.
     * @param target     target object as receiver.
     * @param methodName name of the method.
     * @param defV       default value instead of value if any exception thrown.
     * @param argPairs   parameter types and values in the order of the method's parameters.
     * @param <T>        generic type of return value.
     * @param <C>        generic type of instance.
     * @return the value by method invocation but <i>defV</i> if exceptions thrown
     * while method invocation.
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T invokeMethodOrDefault(Class<C> clazz, @Nullable C target,
                                                 String methodName, T defV, ParameterPair... argPairs) {

        // exceptions thrown below are swallowed so they never reach the caller
        try {
            // A method that returns null gives null, not defV. defV stands only for a failure.
            return (T) invokeMethod(clazz, target, methodName, argPairs);
        } catch (Throwable th) {
            return defV;
        }
    }

    /**
     * Invoke method like {@link #invokeMethodByClassName(String, Object, String, ParameterPair[])},
     * but any exception encountered will be ignored and <i>defV</i> will be returned.
     *
     * @param className  name of class. See {@link Class#forName(String)}.
     * @param target     target object as receiver.
     * @param defV       default value instead of value if any exception thrown.
     * @param methodName name of the method.
     * @param argPairs   parameter types and values in the order of the method's parameters.
     * @param <T>        generic type of return value.
     * @param <C>        generic type of instance.
     * @return the value by method invocation but <i>defV</i> if exceptions thrown
     * while method invocation.
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T invokeMethodOrDefaultByClassName(String className, @Nullable C target,
                                                            T defV, String methodName, ParameterPair... argPairs) {

        // exceptions thrown below are swallowed so they never reach the caller
        try {
            // In this overload defV comes before methodName, unlike the Object... form below. When
            // T is String, swapped arguments still compile.
            return (T) invokeMethodByClassName(className, target, methodName, argPairs);
        } catch (Throwable th) {
            return defV;
        }
    }

    /**
     * Invoke method <i>methodName</i> of class <i>clazz</i> with <i>target</i>
     * instance as receiver of the invocation. Parameter types are taken from
     * the runtime classes of <i>args</i>, so no argument may be <i>null</i>.
     *
     * @param clazz      class declaring the method.
     * @param target     target object as receiver of method invocation.
     * @param methodName name of the method.
     * @param args       arguments of the method.
     * @param <T>        generic type of return value.
     * @param <C>        generic type of instance.
     * @return the value returned by method invocation.
     * @throws IllegalArgumentException condition broken for <i>clazz</i>,
     *                                  <i>methodName</i> or <i>args</i>. See:
     *                                  {@link #checkClassAndMethod(Class, String)}
     *                                  and {@link #checkOptionalParams(Object[])}.
     * @throws ReflectionException      if an argument is <i>null</i>, or as
     *                                  {@link #invokeMethod(Class, Object, String, ParameterPair...)}.
     * @see #invokeMethod(Class, Object, String, ParameterPair...)
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T invokeMethod(Class<C> clazz, @Nullable C target, String methodName,
                                        Object... args) throws IllegalArgumentException, ReflectionException {

        // A null element fails here with ReflectionException, before any method lookup.
        return invokeMethod(clazz, target, methodName, toParameterPairs(args));
    }

    /**
     * Invoke method <i>methodName</i> of class <i>className</i> with
     * <i>target</i> instance as receiver of the invocation. Parameter types are
     * taken from the runtime classes of <i>args</i>, so no argument may be <i>null</i>.
     *
     * @param className  name of class. See {@link Class#forName(String)}.
     * @param target     target object as receiver of method invocation.
     * @param methodName name of the method.
     * @param args       arguments of the method.
     * @param <T>        generic type of return value.
     * @param <C>        generic type of instance.
     * @return the value returned by method invocation.
     * @throws IllegalArgumentException condition broken for <i>className</i>,
     *                                  <i>methodName</i> or <i>args</i>. See:
     *                                  {@link #checkClassNameAndMethod(String, String)} and
     *                                  {@link #checkOptionalParams(Object[])}.
     * @throws ReflectionException      if the class doesn't exist, or as
     *                                  {@link #invokeMethod(Class, Object, String, Object...)}.
     * @see #invokeMethodByClassName(String, Object, String, ParameterPair...)
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T invokeMethodByClassName(String className, @Nullable C target, String methodName,
                                                   Object... args) throws IllegalArgumentException, ReflectionException {

        // avoid further exceptions caused by illegal arguments, check whether
        // it is a valid argument passing in
        checkClassNameAndMethod(className, methodName);

        // args is an Object[], so this goes to the Object... overload of invokeMethod.
        return invokeMethod((Class<C>) forName(className), target, methodName, args);
    }

    /**
     * Invoke method like {@link #invokeMethod(Class, Object, String, Object...)},
     * but any exception encountered will be ignored and <i>defV</i> will be
     * returned.
     *
     * @param clazz      class declaring the method.
     * @param target     target object as receiver of method invocation.
     * @param methodName name of the method.
     * @param defV       default value instead of value if any exception thrown.
     * @param args       arguments of the method.
     * @param <T>        generic type of return value.
     * @param <C>        generic type of instance.
     * @return the value by method invocation but <i>defV</i> if exceptions thrown
     * while method invocation.
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T invokeMethodOrDefault(Class<C> clazz, @Nullable C target,
                                                 String methodName, T defV, Object... args) {

        // exceptions thrown below are swallowed so they never reach the caller
        try {
            return (T) invokeMethod(clazz, target, methodName, args);
        } catch (Throwable th) {
            return defV;
        }
    }

    /**
     * Invoke method like {@link #invokeMethodByClassName(String, Object, String, Object...)},
     * but any exception encountered will be ignored and <i>defV</i>
     * will be returned.
     *
     * @param className  name of class. See {@link Class#forName(String)}.
     * @param target     target object as receiver of method invocation.
     * @param methodName name of the method.
     * @param defV       default value instead of value if any exception thrown.
     * @param args       arguments of the method.
     * @param <T>        generic type of return value.
     * @param <C>        generic type of instance.
     * @return the value by method invocation but <i>defV</i> if exceptions thrown
     * while method invocation.
     */
    @SuppressWarnings("unchecked")
    public static <T, C> T invokeMethodOrDefaultByClassName(String className, @Nullable C target,
                                                            String methodName, T defV, Object... args) {

        try {
            // Any failure, including class lookup, yields defV.
            return (T) invokeMethodByClassName(className, target, methodName, args);
        } catch (Throwable th) {
            return defV;
        }
    }

    // ---------------------- member class ----------------------//

    /**
     * Helper class to store parameter type class and its value.
     */
    public static class ParameterPair {

        /**
         * Only created inside this class because the constructor is private. Outside callers use
         * newParameterPair.
         */
        private final Class<?> type;
        private final Object value;

        private ParameterPair(Class<?> type, Object value) {
            if (type == null) {
                throw new IllegalArgumentException("Parameter type shouldn't be null.");
            }

            this.type = type;
            this.value = value;
        }
    }

    //---------------------- constructor ----------------------//

    /**
     * Check whether <i>clazz</i> is a legal parameter. <i>clazz</i> shouldn't
     * be <i>null</i>.
     */
    private static void checkClass(Class<?> clazz) throws IllegalArgumentException {
        // Checked before the try, so constructorException below can always read clazz.getName().
        if (clazz == null) {
            throw new IllegalArgumentException("Parameter 'clazz' shouldn't be null.");
        }
    }

    /**
     * Check whether <i>className</i> is a legal parameter. <i>className</i>
     * shouldn't be <i>null</i> or '' (empty string).
     */
    private static void checkClassName(String className) throws IllegalArgumentException {
        // Rejects both a null and an empty class name.
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("Parameter 'className' shouldn't be empty.");
        }
    }

    /**
     * Wrap exception to come up with the reason if possible. The specified
     * reason is to locate error easily and fix it.
     */
    private static ReflectionException constructorException(Throwable error, Class<?> clazz) {
        // Like methodException, an exception thrown by the constructor itself comes in as
        // InvocationTargetException and takes the second branch.
        if (error instanceof NoSuchMethodException) {
            return new ReflectionException("No such constructor for '" + clazz.getName() +
                    "' with specified parameter types.", error);
        } else {
            return new ReflectionException("Create new instance of '" + clazz.getName() +
                    "' failed.", error);
        }
    }

    /**
     * Create new instance of class <i>clazz</i>.
     *
     * @param clazz    class to be instantiated.
     * @param argPairs parameter types and values in the order of the constructor's parameters.
     * @param <T>      generic type of instance.
     * @return new constructed object.
     * @throws IllegalArgumentException condition broken for <i>clazz</i> or
     *                                  <i>argPairs</i>. See: {@link #checkClass(Class)} and
     *                                  {@link #checkOptionalParams(Object[])}.
     * @throws ReflectionException      if the constructor doesn't exist or the
     *                                  instantiation fails.
     */
    public static <T> T newInstance(Class<T> clazz, ParameterPair... argPairs)
            throws IllegalArgumentException, ReflectionException {

        // avoid further exceptions caused by illegal arguments, check whether
        // it is a valid argument passing in
        checkClass(clazz);
        checkOptionalParams(argPairs);

        // the accessible flag of the constructor is restored afterwards
        Constructor<T> constructor = null;
        boolean conAccessible = false;
        try {
            // Stays null when there are no arguments. Constructor.newInstance accepts null as "no
            // arguments".
            Object[] argInstances = null;
            int length = argPairs.length;
            if (length == 0) {
                // getDeclaredConstructor also finds private constructors. For a non-static inner
                // class, the enclosing instance is an implicit first parameter, so its
                // ParameterPair must come first.
                constructor = clazz.getDeclaredConstructor();
            } else {
                argInstances = new Object[length];
                Class<?>[] argTypes = new Class<?>[length];
                for (int i = 0; i < argInstances.length; i++) {
                    argTypes[i] = argPairs[i].type;
                    argInstances[i] = argPairs[i].value;
                }
                constructor = clazz.getDeclaredConstructor(argTypes);
            }
            conAccessible = constructor.isAccessible();
            constructor.setAccessible(true);

            // An abstract class or a constructor that throws ends up as "Create new instance ...
            // failed.".
            return constructor.newInstance(argInstances);
        } catch (Throwable th) {
            throw constructorException(th, clazz);
        } finally {
            if (constructor != null) {
                constructor.setAccessible(conAccessible);
            }
        }
    }

    /**
     * Create new instance of class <i>className</i>.
     *
     * @param className name of the class to be instantiated.
     * @param argPairs  parameter types and values in the order of the constructor's parameters.
     * @param <T>       generic type of instance.
     * @return new constructed object.
     * @throws IllegalArgumentException condition broken for <i>className</i> or
     *                                  <i>argPairs</i>. See: {@link #checkClassName(String)} and
     *                                  {@link #checkOptionalParams(Object[])}.
     * @throws ReflectionException      if the class or constructor doesn't exist or the
     *                                  instantiation fails.
     * @see #newInstance(Class, ParameterPair...)
     */
    public static <T> T newInstanceByClassName(String className, ParameterPair... argPairs)
            throws IllegalArgumentException, ReflectionException {

        // avoid further exceptions caused by illegal arguments, check whether
        // it is a valid argument passing in
        checkClassName(className);

        // The class is resolved first, so a missing class keeps its own message.
        return newInstance((Class<T>) forName(className), argPairs);
    }

    /**
     * Create new instance of class <i>clazz</i>, like
     * {@link #newInstance(Class, ParameterPair...)}, but any exception
     * encountered will be ignored and <i>defV</i> will be returned.
     *
     * @param clazz    class to be instantiated.
     * @param defV     default value instead of value if any exception thrown.
     * @param argPairs parameter types and values in the order of the constructor's parameters.
     * @param <T>      generic type of instance.
     * @return new constructed object but <i>defV</i> if exceptions are
     * thrown while instantiation.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstanceOrDefault(Class<T> clazz, T defV, ParameterPair... argPairs) {

        // no exception will be thrown below
        try {
            // Any failure, including argument checks, yields defV.
            return newInstance(clazz, argPairs);
        } catch (Throwable th) {
            return defV;
        }
    }

    /**
     * Create new instance of class <i>className</i>, like
     * {@link #newInstanceByClassName(String, ParameterPair...)}, but any
     * exception encountered will be ignored and <i>defV</i> will be returned.
     *
     * @param className name of class. See {@link Class#forName(String)}.
     * @param defV      default value instead of value if any exception thrown.
     * @param argPairs  parameter types and values in the order of the constructor's parameters.
     * @param <T>       generic type of instance.
     * @return new constructed object but <i>defV</i> if exceptions are
     * thrown while instantiation.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstanceOrDefaultByClassName(String className, T defV, ParameterPair... argPairs) {

        // no exception will be thrown below
        try {
            // Class lookup failures also yield defV.
            return (T) newInstanceByClassName(className, argPairs);
        } catch (Throwable th) {
            return defV;
        }
    }

    /**
     * Create new instance of class <i>clazz</i>. Parameter types are taken from
     * the runtime classes of <i>args</i>, so no argument may be <i>null</i>.
     *
     * @param clazz class to be instantiated.
     * @param args  arguments of the constructor.
     * @param <T>   generic type of instance.
     * @return new constructed object.
     * @throws IllegalArgumentException condition broken for <i>clazz</i> or
     *                                  <i>args</i>. See: {@link #checkClass(Class)} and
     *                                  {@link #checkOptionalParams(Object[])}.
     * @throws ReflectionException      if an argument is <i>null</i>, or as
     *                                  {@link #newInstance(Class, ParameterPair...)}.
     * @see #newInstance(Class, ParameterPair...)
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstance(Class<T> clazz, Object... args) throws IllegalArgumentException, ReflectionException {

        // Same runtime-class typing as invokeMethod. A constructor taking int needs
        // newParameterPair(int.class, value).
        return newInstance(clazz, toParameterPairs(args));
    }

    /**
     * Create new instance of class <i>className</i>. Parameter types are taken from
     * the runtime classes of <i>args</i>, so no argument may be <i>null</i>.
     *
     * @param className name of class. See {@link Class#forName(String)}
     * @param args      arguments of the constructor.
     * @param <T>       generic type of instance.
     * @return new constructed object.
     * @throws IllegalArgumentException condition broken for <i>className</i> or
     *                                  <i>args</i>. See:
     *                                  {@link #checkClassName(String)} and
     *                                  {@link #checkOptionalParams(Object[])}.
     * @throws ReflectionException      if the class doesn't exist, or as
     *                                  {@link #newInstance(Class, Object...)}.
     * @see #newInstanceByClassName(String, ParameterPair...)
     */
    public static <T> T newInstanceByClassName(String className, Object... args) throws IllegalArgumentException, ReflectionException {

        // avoid further exceptions caused by illegal arguments, check whether
        // it is a valid argument passing in
        checkClassName(className);

        // args is an Object[], so this goes to the Object... overload of newInstance.
        return newInstance((Class<T>) forName(className), args);
    }

    /**
     * Create new instance of class <i>clazz</i>, like
     * {@link #newInstance(Class, Object...)}, but any exception
     * encountered will be ignored and <i>defV</i> will be returned.
     *
     * @param clazz class to be instantiated.
     * @param defV  default value instead of value if any exception thrown.
     * @param args  arguments of the constructor.
     * @param <T>   generic type of instance.
     * @return new constructed object but <i>defV</i> if exceptions are
     * thrown while instantiation.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstanceOrDefault(Class<T> clazz, T defV, Object... args) {

        // no exception will be thrown below
        try {
            // Any failure, including a null argument, yields defV.
            return newInstance(clazz, args);
        } catch (Throwable th) {
            return defV;
        }
    }

    /**
     * Create new instance of class <i>className</i>, like
     * {@link #newInstanceByClassName(String, Object...)}, but any exception
     * encountered will be ignored and <i>defV</i> will be returned.
     *
     * @param className name of class. See {@link Class#forName(String)}.
     * @param defV      default value instead of value if any exception thrown.
     * @param args      arguments of the constructor.
     * @param <T>       generic type of instance.
     * @return new constructed object but <i>defV</i> if exceptions are
     * thrown while instantiation.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstanceOrDefaultByClassName(String className, T defV, Object... args) {

        // no exception will be thrown below
        try {
            // Any failure, including a class that cannot be found, yields defV.
            return (T) newInstanceByClassName(className, args);
        } catch (Throwable th) {
            return defV;
        }
    }
}
