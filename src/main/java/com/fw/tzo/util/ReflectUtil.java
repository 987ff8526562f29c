package com.fw.tzo.util;

import java.lang.reflect.Field;

/**
 * Sets a field that a class does not expose.
 */
public class ReflectUtil {

	/** Sets the named field, declared on target's class or a superclass; does nothing if there is none. */
	public static void setFieldValue(Object target, String name, Object value) {
		// The class's own fields are searched before a superclass's, so a field that hides an
		// inherited one of the same name is set.
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				field.set(target, value);
				return;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (Exception e) {
				// Any failure other than a missing field is logged and ends the search.
				Logger.logError(e);
				return;
			}
		}
	}
}
