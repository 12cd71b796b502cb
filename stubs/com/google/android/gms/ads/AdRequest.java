// Stands in for the Mobile Ads SDK's AdRequest (com.google.android.gms:play-services-ads, not
// served by the registry): a request for an ad, which this stand-in never fills.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
