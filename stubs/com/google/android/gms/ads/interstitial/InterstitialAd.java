// Stands in for the Mobile Ads SDK's InterstitialAd (not served by the registry): a full-screen
// ad. A load never fills: the callback is told so on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** AdRequest.ERROR_CODE_NO_FILL. */
    private static final int NO_FILL = 3;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(NO_FILL, "No fill for " + adUnitId)));
    }

    /** Shows the ad over activity; none ever loads here, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
