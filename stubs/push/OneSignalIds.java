// Stands in for OneSignal's OSDeviceState (com.onesignal, not served by the registry), under the
// name the code uses: the ids of this device's push subscription.
package push;

public final class OneSignalIds {
    public final String userId;

    public OneSignalIds(String userId) {
        this.userId = userId;
    }
}
