// Stands in for the Kotlin reflection helper the optimised build gathered under this name: the
// KClass of a Java class, as kotlin.jvm.internal.Reflection gives it.
package app.reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static <T> KClass<T> of(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
