/*
 * Decides which work ids may run by checking them against seven constraint controllers, with every
 * operation holding the same lock. replaceWorkSpecs gives each controller the new work and
 * registers this tracker as its callback; onConstraintMet then filters a batch of ids through
 * isConstraintMet and passes the ones left to the ConstraintsCallback. reset clears the
 * controllers' ids and unregisters them from their trackers. isConstraintMet takes the lock again
 * while onConstraintMet already holds it, which works because Java monitors are reentrant.
 */
package app.network.constraints;

import android.content.Context;

import controllers.BatteryNotLowTracker;
import controllers.ConstraintController;
import controllers.ConstraintListener;
import controllers.ConstraintTracker;
import controllers.StorageNotLowTracker;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import work.Navigator;

public final class WorkConstraintsTracker implements ConstraintListener {
    public static final String TAG = Navigator.tag("WorkConstraintsTracker");

    public final ConstraintsCallback listener;
    /**
     * Five ConstraintTracker instances told apart only by their int argument, plus the battery and
     * storage trackers; this order is the order isConstraintMet checks them in, so it decides
     * which controller the log names when several block the same work.
     */
    public final ConstraintController[] trackers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor,
            ConstraintsCallback listener) {
        // Controllers receive the application context, so none of them keeps the possibly
        // shorter-lived context passed in.
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        this.trackers = new ConstraintController[] {
                new ConstraintTracker(appContext, taskExecutor, 0),
                new ConstraintTracker(appContext, taskExecutor, 1),
                new ConstraintTracker(appContext, taskExecutor, 4),
                new ConstraintTracker(appContext, taskExecutor, 2),
                new ConstraintTracker(appContext, taskExecutor, 3),
                new BatteryNotLowTracker(appContext, taskExecutor),
                new StorageNotLowTracker(appContext, taskExecutor)
        };
        // Guards the controllers' id sets and callbacks; every public method takes it.
        this.lock = new Object();
    }

    /**
     * Returns false at the first controller that has reported a value, judges that value
     * constrained, and tracks this id. Returns true otherwise, including when no controller has
     * reported a value yet or none tracks the id.
     */
    public final boolean isConstraintMet(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.trackers) {
                // A controller that tracks this work and currently reports a constrained value blocks it
                if (controller.currentValue != null
                        && controller.isConstrained(controller.currentValue)
                        && controller.workSpecIds.contains(workSpecId)) {
                    Navigator.getInstance().log(TAG, String.format(
                            "Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Keeps input order and drops blocked ids. The listener is still called when no id is ready,
     * and then receives an empty list. Elements are cast to String, so any other element type
     * throws ClassCastException. With a null listener the result is computed and discarded.
     */
    public final void onConstraintMet(ArrayList workSpecIds) {
        synchronized (this.lock) {
            ArrayList ready = new ArrayList();
            Iterator iterator = workSpecIds.iterator();
            while (iterator.hasNext()) {
                String workSpecId = (String) iterator.next();
                if (isConstraintMet(workSpecId)) {
                    Navigator.getInstance().log(TAG, String.format(
                            "Constraints met for %s", workSpecId));
                    ready.add(workSpecId);
                }
            }
            if (this.listener != null) {
                this.listener.onConstraintsMet(ready);
            }
        }
    }

    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (this.lock) {
            // Detach from every controller, hand over the new work, then attach again
            for (ConstraintController controller : this.trackers) {
                // Only controllers that have a callback are detached and told about it, so a
                // controller that is already detached gets no second null update.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (ConstraintController controller : this.trackers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : this.trackers) {
                // After this loop every controller has this tracker as its callback, and each
                // passes its current value to updateCallback along with it.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Only controllers that hold ids are cleared and removed from their tracker; empty ones are
     * skipped, so a second reset in a row changes nothing. Callbacks set by replaceWorkSpecs are
     * left in place.
     */
    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.trackers) {
                if (!controller.workSpecIds.isEmpty()) {
                    controller.workSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
