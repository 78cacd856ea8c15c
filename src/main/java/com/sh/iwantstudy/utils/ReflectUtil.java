/*
 * Uses reflection on the generic superclass to find a type argument and create it with its no-arg
 * constructor, turning failures into null.
 */
package com.sh.iwantstudy.utils;

import java.lang.reflect.ParameterizedType;

/**
 * Builds the presenter/model of the senior base classes from the type arguments of the class
 * that extends them.
 */
public class ReflectUtil {

    /**
     * Returns a new instance of the i-th type argument of o's superclass, or null when the
     * superclass has no type arguments or the type cannot be instantiated (an interface, an
     * abstract class, no public no-arg constructor).
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        // Only the direct superclass is looked at: for class P extends Base<A, B>, getT(p, 1)
        // returns a new B, but a subclass of P sees a plain superclass and gets null.
        if (!(o.getClass().getGenericSuperclass() instanceof ParameterizedType)) return null;
        try {
            // i must lie within the type arguments, because an out-of-range index throws
            // ArrayIndexOutOfBoundsException, which is not caught here. A type argument that is
            // itself parameterized or a type variable is not a Class and ends in the caught
            // ClassCastException.
            return ((Class<T>) ((ParameterizedType) (o.getClass()
                    .getGenericSuperclass())).getActualTypeArguments()[i])
                    .newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }
}
