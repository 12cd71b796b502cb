// Stands in for the Mobile Ads SDK's ad request parcel (play-services-ads, not served by the
// registry): what the SDK sends to its ad service for a request. No ad service runs here, so the
// parcel is only built.
package com.google.android.gms.ads.internal.client;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

public final class zzl {
    public zzl(int versionCode, long birthday, Bundle extras, int gender, List<String> keywords, boolean isTestDevice,
               int tagForChildDirectedTreatment, boolean manualImpressionsEnabled, String publisherProvidedId,
               Object searchAdRequest, Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting,
               List<String> categoryExclusions, String requestAgent, String requestPackage, boolean isDesignedForFamilies,
               Object adInfo, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> neighboringContentUrls,
               int httpTimeoutMillis, String adString) {
    }
}
