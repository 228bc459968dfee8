/*
 * Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel ships only as an AAR).
 */
package androidx.lifecycle;

public abstract class ViewModel {
    /** Called when the store that holds the model is cleared. */
    protected void onCleared() {
    }

    /**
     * This only calls onCleared; the real clear also closes the Closeable objects attached to the
     * model.
     */
    final void clear() {
        onCleared();
    }
}
