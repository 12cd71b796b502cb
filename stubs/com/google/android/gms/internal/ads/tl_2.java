// Stands in for the Mobile Ads SDK's banner ad loader (play-services-ads, not served by the
// registry), under the name the code uses: k starts the load for the callback. No ad is ever
// filled here, so the callback is never called.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class tl_2 {

    public tl_2(Context context, Object adFormat, Object request, int flags) {
    }

    public void k(Object loadCallback) {
    }
}
