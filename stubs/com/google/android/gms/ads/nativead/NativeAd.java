// Stands in for the Mobile Ads SDK's NativeAd (not served by the registry): a loaded native ad.
// No ad is ever filled here, so no instance is made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
