/*
 * Stand-in for androidx.lifecycle.ViewModelProvider: returns the store's model under a key, or
 * creates it with the factory and stores it.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelProvider {
    private final ViewModelStore store;
    private final Factory factory;
    private final CreationExtras extras;

    public interface Factory {
        /**
         * Only the extras overload exists; the real Factory also has create(Class), and both have
         * default bodies.
         */
        ViewModel create(Class<?> modelClass, CreationExtras extras);
    }

    public ViewModelProvider(ViewModelStore store, Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public ViewModel get(String key, KClass modelClass) {
        ViewModel model = store.get(key);
        if (JvmClassMappingKt.getJavaClass(modelClass).isInstance(model)) {
            return model;
        }
        model = factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
        store.put(key, model);
        return model;
    }
}
