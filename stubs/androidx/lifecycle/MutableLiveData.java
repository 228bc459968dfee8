/*
 * Stand-in for androidx.lifecycle.MutableLiveData (lifecycle-livedata ships only as an AAR). An
 * observer gets each new value while its owner is at least STARTED, at most once per value, and is
 * dropped when the owner is destroyed.
 */
package androidx.lifecycle;

import java.util.ArrayList;

public class MutableLiveData<T> {
    private final ArrayList<Binding> bindings = new ArrayList<>();
    private T value;
    private int version = -1;

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer observer;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                bindings.remove(this);
                owner.getLifecycle().removeObserver(this);
            } else {
                dispatch(this);
            }
        }
    }

    /**
     * The same observer can be bound twice; the real LiveData ignores a repeat for the same owner
     * and throws for a different one.
     */
    public void observe(LifecycleOwner owner, Observer observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.getLifecycle().addObserver(binding);
    }

    /**
     * There is no main-thread check here, unlike the real setValue.
     */
    public void setValue(T value) {
        this.value = value;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) {
            dispatch(binding);
        }
    }

    public T getValue() {
        return value;
    }

    private void dispatch(Binding binding) {
        if (version < 0 || binding.lastVersion >= version
                || !binding.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        binding.lastVersion = version;
        binding.observer.onChanged(value);
    }
}
