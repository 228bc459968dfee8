/*
 * Stand-in for androidx.lifecycle.ViewModelProvider: returns the store's model under a key, or
 * creates it with the factory and stores it.
 */
package common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import extras.CreationExtras;
import kotlin.jvm.internal.ClassReference;

public final class ViewModelProvider {
    private final ViewModelStore store;
    private final Factory factory;
    private final CreationExtras extras;

    public interface Factory {
        ViewModel create(Class<?> modelClass, CreationExtras extras);
    }

    public ViewModelProvider(ViewModelStore store, Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public ViewModel getViewModel(String key, ClassReference modelClass) {
        ViewModel model = store.get(key);
        if (modelClass.getJClass().isInstance(model)) {
            return model;
        }
        model = factory.create(modelClass.getJClass(), extras);
        store.put(key, model);
        return model;
    }
}
