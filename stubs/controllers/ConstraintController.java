// Stands in for WorkManager's ConstraintController (obfuscated in the build): the work ids that
// wait on one constraint, the constraint's last known value, and the callback told when the ids'
// constraint is met.
package controllers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ConstraintController {
    public final List<String> workSpecIds = new ArrayList<>();
    public final Tracker tracker = new Tracker();
    public Object currentValue;
    public ConstraintListener callback;

    /** Whether value keeps the work waiting. */
    public abstract boolean isConstrained(Object value);

    public void updateCallback(ConstraintListener listener, Object value) {
        if (listener != null && !workSpecIds.isEmpty() && value != null && !isConstrained(value)) {
            listener.onConstraintMet(new ArrayList<>(workSpecIds));
        }
    }

    /** Tracks the given work ids from now on, and listens for the constraint while there are any. */
    public void replace(Collection workSpecs) {
        workSpecIds.clear();
        for (Object workSpec : workSpecs) {
            workSpecIds.add(String.valueOf(workSpec));
        }
        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateCallback(callback, currentValue);
    }

    /** The controllers listening for the constraint's value. */
    public static final class Tracker {
        public final Set<ConstraintController> listeners = new LinkedHashSet<>();

        public void addListener(ConstraintController controller) {
            listeners.add(controller);
        }

        public void removeListener(ConstraintController controller) {
            listeners.remove(controller);
        }
    }
}
