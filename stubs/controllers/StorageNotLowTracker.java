// Stands in for WorkManager's storage-not-low constraint controller (obfuscated in the build): the
// work waits while storage is low.
package controllers;

import android.content.Context;

import executor.TaskExecutor;

public class StorageNotLowTracker extends ConstraintController {
    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    public boolean isConstrained(Object value) {
        return !Boolean.TRUE.equals(value);
    }
}
