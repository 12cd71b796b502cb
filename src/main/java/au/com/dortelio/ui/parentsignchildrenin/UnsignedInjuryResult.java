/*
 * Carries one unsigned-injury record as an immutable Parcelable value: a flag plus a child id, a
 * child name, a report id and a parent id. The flag comes last in the constructor but first in the
 * parcel, the hash, equals and toString. Callers must not assume that argument order matches field
 * order.
 */
package au.com.dortelio.ui.parentsignchildrenin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ub1;

import json.JsonRequestFactory;

import o8.ResultCreator;

public final class UnsignedInjuryResult implements Parcelable {
    /**
     * Android finds this by name. It must read an int flag and then four strings, the order
     * writeToParcel uses.
     */
    public static final Parcelable.Creator<UnsignedInjuryResult> CREATOR = new ResultCreator(3);
    public final boolean hasUnsignedInjury;
    public final String childId;
    public final String childName;
    public final String reportId;
    public final String parentId;

    public UnsignedInjuryResult(String childId, String childName, String reportId, String parentId,
            boolean hasUnsignedInjury) {
        this.hasUnsignedInjury = hasUnsignedInjury;
        this.childId = childId;
        this.childName = childName;
        this.reportId = reportId;
        this.parentId = parentId;
    }

    @Override
    public final int hashCode() {
        int flag = hasUnsignedInjury ? 1 : 0;
        // The flag seeds the hash: true gives 1 * 31 = 31, false gives 0. Each id is then folded
        // in with multiplier 31.
        int result = (flag != 0 ? 1 : flag) * 31;
        int withChildId = JsonRequestFactory.accumulateHash(childId, result, 31);
        int withChildName = JsonRequestFactory.accumulateHash(childName, withChildId, 31);
        int withReportId = JsonRequestFactory.accumulateHash(reportId, withChildName, 31);
        // parentId is hashed directly and must be non-null here.
        return parentId.hashCode() + withReportId;
    }

    @Override
    public final String toString() {
        return JsonRequestFactory.appendAndToString(new StringBuilder("UnsignedInjuryResult(hasUnsignedInjury=")
                .append(hasUnsignedInjury).append(", childId=")
                .append(childId).append(", childName=").append(childName).append(", reportId=").append(reportId)
                .append(", parentId="), parentId,
                ")");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnsignedInjuryResult)) {
            return false;
        }
        UnsignedInjuryResult result = (UnsignedInjuryResult) o;
        boolean otherHasUnsignedInjury = result.hasUnsignedInjury;
        // The boolean is compared first, then the four strings through ub1.b in field order,
        // stopping at the first mismatch.
        if (hasUnsignedInjury != otherHasUnsignedInjury) {
            return false;
        }
        if (!ub1.b(childId, result.childId)) {
            return false;
        }
        if (!ub1.b(childName, result.childName)) {
            return false;
        }
        if (!ub1.b(reportId, result.reportId)) {
            return false;
        }
        if (!ub1.b(parentId, result.parentId)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The flag is written as int 1 or 0, so the reader must turn a non-zero int back into
        // true.
        parcel.writeInt(hasUnsignedInjury ? 1 : 0);
        parcel.writeString(childId);
        parcel.writeString(childName);
        parcel.writeString(reportId);
        parcel.writeString(parentId);
    }
}
