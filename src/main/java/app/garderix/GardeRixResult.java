/*
 * Holds one page of notifications and whether more can be loaded, with value-based equals,
 * hashCode and toString.
 */
package app.garderix;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

public final class GardeRixResult {
    public final List notifications;
    public final boolean loadMore;

    /**
     * The given list itself is stored, so later changes to it show through this result.
     */
    public GardeRixResult(ArrayList notifications, boolean loadMore) {
        this.notifications = notifications;
        this.loadMore = loadMore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GardeRixResult)) {
            return false;
        }
        GardeRixResult gardeRixResult = (GardeRixResult) obj;
        return ub1.b(this.notifications, gardeRixResult.notifications)
                && this.loadMore == gardeRixResult.loadMore;
    }

    @Override
    public final int hashCode() {
        List list = this.notifications;
        // The list hash is scaled by 31 and the flag adds 1 or 0. For example, an empty list with
        // loadMore false gives 1*31+0 = 31.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        boolean loadMore = this.loadMore;
        int loadMoreHash = 1;
        if (!loadMore) {
            loadMoreHash = loadMore ? 1 : 0;
        }
        return hashCode + loadMoreHash;
    }

    @Override
    public final String toString() {
        return "GetGardeRixResult(notifications=" + this.notifications + ", loadMore=" + this.loadMore + ")";
    }
}
