// Stands in for the Mobile Ads SDK's NativeAdOptions (not served by the registry): how native
// ads are to be shown; the defaults are kept.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    NativeAdOptions(Builder builder) {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
