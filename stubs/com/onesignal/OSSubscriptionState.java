// Stands in for OneSignal's OSSubscriptionState (not served by the registry): whether this device
// is subscribed to push, and its OneSignal user id (Y) once it is.
package com.onesignal;

public final class OSSubscriptionState {
    public final String Y;

    OSSubscriptionState(String userId) {
        this.Y = userId;
    }

    /** isSubscribed. */
    public boolean a() {
        return Y != null;
    }

    @Override
    public String toString() {
        return "{userId=" + Y + ", isSubscribed=" + a() + "}";
    }
}
