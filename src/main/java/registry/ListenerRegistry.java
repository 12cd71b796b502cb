package registry;

import java.util.ArrayList;
import java.util.List;

import listeners.Listener;
import registration.Registrable;

/**
 * Keeps the listeners registered with it, in the order they came.
 */
public class ListenerRegistry implements Registrable {
    public final List<Listener> listeners = new ArrayList<>();
}
