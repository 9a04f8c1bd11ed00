/*
 * Stand-in for AndroidX LifecycleRegistry (AAR not reachable here): holds an owner's state and
 * tells each observer the events that bring it to that state, new observers included.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync(observer);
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
        state = event.getTargetState();
        for (LifecycleObserver observer : new java.util.ArrayList<>(observers.keySet())) {
            if (observers.containsKey(observer)) {
                // A down event goes once to every observer, whatever state it holds: ON_DESTROY
                // while at RESUMED skips ON_PAUSE and ON_STOP, unlike AndroidX, which steps each
                // observer down one event at a time.
                if (event == Event.ON_PAUSE || event == Event.ON_STOP || event == Event.ON_DESTROY) {
                    observers.put(observer, state);
                    dispatch(observer, event);
                } else {
                    sync(observer);
                }
            }
        }
    }

    private void sync(LifecycleObserver observer) {
        State at = observers.get(observer);
        while (at != null && at.compareTo(state) < 0) {
            Event up = Event.upFrom(at);
            if (up == null) {
                break;
            }
            at = up.getTargetState();
            observers.put(observer, at);
            dispatch(observer, up);
            at = observers.get(observer);
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
