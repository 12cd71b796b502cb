// Stands in for the OneSignal SDK's entry class (com.onesignal.OneSignal, not served by the
// registry), under the name the code uses. The device becomes subscribed when a push token
// reaches FCMBroadcastReceiver; its user id is derived from the token, and the subscription
// observers are told of the change.
package com.onesignal;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import push.OneSignalIds;

public final class w3_2 {
    private static final List<t2_2> observers = new CopyOnWriteArrayList<>();
    private static OSSubscriptionState state = new OSSubscriptionState(null);

    private w3_2() {
    }

    /** getDeviceState: null until the device is subscribed. */
    public static OneSignalIds o() {
        return state.a() ? new OneSignalIds(state.Y) : null;
    }

    /** addSubscriptionObserver. */
    public static void e(t2_2 observer) {
        observers.add(observer);
    }

    static void subscribed(String pushToken) {
        OSSubscriptionState from = state;
        state = new OSSubscriptionState(UUID.nameUUIDFromBytes(pushToken.getBytes(StandardCharsets.UTF_8)).toString());
        if (!state.Y.equals(from.Y)) {
            for (t2_2 observer : observers) {
                observer.onOSSubscriptionChanged(new u2_2(from, state));
            }
        }
    }
}
