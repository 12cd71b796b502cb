// Stands in for the Mobile Ads SDK's client-side flags (play-services-ads, not served by the
// registry), under the name the code uses: j says whether background loading may be used. With
// no flags served it stays off.
package com.google.android.gms.internal.ads;

public final class od_2 {
    public static final Flag j = new Flag(false);

    private od_2() {
    }

    public static final class Flag {
        private final Boolean value;

        Flag(Boolean value) {
            this.value = value;
        }

        public Object l() {
            return value;
        }
    }
}
