/*
 * A value object that pairs a result id with a signature string, with equality, hashing and a text
 * form built from both fields.
 */
package app.attendance.upcoming;

import json.JsonRequestFactory;

import com.google.android.gms.internal.ads.ub1;

public final class UpdateAttendanceResult {
    public final String resultId;
    public final String signature;

    public UpdateAttendanceResult(String id, String signature) {
        ub1.o("id", id);
        ub1.o("signature", signature);
        this.resultId = id;
        this.signature = signature;
    }

    /**
     * The same instance is equal at once; otherwise the other object must be an
     * UpdateAttendanceResult and pass the checks on both resultId and signature.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateAttendanceResult)) {
            return false;
        }
        UpdateAttendanceResult updateAttendanceResult =
                (UpdateAttendanceResult) object;
        String str = updateAttendanceResult.resultId;
        if (!ub1.b(this.resultId, str)) {
            return false;
        }
        if (!ub1.b(this.signature, updateAttendanceResult.signature)) {
            return false;
        }
        return true;
    }

    /**
     * Adds the signature hash to 31 times the id hash; for example, an id hash of 2 and a
     * signature hash of 5 give 67.
     */
    @Override
    public final int hashCode() {
        return this.signature.hashCode()
                + (this.resultId.hashCode() * 31);
    }

    /**
     * Writes the class name and id, then passes the builder, the signature and the closing
     * parenthesis to JsonRequestFactory.finish for the rest.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateAttendanceResult(id=");
        sb.append(this.resultId);
        sb.append(", signature=");
        String str = this.signature;
        return JsonRequestFactory.finish(sb, str, ")");
    }
}
