// Stands in for the Mobile Ads SDK's internal latency reporter interface (play-services-ads, not
// served by the registry), under the name the code uses: told how long an ad step took.
package com.google.android.gms.internal.ads;

public interface qq0 {
    void e(int code, long startTime);

    void t(int code, long startTime, String message);
}
