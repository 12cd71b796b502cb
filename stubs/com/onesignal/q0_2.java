// Stands in for OneSignal's NotificationBundleProcessor.ProcessBundleReceiverCallback (not
// served by the registry), under the name the code uses: told the result of processing a push.
package com.onesignal;

public interface q0_2 {
    void d(r0_2 result);
}
