package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.receiver.BroadcastMonitor;

/**
 * The receiver a BroadcastMonitor registers while it is enabled (kind 13): every broadcast that
 * matches the monitor's filter is handed to the monitor.
 */
public final class DispatchReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;
    public final int flags;

    public DispatchReceiver(int kind, Object target, int flags) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ((BroadcastMonitor) this.target).onReceive(context, intent);
    }
}
