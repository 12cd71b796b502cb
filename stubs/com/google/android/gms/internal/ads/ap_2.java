// Stands in for the Mobile Ads SDK's background executors (play-services-ads, not served by the
// registry), under the name the code uses: b runs ad work off the main thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ap_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();

    private ap_2() {
    }
}
