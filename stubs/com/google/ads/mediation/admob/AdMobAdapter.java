// Stands in for the Mobile Ads SDK's AdMobAdapter (not served by the registry): only its class
// name is used, as the key of the adapter's extras in an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
