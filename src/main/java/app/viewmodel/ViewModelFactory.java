/*
 * Creates view models reflectively through the requested class's no-argument constructor; the
 * creation extras are not read.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * View-model factory picked by kind. Kind 3 creates the model through its public no-argument
 * constructor.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewModel create(Class<?> modelClass, CreationExtras extras) {
        // Checked before any reflection, so a wrong kind fails even for classes that could be
        // built.
        if (kind != 3) {
            throw new IllegalArgumentException("Unknown view-model factory kind " + kind);
        }
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Wraps any reflection failure, such as a missing or inaccessible constructor, and
            // keeps it as the cause.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
