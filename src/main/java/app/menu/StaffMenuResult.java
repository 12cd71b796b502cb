/*
 * Value holder pairing a user list with a search flag, with equals, hashCode and toString built
 * from both fields.
 */
package app.menu;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

public final class StaffMenuResult {
    public final List users;
    public final boolean isSearch;

    public StaffMenuResult(List users, boolean isSearch) {
        this.users = users;
        this.isSearch = isSearch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaffMenuResult)) {
            return false;
        }
        StaffMenuResult childMenuResult = (StaffMenuResult) obj;
        List list = childMenuResult.users;
        // The lists are compared through ub1.b first, and then the flags must also match.
        if (!ub1.b(this.users, list)) {
            return false;
        }
        return this.isSearch == childMenuResult.isSearch;
    }

    @Override
    public final int hashCode() {
        List list = this.users;
        // A null list hashes as 0, so a null list with isSearch true gives 0 * 31 + 1 = 1.
        int hash = (list == null ? 0 : list.hashCode()) * 31;
        boolean search = this.isSearch;
        return hash + (search ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "GetStaffChildForMenuResult(users=" + this.users + ", isSearch=" + this.isSearch + ")";
    }
}
