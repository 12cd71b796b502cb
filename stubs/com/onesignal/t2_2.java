// Stands in for OneSignal's OSSubscriptionObserver (not served by the registry), under the name
// the code uses: told when this device's push subscription changes.
package com.onesignal;

public interface t2_2 {
    void onOSSubscriptionChanged(u2_2 stateChanges);
}
