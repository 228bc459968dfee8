/*
 * Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime ships only as an AAR).
 * Holds one owner's state and dispatches every intermediate event to its observers.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final LinkedHashMap<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    private static final class ObserverState {
        final LifecycleEventObserver observer;
        State state;

        ObserverState(LifecycleEventObserver observer, State state) {
            this.observer = observer;
            this.state = state;
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        ObserverState entry = new ObserverState(Lifecycling.lifecycleEventObserver(observer),
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        while (entry.state.compareTo(state) < 0 && observers.get(observer) == entry) {
            Event event = Event.upFrom(entry.state);
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(owner, event);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        moveTo(event.getTargetState());
    }

    /** Moves to the given state, one event at a time: up in add order, down in reverse. */
    public void moveTo(State target) {
        // Moves out of DESTROYED are dropped silently and the observers stay registered; the real
        // registry clears its observers on reaching DESTROYED.
        if (state == State.DESTROYED && target != State.DESTROYED) return;
        while (state != target) {
            boolean up = state.compareTo(target) < 0;
            Event event = up ? Event.upFrom(state) : Event.downFrom(state);
            // Going from INITIALIZED straight to DESTROYED just sets the state here, where the
            // real registry throws IllegalStateException.
            if (event == null) {
                state = target;
                break;
            }
            state = event.getTargetState();
            List<LifecycleObserver> keys = new ArrayList<>(observers.keySet());
            if (!up) java.util.Collections.reverse(keys);
            for (LifecycleObserver key : keys) {
                ObserverState entry = observers.get(key);
                if (entry == null || entry.state == state) continue;
                entry.state = state;
                entry.observer.onStateChanged(owner, event);
            }
        }
    }
}
