// Stands in for the Mobile Ads SDK's flag registry (play-services-ads, not served by the
// registry), under the name the code uses: a(context) loads the flags, O8 is the key of the flag
// that moves banner loads off the calling thread. No flags are served here, so none is loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class pc_2 {
    public static final Object O8 = new Object();

    private pc_2() {
    }

    public static void a(Context context) {
    }
}
