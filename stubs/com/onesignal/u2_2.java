// Stands in for OneSignal's OSSubscriptionStateChanges (not served by the registry), under the
// name the code uses: the subscription before (a) and after (b) a change.
package com.onesignal;

public final class u2_2 {
    public final OSSubscriptionState a;
    public final OSSubscriptionState b;

    u2_2(OSSubscriptionState from, OSSubscriptionState to) {
        this.a = from;
        this.b = to;
    }

    @Override
    public String toString() {
        return "{from=" + a + ", to=" + b + "}";
    }
}
