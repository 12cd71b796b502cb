/*
 * Holds one page of notifications and whether it should be appended to the current list (loadMore)
 * or replace it; NotificationsObserver kind 0 reads both fields.
 */
package app.ui.notifications;

import au.com.dortelio.domain.model.NotificationModel;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

public final class NotificationsResult {

    public final List<NotificationModel> notifications;
    public final boolean loadMore;

    /**
     * Accepting only ArrayList is what lets the observer cast notifications back to ArrayList.
     */
    public NotificationsResult(ArrayList arrayList, boolean loadMore) {
        this.notifications = arrayList;
        this.loadMore = loadMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationsResult)) {
            return false;
        }
        NotificationsResult other2 = (NotificationsResult) other;
        List other3 = other2.notifications;
        if (!ub1.b(this.notifications, other3)) {
            return false;
        }
        return this.loadMore == other2.loadMore;
    }

    @Override
    public final int hashCode() {
        List<NotificationModel> list = this.notifications;
        // A null list counts as 0, so a result with no list and loadMore true hashes to 1.
        return ((list == null ? 0 : list.hashCode()) * 31) + (this.loadMore ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "GetNotificationsResult(notifications=" + this.notifications + ", loadMore=" + this.loadMore + ")";
    }
}
