/*
 * Reads and writes fields, invokes methods and creates instances through Java reflection, starting
 * from either a Class or a class name loaded with Class.forName. The ByClassName variants check
 * the names, load the class and then call the Class-based variant. The WithArgs variants turn
 * plain arguments into ParameterPair entries typed by each argument's runtime class, then call the
 * pair-based core. Each core method finds a member declared on the given class, forces it
 * accessible, does the operation and restores the earlier accessibility flag in a finally block.
 * Bad parameters raise IllegalArgumentException before any reflection; reflective failures become
 * ReflectionException; the OrDefault and try variants swallow every Throwable.
 */
package torritec.com.easestock.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 反射工具类。<br>
 *
 * <strong>术语定义</strong><br>
 * <ul>
 * <li>FieldName：字段名称</li>
 * <li>FieldValue：字段值</li>
 * <li>MethodName：方法名称</li>
 * <li>ParameterType：参数类型</li>
 * <li>ParameterValue：参数值</li>
 * <li>ParameterPair：参数对，由ParameterType和ParameterValue组成</li>
 * </ul>
 *
 * <strong>字段和方法相关</strong><br>
 * 分为三类函数：<br>
 * <ul>
 * <li>Field Value：与字段相关的函数，使用FieldName，不用传递ParameterType</li>
 * <li>Method Value With ParameterType：与方法调用相关的函数，
 * 使用MethodName，需要传递ParameterType，可以是public/private方法</li>
 * <li>Method Value With Arguments：与方法调用相关的函数，
 * 使用MethodName，不需要显式传递ParameterType，通过method arguments的类型来推断</li>
 * </ul>
 *
 * 输入参数说明：
 * 通常可以传递Class或者ClassName两种，信息相同，但后者需要在运行时加载Class。
 * 在部分场景下（如方法名称相同，仅参数类型不同时），无法直接根据arguments来确定参数类型，
 * 此时使用ParameterPair来明确指定参数类型。<br>
 *
 * 异常说明：
 * 参数非法时抛出IllegalArgumentException；反射失败时抛出ReflectionException，
 * 其cause为NoSuchFieldException、ClassNotFoundException、NoSuchMethodException等实际异常。<br>
 *
 * 其它说明：
 * <ul>
 * <li>参数值不要传递null，否则无法确定参数类型，需要使用ParameterPair，
 * 调用createParameterPair()创建一个</li>
 * <li>try开头及OrDefault结尾的函数将捕获所有异常，只能在不关心异常的情况下才能使用</li>
 * </ul>
 *
 */
public class ReflectionUtils {

    /**
     * Throwing here means the class cannot be instantiated even by calling this private
     * constructor through reflection.
     */
    private ReflectionUtils() {
        throw new UnsupportedOperationException("Shouldn't instantiate ReflectionUtils.");
    }

