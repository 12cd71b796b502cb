/*
 * Holds one page of medications together with a loadMore flag, and compares, hashes and prints by
 * those two fields.
 */
package app.medications;

import au.com.dortelio.domain.model.MedicationModel;
import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

public final class GetMedicationsResult {
    public final List<MedicationModel> medications;
    public final boolean loadMore;

    public GetMedicationsResult(ArrayList list, boolean loadMore) {
        this.medications = list;
        this.loadMore = loadMore;
    }

    public final boolean isLoadMore() {
        return loadMore;
    }

    /**
     * Two results are equal when ub1.b accepts both medication lists and the loadMore flags match.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean sameType = object instanceof GetMedicationsResult;
        boolean notEqual = false;
        if (!sameType) {
            return false;
        }
        GetMedicationsResult other = (GetMedicationsResult)object;
        if (!ub1.b(this.medications, other.medications)) return notEqual;
        if (this.loadMore != other.loadMore) return notEqual;
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.medications;
        // Multiplies the list hash by 31 and adds 1 or 0 for loadMore; for example, a null list
        // with loadMore true hashes to 1.
        int result = (list == null ? 0 : list.hashCode()) * 31;
        return result + (this.loadMore ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "GetMedicationsResult(medications=" + this.medications + ", loadMore=" + this.loadMore + ")";
    }
}
