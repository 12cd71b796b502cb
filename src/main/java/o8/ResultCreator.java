package o8;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.dortelio.ui.parentsignchildrenin.UnsignedAttendanceResult;
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult;

/**
 * Reads the sign-in screen's results back from a Parcel in the order their writeToParcel writes
 * them: kind 2 an UnsignedAttendanceResult, kind 3 an UnsignedInjuryResult.
 */
public final class ResultCreator implements Parcelable.Creator {
    public final int kind;

    public ResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 2) {
            return new UnsignedAttendanceResult(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }
        boolean hasUnsignedInjury = parcel.readInt() != 0;
        return new UnsignedInjuryResult(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), hasUnsignedInjury);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 2 ? new UnsignedAttendanceResult[size] : new UnsignedInjuryResult[size];
    }
}