    /**
     * Precondition for the Class-based field methods: TextUtils.isEmpty treats both null and "" as
     * empty, so either one for fieldName is rejected.
     */
    private static void checkClassAndFieldName(Class<?> clazz, String fieldName)
            throws IllegalArgumentException {
        if (clazz == null) {
            throw new IllegalArgumentException("Parameter 'clazz' shouldn't be null.");
        } else if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("Parameter 'fieldName' shouldn't be empty.");
        }
    }

    /**
     * Both a null and an empty className reach the first branch, because the check is
     * TextUtils.isEmpty.
     */
    private static void checkClassNameAndFieldName(String className, String fieldName)
            throws IllegalArgumentException {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("Parameter 'className' shouldn't be null.");
        } else if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("Parameter 'fieldName' shouldn't be empty.");
        }
    }

    /**
     * An existing ReflectionException, such as the final-field rejection thrown inside
     * setFieldValue's try block, is returned unchanged so it is not wrapped a second time. Other
     * failures, such as IllegalAccessException or an IllegalArgumentException from Field.set, get
     * the generic access message.
     */
    private static ReflectionException wrapFieldError(Throwable cause, String fieldName) {
        if (cause instanceof NoSuchFieldException) {
            return new ReflectionException("No such field '" + fieldName + "'.", cause);
        } else if (cause instanceof ReflectionException) {
            return (ReflectionException) cause;
        } else {
            return new ReflectionException("Access value of field '" + fieldName + "' failed.",
                    cause);
        }
    }

    /**
     * Class.forName can also throw Errors such as ExceptionInInitializerError when static
     * initialisation fails; those fall to the last branch and keep the original Throwable as
     * cause.
     */
    private static ReflectionException wrapClassError(Throwable cause, String className) {
        if (cause instanceof ClassNotFoundException) {
            return new ReflectionException("No such class '" + className + "'.", cause);
        } else if (cause instanceof ClassCastException) {
            return new ReflectionException("Class '" + className
                    + "' isn't the parent of instance.", cause);
        } else if (cause instanceof ReflectionException) {
            return (ReflectionException) cause;
        } else {
            return new ReflectionException(cause);
        }
    }

    /**
     * 如果传递非法参数，这些函数会抛出异常 <br>
     * 参数校验与反射是否成功应区分开，方便外层捕获来定位问题
     *
     * @param clazz 类型
     * @param instance 实例
     * @param fieldName 字段名
     * @return 字段值
     */
    public static <T, C> T getFieldValue(Class<C> clazz, @Nullable C instance, String fieldName)
            throws IllegalArgumentException, ReflectionException {
        // Validation sits outside the try, so IllegalArgumentException reaches the caller
        // unwrapped and stays distinct from reflection failures.
        checkClassAndFieldName(clazz, fieldName);

        // Declared before the try so the finally block can see whether a lookup succeeded and
        // restore its flag.
        Field field = null;
        boolean wasAccessible = false;
        try {
            // getDeclaredField only sees fields declared directly on clazz, of any visibility. A
            // field inherited from a superclass is not found and is reported as "No such field".
            field = clazz.getDeclaredField(fieldName);
            wasAccessible = field.isAccessible();
            field.setAccessible(true);
            // For a static field the instance is ignored and may be null. For an instance field a
            // null instance makes Field.get throw NullPointerException, which comes out as the
            // "Access value ... failed" ReflectionException. The cast to T is unchecked, so a type
            // mismatch only shows up as a ClassCastException where the caller assigns the result;
            // primitive values arrive boxed.
            return (T)field.get(instance);
        } catch (Throwable cause) {
            throw wrapFieldError(cause, fieldName);
        } finally {
            if (field != null) {
                // Puts back the flag read before setAccessible(true), so a field that was not
                // accessible before is made inaccessible again.
                field.setAccessible(wasAccessible);
            }
        }
    }

    public static <T, C> T getFieldValueByClassName(String className, @Nullable C instance,
            String fieldName) throws IllegalArgumentException, ReflectionException {
        checkClassNameAndFieldName(className, fieldName);

        Class clazz = null;
        try {
            // Class.forName(String) initialises the class, so its static initialisers run here if
            // they have not already.
            clazz = Class.forName(className);
        } catch (Throwable cause) {
            throw wrapClassError(cause, className);
        }
        return (T) getFieldValue(clazz, instance, fieldName);
    }

    /**
     * 如果反射失败，返回指定的默认值
     */
    public static <T, C> T getFieldValueOrDefault(Class<C> clazz, @Nullable C instance,
            String fieldName, T defaultValue) {
        // Catches Throwable, so bad names, a missing class and an IllegalArgumentException all
        // yield defaultValue. A field that exists and holds null returns null, not the default.
        try {
            return getFieldValue(clazz, instance, fieldName);
        } catch (Throwable cause) {
            // Ignore
        }
        return defaultValue;
    }

    public static <T, C> T getFieldValueOrDefaultByClassName(String className,
            @Nullable C instance, String fieldName, T defaultValue) {
        try {
            return getFieldValueByClassName(className, instance, fieldName);
        } catch (Throwable cause) {
            // Ignore
        }
        return defaultValue;
    }

    public static <T, C> void setFieldValue(Class<C> clazz, @Nullable C instance, String fieldName,
            T value) throws IllegalArgumentException, ReflectionException {
        // The rules match getFieldValue: the name check is outside the try, and the lookup covers
        // only fields declared directly on clazz.
        checkClassAndFieldName(clazz, fieldName);

        Field field = null;
        boolean wasAccessible = false;
        try {
            field = clazz.getDeclaredField(fieldName);
            wasAccessible = field.isAccessible();

            int modifiers = field.getModifiers();
            // Only non-static final fields are refused here; a static final field passes this
            // check and is left to Field.set. The exception is thrown inside the try, and
            // wrapFieldError passes it through unchanged.
            if ((modifiers & Modifier.FINAL) != 0 && (modifiers & Modifier.STATIC) == 0) {
                throw new ReflectionException("Modifiers of field '" + fieldName
                        + "' including 'final' but without 'static', "
                        + "setting value will cause unpredictable state.");
            }

            field.setAccessible(true);
            // A value whose type does not fit the field, or null for a primitive field, makes
            // Field.set throw IllegalArgumentException. That exception is caught below and
            // surfaces as ReflectionException, not IllegalArgumentException.
            field.set(instance, value);
        } catch (Throwable cause) {
            throw wrapFieldError(cause, fieldName);
        } finally {
            if (field != null) {
                field.setAccessible(wasAccessible);
            }
        }
    }

    public static <T, C> void setFieldValueByClassName(String className, @Nullable C instance,
            String fieldName, T value) throws IllegalArgumentException, ReflectionException {
        checkClassNameAndFieldName(className, fieldName);

        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (Throwable cause) {
            throw wrapClassError(cause, className);
        }
        // The raw Class lets any instance type through to setFieldValue without a compile-time
        // check.
        setFieldValue(clazz, instance, fieldName, value);
    }

    /**
     * 如果反射失败，忽略
     */
    public static <T, C> void trySetFieldValue(Class<C> clazz, @Nullable C instance, String fieldName,
            T value) {
        // Every failure is swallowed, including a refused final field, so the caller cannot tell
        // whether the value was written.
        try {
            setFieldValue(clazz, instance, fieldName, value);
        } catch (Throwable cause) {
            // Ignore
        }
    }

    public static <T, C> void trySetFieldValueByClassName(String className, @Nullable C instance,
            String fieldName, T value) {
        try {
            setFieldValueByClassName(className, instance, fieldName, value);
        } catch (Throwable cause) {
            // Ignore
        }
    }

    /**
     * This is the only public way to build a pair. T ties the value to the type at compile time,
     * so createParameterPair(String.class, null) can pass null for a String parameter, and
     * createParameterPair(int.class, 5) targets an int parameter that a boxed Integer argument
     * alone would not match.
     */
    public static <T> ParameterPair createParameterPair(Class<T> type, T value) {
        return new ParameterPair(type, value);
    }

    /**
     * Same empty-or-null rule as the field checks, applied to method names.
     */
    private static void checkClassAndMethodName(Class<?> clazz, String methodName)
            throws IllegalArgumentException {
        if (clazz == null) {
            throw new IllegalArgumentException("Parameter 'clazz' shouldn't be null.");
        } else if (TextUtils.isEmpty(methodName)) {
            throw new IllegalArgumentException("Parameter 'methodName' shouldn't be empty.");
        }
    }

    private static void checkClassNameAndMethodName(String className, String methodName)
            throws IllegalArgumentException {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("Parameter 'className' shouldn't be null.");
        } else if (TextUtils.isEmpty(methodName)) {
            throw new IllegalArgumentException("Parameter 'methodName' shouldn't be empty.");
        }
    }

    /**
     * 可选参数pairs和args最好是明确赋值，否则可能是null
     *
     * @throws IllegalArgumentException 检查可选参数是否为null
     */
    private static void checkOptionalParameters(Object[] args) {
        // A bare null passed as the varargs argument, as in invokeMethod(c, i, "m", null), arrives
        // as a null array, not as a one-element array, and is rejected here.
        if (args == null) {
            throw new IllegalArgumentException(
                    "Optional parameters shouldn't be 'null' without explicit class cast.");
        }
    }

    /**
     * Exceptions thrown by the target method reach this point as InvocationTargetException, so the
     * target's own exception is the cause of the cause.
     */
    private static ReflectionException wrapMethodError(Throwable cause, String methodName) {
        if (cause instanceof NoSuchMethodException) {
            return new ReflectionException("No such method '" + methodName
                    + "' with specified parameter types.", cause);
        } else {
            return new ReflectionException("Invoke method '" + methodName + "' failed.", cause);
        }
    }

    /**
     * 根据类名加载Class，失败时抛出ReflectionException
     */
    private static <C> Class<C> loadClass(String className) {
        // The cast to Class<C> is unchecked, and callers validate className before calling. A load
        // failure is thrown as ReflectionException instead of being returned as null.
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (Throwable cause) {
            throw wrapClassError(cause, className);
        }
        return (Class<C>)clazz;
    }

    /**
     * Each argument's exact runtime class becomes its parameter type, while ParameterPair elements
     * pass through, so both kinds can be mixed. For args ("a", 3) the pairs are (String.class,
     * "a") and (Integer.class, 3). getDeclaredMethod then looks for (String, Integer) exactly,
     * which misses (String, int) and also misses a List parameter when an ArrayList is passed.
     */
    @NonNull
    private static ParameterPair[] toParameterPairs(Object[] args) {
        // 除非使用ParameterPair，否则目前无法支持null
        checkOptionalParameters(args);

        ParameterPair[] pairs = new ParameterPair[args.length];
        for (int i = 0; i < args.length; i++) {
            // This ReflectionException is thrown before the core method's try block, so it reaches
            // the caller directly and carries the failing index.
            if (args[i] == null) {
                throw new ReflectionException(
                        "The value of args index " + i + " is null so parameter type can not be "
                                + "determined, use invokeWithParameterTypes() instead.");
            } else {
                if (args[i] instanceof ParameterPair) {
                    pairs[i] = (ParameterPair)args[i];
                } else {
                    pairs[i] = new ParameterPair(args[i].getClass(), args[i]);
                }
            }
        }
        return pairs;
    }

    /**
     * 没有明确参数则直接传递null<br>
     * 使用ParameterPair来给定参数<br>
     *
     * @param clazz 类型
     * @param instance 实例
     * @param methodName 方法
     * @param pairs 参数列表
     * @return 方法调用的返回值
     *
     */
    public static <T, C> T invokeMethod(Class<C> clazz, @Nullable C instance, String methodName,
            ParameterPair... pairs) throws IllegalArgumentException, ReflectionException {
        Method method = null;
        boolean wasAccessible = false;

        // Both checks run before the try, so their IllegalArgumentException is not turned into
        // ReflectionException.
        checkClassAndMethodName(clazz, methodName);
        // 除非使用ParameterPair，否则目前无法支持null
        checkOptionalParameters(pairs);

        try {
            Object[] arguments = null;
            // With zero pairs, arguments stays null, and Method.invoke treats a null array as no
            // arguments.
            if (pairs.length == 0) {
                // 无参方法，调用时参数传递null
                method = clazz.getDeclaredMethod(methodName);
            } else {
                arguments = new Object[pairs.length];
                // parameterTypes and arguments are filled in step, so index i of each comes from
                // pair i.
                Class[] parameterTypes = new Class[pairs.length];
                for (int i = 0; i < pairs.length; i++) {
                    parameterTypes[i] = pairs[i].type;
                    arguments[i] = pairs[i].value;
                }
                // The match needs exact parameter types and only finds methods declared on clazz
                // itself; a method inherited from a superclass, even a public one, gives
                // NoSuchMethodException.
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
            }

            wasAccessible = method.isAccessible();
            method.setAccessible(true);
            // Static methods ignore instance; for an instance method a null instance gives
            // NullPointerException, wrapped as "Invoke method ... failed". A void method returns
            // null, and the cast to T is unchecked.
            return (T)method.invoke(instance, arguments);
        } catch (Throwable cause) {
            throw wrapMethodError(cause, methodName);
        } finally {
            if (method != null) {
                method.setAccessible(wasAccessible);
            }
        }
    }

    public static <T, C> T invokeMethodByClassName(String className, @Nullable C instance,
            String methodName, ParameterPair... pairs)
            throws IllegalArgumentException, ReflectionException {
        checkClassNameAndMethodName(className, methodName);

        Class<C> clazz = loadClass(className);
        // invokeMethod checks the class and method name again; this is harmless because both have
        // already passed.
        return ReflectionUtils.invokeMethod(clazz, instance, methodName, pairs);
    }

    /**
     * defaultValue comes before pairs because varargs must be last. A method that returns null
     * returns null here, not the default.
     */
    public static <T, C> T invokeMethodOrDefault(Class<C> clazz, @Nullable C instance,
            String methodName, T defaultValue, ParameterPair... pairs) {
        try {
            return invokeMethod(clazz, instance, methodName, pairs);
        } catch (Throwable cause) {
            // Ignore
        }
        return defaultValue;
    }

    /**
     * Here defaultValue comes before methodName, the reverse of invokeMethodOrDefault, so callers
     * must match this order.
     */
    public static <T, C> T invokeMethodOrDefaultByClassName(String className, @Nullable C instance,
            T defaultValue, String methodName, ParameterPair... pairs) {
        try {
            return invokeMethodByClassName(className, instance, methodName, pairs);
        } catch (Throwable cause) {
            // Ignore
        }
        return defaultValue;
    }

    /**
     * 如果从语义上不能确定参数类型或无法准确区分当前是哪个方法，使用ParameterPair方式来明确
     * 指定参数类型
     *
     * @param clazz 类型
     * @param instance 实例
     * @param methodName 方法
     * @param args 参数列表
     * @return 方法调用的返回值
     *
     */
    public static <T, C> T invokeMethodWithArgs(Class<C> clazz, @Nullable C instance,
            String methodName, Object... args)
            throws IllegalArgumentException, ReflectionException {
        // 根据arguments的类型来支持，如果传递null或者基本类型，将无法找到正常的方法调用
        // 此种情况下使用带pairs的则可以，也可以传递类型正确的封装类对象，需要明确知道类型
        return invokeMethod(clazz, instance, methodName, toParameterPairs(args));
    }

    public static <T, C> T invokeMethodWithArgsByClassName(String className, @Nullable C instance,
            String methodName, Object... args)
            throws IllegalArgumentException, ReflectionException {
        // Checking before loadClass keeps an empty name an IllegalArgumentException instead of a
        // class-loading ReflectionException.
        checkClassNameAndMethodName(className, methodName);

        Class<C> clazz = loadClass(className);
        return invokeMethodWithArgs(clazz, instance, methodName, args);
    }

    /**
     * Any Throwable, including a null element in args, makes this return defaultValue.
     */
    public static <T, C> T invokeMethodWithArgsOrDefault(Class<C> clazz, @Nullable C instance,
            String methodName, T defaultValue, Object... args) {
        try {
            return invokeMethodWithArgs(clazz, instance, methodName, args);
        } catch (Throwable cause) {
            // Ignore
        }
        return defaultValue;
    }

    /**
     * Catches everything from loading, argument conversion and invocation alike, so a failure of
     * any step yields defaultValue.
     */
    public static <T, C> T invokeMethodWithArgsOrDefaultByClassName(String className,
            @Nullable C instance, String methodName, T defaultValue, Object... args) {
        try {
            return invokeMethodWithArgsByClassName(className, instance, methodName, args);
        } catch (Throwable cause) {
            // Ignore
        }
        return defaultValue;
    }

    /**
     * Used only by the constructor-related methods, which have no member name to check.
     */
    private static void checkClass(Class<?> clazz) throws IllegalArgumentException {
        if (clazz == null) {
            throw new IllegalArgumentException("Parameter 'clazz' shouldn't be null.");
        }
    }

    private static void checkClassName(String className) throws IllegalArgumentException {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("Parameter 'className' shouldn't be empty.");
        }
    }

    /**
     * 包装创建实例时发生的异常
     */
    private static ReflectionException wrapConstructorError(Throwable cause, Class<?> clazz) {
        // Built from the cause alone, so the message comes from the cause's toString. Other
        // failures, such as an abstract class or a constructor that throws, get the "Create new
        // instance" message.
        if (cause instanceof NoSuchMethodException) {
            return new ReflectionException(cause);
        } else {
            return new ReflectionException("Create new instance of '" + clazz.getName() + "' failed."
                    , cause);
        }
    }

    /**
     * 如果对应的Class无法创建一个有效实例，抛出异常
     *
     * @param clazz 类型
     * @param pairs 参数列表
     * @return 新的实例
     *
     */
    public static <T> T newInstance(Class<T> clazz, ParameterPair... pairs)
            throws IllegalArgumentException, ReflectionException {
        Constructor<T> constructor = null;
        boolean wasAccessible = false;

        // Validation is outside the try, just as in invokeMethod.
        checkClass(clazz);
        // 除非使用ParameterPair，否则目前无法支持null
        checkOptionalParameters(pairs);

        try {
            Object[] arguments = null;
            if (pairs.length == 0) {
                // getDeclaredConstructor finds private constructors too. For a non-static inner
                // class every constructor takes the outer instance first, so this no-argument
                // lookup fails there.
                constructor = clazz.getDeclaredConstructor();
            } else {
                arguments = new Object[pairs.length];
                Class[] parameterTypes = new Class[pairs.length];
                // arguments.length equals pairs.length, so this loop covers every pair.
                for (int i = 0; i < arguments.length; i++) {
                    parameterTypes[i] = pairs[i].type;
                    arguments[i] = pairs[i].value;
                }
                constructor = clazz.getDeclaredConstructor(parameterTypes);
            }

            wasAccessible = constructor.isAccessible();
            constructor.setAccessible(true);
            // A null arguments array is accepted as no arguments, which matches the no-argument
            // constructor looked up above.
            return constructor.newInstance(arguments);
        } catch (Throwable cause) {
            throw wrapConstructorError(cause, clazz);
        } finally {
            if (constructor != null) {
                // Restores the constructor's earlier accessibility flag, as the field and method
                // paths do.
                constructor.setAccessible(wasAccessible);
            }
        }
    }

    public static <T> T newInstanceByClassName(String className, ParameterPair... pairs)
            throws IllegalArgumentException, ReflectionException {
        // Only the name is checked here; newInstance later checks the loaded class and the pairs.
        checkClassName(className);

        Class<T> clazz = loadClass(className);
        return newInstance(clazz, pairs);
    }

    /**
     * 如果创建实例失败，返回自定义的默认对象
     */
    public static <T> T newInstanceOrDefault(Class<T> clazz, T defaultValue,
            ParameterPair... pairs) {
        // Any failure, including a constructor that throws, gives defaultValue, so a null default
        // cannot be told apart from a failure.
        try {
            return newInstance(clazz, pairs);
        } catch (Throwable cause) {
            // Ignore
        }
        return defaultValue;
    }

    /**
     * Failures while loading the class and while constructing both fall back to defaultValue.
     */
    public static <T> T newInstanceOrDefaultByClassName(String className, T defaultValue,
            ParameterPair... pairs) {
        try {
            return newInstanceByClassName(className, pairs);
        } catch (Throwable cause) {
            // Ignore
        }
        return defaultValue;
    }

    /**
     * 根据实际参数的类型来确定对应的构造方法，因此不支持传递null，
     * 此时需要根据构造方法的具体签名使用ParameterPair
     *
     * @param clazz 类型
     * @param args 参数列表
     * @return 新的实例
     *
     */
    public static <T> T newInstanceWithArgs(Class<T> clazz, Object... args)
            throws IllegalArgumentException, ReflectionException {
        // 根据arguments的类型来支持，如果传递null或者基本类型，将无法找到正常的构造方法
        // 此种情况下使用带pairs的函数则可以，也可以传递类型正确的封装类对象：Object instance
        return newInstance(clazz, toParameterPairs(args));
    }

    /**
     * Same argument rules as newInstanceWithArgs: a null element fails, and boxed arguments do not
     * match primitive constructor parameters.
     */
    public static <T> T newInstanceWithArgsByClassName(String className, Object... args)
            throws IllegalArgumentException, ReflectionException {
        checkClassName(className);

        Class<T> clazz = loadClass(className);
        return newInstanceWithArgs(clazz, args);
    }

    /**
     * Any failure, including a null element in args, returns defaultValue.
     */
    public static <T> T newInstanceWithArgsOrDefault(Class<T> clazz, T defaultValue,
            Object... args) {
        try {
            return newInstanceWithArgs(clazz, args);
        } catch (Throwable cause) {
            // Ignore
        }
        return defaultValue;
    }

    /**
     * The fallback covers class loading, argument conversion and construction.
     */
    public static <T> T newInstanceWithArgsOrDefaultByClassName(String className, T defaultValue,
            Object... args) {
        try {
            return newInstanceWithArgsByClassName(className, args);
        } catch (Throwable cause) {
            // Ignore
        }
        return defaultValue;
    }

    /**
     * 参数对：参数类型和参数值
     */
    public static class ParameterPair {
        /**
         * Private, but the enclosing ReflectionUtils reads it directly when building parameter
         * type arrays.
         */
        private final Class<?> type;
        private final Object value;

        /**
         * The constructor is private, so pairs come only from createParameterPair and
         * toParameterPairs.
         */
        private ParameterPair(Class<?> type, Object value) {
            // The type is required because it selects the method or constructor signature; the
            // value may be null.
            if (type == null) {
                throw new IllegalArgumentException("Parameter type shouldn't be null.");
            }
            this.type = type;
            this.value = value;
        }
    }

    /**
     * 反射异常
     */
    public static class ReflectionException extends RuntimeException {

        /**
         * Unchecked (RuntimeException), so the reflective methods declare it without forcing
         * callers to catch it.
         */
        public ReflectionException(String detailMessage) {
            super(detailMessage);
        }

        public ReflectionException(Throwable throwable) {
            super(throwable);
        }

        public ReflectionException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }
}
