/*
 * Abstract base for broadcast watchers that keeps one DispatchReceiver registered on the stored
 * context while it is enabled or has listeners. Subclasses handle each broadcast in onReceive, and
 * setEnabled changes the flag and then recomputes registration.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executor.TaskExecutor;

import app.core.DispatchReceiver;

import java.util.HashSet;
import java.util.Iterator;

public abstract class BroadcastMonitor {

    public final TaskExecutor callback;
    public final IntentFilter filter;
    public final Context context;
    /**
     * A non-empty listener set keeps the receiver registered even while disabled.
     */
    public final HashSet<Object> listeners = new HashSet<>();
    public DispatchReceiver receiver = null;
    public volatile boolean enabled = false;

    public BroadcastMonitor(TaskExecutor callback, IntentFilter filter, Context context) {
        this.callback = callback;
        this.filter = filter;
        // getApplicationContext may return null, so the given context is the fallback.
        Context base = context.getApplicationContext();
        this.context = base != null ? base : context;
    }

    public abstract void onReceive(Context context, Intent intent);

    // Keeps the receiver registered only while enabled or while listeners are present.
    public final void updateRegistration() {
        boolean shouldRegister = enabled || !listeners.isEmpty();
        // The null check stops a second registration on repeated calls.
        if (shouldRegister && receiver == null) {
            receiver = new DispatchReceiver(13, this, 0);
            context.registerReceiver(receiver, filter);
        }
        // With enabled false and one listener, this is skipped and the receiver stays registered.
        if (!enabled && listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Holding the lock keeps the flag write and registration update together against other
     * synchronized methods.
     */
    public final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateRegistration();
    }

    public final synchronized void dispatchPending() {
        HashSet<Object> copy = new HashSet<>(listeners);
        Iterator<Object> it = copy.iterator();
        if (it.hasNext()) {
            it.next();
            throw null;
        }
    }
}
