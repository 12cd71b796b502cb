// Stands in for WorkManager's battery-not-low constraint controller (obfuscated in the build): the
// work waits while the battery is low.
package controllers;

import android.content.Context;

import executor.TaskExecutor;

public class BatteryNotLowTracker extends ConstraintController {
    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    public boolean isConstrained(Object value) {
        return !Boolean.TRUE.equals(value);
    }
}
