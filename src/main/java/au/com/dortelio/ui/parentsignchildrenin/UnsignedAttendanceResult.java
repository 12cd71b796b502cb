/*
 * Carries one unsigned-attendance record as an immutable value that Android can pass through a
 * Parcel: a message id, a child's id and name, and an attendance date. Equality and hashing cover
 * all four fields. writeToParcel fixes the order that the shared CREATOR must read back.
 */
package au.com.dortelio.ui.parentsignchildrenin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ub1;

import json.JsonRequestFactory;

import o8.ResultCreator;

public final class UnsignedAttendanceResult implements Parcelable {
    /**
     * Android looks this static field up by name when it rebuilds instances, so the creator must
     * read an int and then three strings, the order writeToParcel uses.
     */
    public static final Parcelable.Creator<UnsignedAttendanceResult> CREATOR = new ResultCreator(2);
    public final int msgId;
    public final String childId;
    public final String childName;
    public final String attendanceDate;

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31; for msgId 2 the seed is 62.
        // attendanceDate is hashed directly, so it must be non-null here.
        int result = msgId * 31;
        int withChildId = JsonRequestFactory.accumulateHash(childId, result, 31);
        int withChildName = JsonRequestFactory.accumulateHash(childName, withChildId, 31);
        return attendanceDate.hashCode() + withChildName;
    }

    @Override
    public final String toString() {
        return JsonRequestFactory.appendAndToString(new StringBuilder("UnsignedAttendanceResult(msgId=").append(msgId)
                .append(", childId=").append(childId)
                .append(", childName=").append(childName).append(", attendanceDate="), attendanceDate, ")");
    }

    public UnsignedAttendanceResult(int msgId, String childId, String childName, String attendanceDate) {
        this.msgId = msgId;
        this.childId = childId;
        this.childName = childName;
        this.attendanceDate = attendanceDate;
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
        if (!(o instanceof UnsignedAttendanceResult)) {
            return false;
        }
        UnsignedAttendanceResult result = (UnsignedAttendanceResult) o;
        // The cheap int check comes first, then each string is passed to ub1.b in field order, and
        // the method returns false at the first mismatch.
        int otherMsgId = result.msgId;
        if (msgId != otherMsgId) {
            return false;
        }
        if (!ub1.b(childId, result.childId)) {
            return false;
        }
        if (!ub1.b(childName, result.childName)) {
            return false;
        }
        if (!ub1.b(attendanceDate, result.attendanceDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order here (int, then childId, childName, attendanceDate) is the contract the reader
        // must follow exactly.
        parcel.writeInt(msgId);
        parcel.writeString(childId);
        parcel.writeString(childName);
        parcel.writeString(attendanceDate);
    }
}
