// Stands in for OneSignal's NotificationBundleProcessor.ProcessedBundleResult (not served by the
// registry), under the name the code uses: whether a received push was already seen (b) and
// whether it was handed to background work (d).
package com.onesignal;

public final class r0_2 {
    public final boolean b;
    public final boolean d;

    r0_2(boolean duplicate, boolean workManagerProcessing) {
        this.b = duplicate;
        this.d = workManagerProcessing;
    }
}
