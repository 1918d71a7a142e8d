package torritec.com.easestock.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

public class ReflectionUtils {
	private static final Logger logger = LoggerFactory.f();

	private ReflectionUtils() {
	}

	/**
	 * Get the value of the specified field
	 *
	 * @param cls
	 *            The field owner class
	 * @param obj
	 *            The field owner instance, should be null for static fields
	 * @param fieldName
	 *            The field name
	 * @param defaultValue
	 *            If exceptions occurred, return this default value
	 * @return The value of the specified field
	 */
	public static <T> T getFieldValue(Class<?> cls, Object obj, String fieldName, T defaultValue) {
		Field f = null;
		boolean accessibleBackup = false;
		try {
			// Only fields declared on cls itself are found, not inherited ones.
			f = cls.getDeclaredField(fieldName);
			accessibleBackup = f.isAccessible();
			if (!accessibleBackup) {
				f.setAccessible(true);
			}
			// The cast is unchecked, so a mismatched T fails with ClassCastException in the
			// caller, outside this try.
			@SuppressWarnings("unchecked")
			T value = (T) f.get(obj);
			return value;
		} catch (Exception ignored) {
			logger.d(ignored);
		} finally {
			// f is null when lookup failed, so there is no flag to restore; otherwise the original
			// accessibility is put back on every path.
			if (f != null) {
				f.setAccessible(accessibleBackup);
			}
		}
		return defaultValue;
	}

	/**
	 * Get the value of the specified field
	 *
	 * @param className
	 *            The class name of the field owner
	 * @param obj
	 *            The field owner instance, should be null for static fields
	 * @param fieldName
	 *            The field name
	 * @param defaultValue
	 *            If exceptions occurred, return this default value
	 * @return The value of the specified field
	 */
	public static <T> T getFieldValueByClassName(String className, Object obj, String fieldName, T defaultValue) {
		try {
			// Class.forName failures land here and also yield defaultValue.
			return getFieldValue(Class.forName(className), obj, fieldName, defaultValue);
		} catch (Exception ignored) {
			logger.d(ignored);
		}
		return defaultValue;
	}

	public static <T> boolean setFieldValue(Class<?> cls, Object obj, String fieldName, T value) {
		Field f = null;
		boolean accessibleBackup = false;
		try {
			f = cls.getDeclaredField(fieldName);
			accessibleBackup = f.isAccessible();
			if (!accessibleBackup) {
				f.setAccessible(true);
			}
			// Returns true only when the assignment itself succeeded; any lookup or access failure
			// gives false.
			f.set(obj, value);
			return true;
		} catch (Exception ignored) {
			logger.d(ignored);
		} finally {
			if (f != null) {
				f.setAccessible(accessibleBackup);
			}
		}
		return false;
	}

	public static <T> boolean setFieldValueByClassName(String className, Object obj, String fieldName, T value) {
		boolean rtn = false;
		try {
			// rtn stays false if the class cannot be loaded.
			rtn = setFieldValue(Class.forName(className), obj, fieldName, value);
		} catch (Exception ignored) {
			logger.d(ignored);
		}
		return rtn;
	}

	/**
	 * invoke the specified method
	 *
	 * @param cls
	 *            The method owner class
	 * @param obj
	 *            The method owner instance, should be null for static method
	 * @param methodName
	 *            The method name
	 * @param defaultValue
	 *            If exceptions occurred, return this default value
	 * @return The value of the specified method
	 */
	public static <T> T invokeMethod(Class<?> cls, Object obj, String methodName, T defaultValue,
									 Object... args) {
		Method m = null;
		boolean accessibleBackup = false;
		try {
			int argsLen = args.length;
			if (0 == argsLen) {
				// Like fields, only methods declared on cls itself are found.
				m = cls.getDeclaredMethod(methodName);
			} else {
				Class<?>[] paramTypes = new Class<?>[argsLen];
				for (int i = 0; i < args.length; i++) {
					// Parameter types come from each argument's runtime class, so lookup needs an
					// exact match: a method declaring int or a supertype is not found when given
					// an Integer or a subclass, and a null argument throws; both end in the
					// default value.
					paramTypes[i] = args[i].getClass();
				}
				m = cls.getDeclaredMethod(methodName, paramTypes);
			}
			accessibleBackup = m.isAccessible();
			if (!accessibleBackup) {
				m.setAccessible(true);
			}
			@SuppressWarnings("unchecked")
			T value = (T) m.invoke(obj, args);
			return value;
		} catch (Exception ignored) {
			logger.d(ignored);
		} finally {
			if (m != null) {
				m.setAccessible(accessibleBackup);
			}
		}
		return defaultValue;
	}

	/**
	 * invoke the specified method
	 *
	 * @param clsName
	 *            The method owner class name
	 * @param obj
	 *            The method owner instance, should be null for static method
	 * @param methodName
	 *            The method name
	 * @param defaultValue
	 *            If exceptions occurred, return this default value
	 * @return The value of the specified method
	 */
	public static <T> T invokeMethodByClassName(String clsName, Object obj, String methodName, T defaultValue,
												Object... args) {
		try {
			return invokeMethod(Class.forName(clsName), obj, methodName, defaultValue, args);
		} catch (Exception ignored) {
			logger.d(ignored);
		}
		return defaultValue;
	}

	/**
	 * Create new instance
	 *
	 * @param cls
	 *            The class
	 * @param args
	 *            The constructor argument array
	 * @return The new instance of the specified class
	 */
	public static <T> T newInstance(Class<T> cls, Object... args) {
		Constructor<T> c = null;
		boolean accessibleBackup = false;
		try {
			int argsLen = args.length;
			if (0 == argsLen) {
				// This path needs a no-arg constructor the caller can already access; c stays
				// null, so finally restores nothing.
				return cls.newInstance();
			} else {
				Class<?>[] paramTypes = new Class<?>[argsLen];
				for (int i = 0; i < args.length; i++) {
					paramTypes[i] = args[i].getClass();
				}
				c = cls.getDeclaredConstructor(paramTypes);
				accessibleBackup = c.isAccessible();
				// Set without checking first, unlike the other methods; the saved flag is still
				// restored in finally.
				c.setAccessible(true);
				return c.newInstance(args);
			}
		} catch (Exception ignored) {
			logger.d(ignored);
		} finally {
			if (c != null) {
				c.setAccessible(accessibleBackup);
			}
		}
		// Failure always yields null here; there is no default-value parameter.
		return null;
	}

	/**
	 * Create new instance
	 *
	 * @param clsName
	 *            The class name
	 * @param args
	 *            The constructor argument array
	 * @return The new instance of the specified class
	 */
	@SuppressWarnings("unchecked")
	public static <T> T newInstanceByClassName(String clsName, Object... args) {
		Object ret = null;
		try {
			ret = ReflectionUtils.newInstance(Class.forName(clsName), args);
		} catch (Exception ignored) {
			logger.d(ignored);
		}
		return (T) ret;
	}
}
