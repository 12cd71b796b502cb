// Stands in for WorkManager's boolean constraint controllers (obfuscated in the build and merged
// into one class; kind picks the constraint: 0 charging, 1 network connected, 2 unmetered,
// 3 not roaming, 4 metered): the work waits while the constraint's value is false.
package controllers;

import android.content.Context;

import executor.TaskExecutor;

public class ConstraintTracker extends ConstraintController {
    public final int kind;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor, int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isConstrained(Object value) {
        return !Boolean.TRUE.equals(value);
    }
}
