/*
 * One class serves several small functions by switching on kind; each caller must pass the input
 * type that its kind's branch casts to, or the cast throws.
 */
package app.listeners;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;
import androidx.navigation.Navigation;

/**
 * Functions of the NavController lookup, picked by kind: 25 gives a view's parent view or null,
 * 26 the NavController set on a view or null, and 1 tells whether an item is null.
 */
public final class SequenceFn implements Function1 {
    public final int kind;

    public SequenceFn(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 25: {
                ViewParent parent = ((View) it).getParent();
                // A parent that is not a View, such as the view root, yields null, which ends a
                // walk up the parent chain.
                return parent instanceof View ? parent : null;
            }
            case 26:
                return Navigation.getViewNavController((View) it);
            case 1:
                // Returns a boxed Boolean because Function1 results are objects.
                return Boolean.valueOf(it == null);
            default:
                throw new IllegalArgumentException("Unknown function kind " + kind);
        }
    }
}
