/*
 * Stand-in for Kotlin's Reflection.getOrCreateKotlinClass, as the view-model lookup uses it.
 */
package reflection;

import kotlin.jvm.internal.ClassReference;

public final class ViewModelFactories {
    public static ClassReference classReferenceOf(Class<?> modelClass) {
        return new ClassReference(modelClass);
    }
}
