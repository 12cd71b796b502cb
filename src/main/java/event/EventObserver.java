package event;

import androidx.lifecycle.Observer;

import state.StateChange;

/**
 * Observes a flow that carries both state changes and events: a StateChange goes to onChange,
 * anything else to dispatch.
 */
public abstract class EventObserver implements Observer {
    public abstract void onChange(StateChange change);

    public abstract void dispatch(Object event);

    @Override
    public final void onChanged(Object value) {
        if (value instanceof StateChange) {
            onChange((StateChange) value);
        } else {
            dispatch(value);
        }
    }
}
