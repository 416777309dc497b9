// Stand-in for the company's common library (com.common.android), written for this app:
// creates a screen's presenter and model from its type arguments.
package com.common.android.fui.activity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reflection helper used by BaseActivity and BaseFragment.
 */
public class TUtil {

    /**
     * Walks up the class hierarchy of owner to the place where base is extended with type
     * arguments, and returns a new instance of the argument at index. Returns null when base is
     * used raw or the argument is not a concrete class.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object owner, Class<?> base, int index) {
        Class<?> c = owner.getClass();
        while (c != null && c != base) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (!(arg instanceof Class)) {
                    return null;
                }
                try {
                    return (T) ((Class<?>) arg).newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException("Cannot create " + arg, e);
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
