// Stands in for the Mobile Ads SDK's internal client utilities (play-services-ads, not served by
// the registry), under the name the code uses: the SDK classes whose loadAd starts a request
// (c to h), and this device's id as the SDK hashes it (m).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class cp_2 {
    public static final String c = AdView.class.getName();
    public static final String d = AdLoader.class.getName();
    public static final String e = InterstitialAd.class.getName();
    public static final String f = "com.google.android.gms.ads.rewarded.RewardedAd";
    public static final String g = "com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd";
    public static final String h = "com.google.android.gms.ads.appopen.AppOpenAd";

    private cp_2() {
    }

    /** The MD5 of the device's ANDROID_ID ("emulator" when it has none), in upper-case hex. */
    public static String m(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((androidId == null ? "emulator" : androidId).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
