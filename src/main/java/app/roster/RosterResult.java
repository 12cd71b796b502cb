/*
 * Groups a roster response: rosters, staff on leave, acknowledgements and a note, all set once in
 * the constructor and read through final fields. equals, hashCode and toString each use all four
 * fields.
 */
package app.roster;

import au.com.dortelio.entity.BaseEntity;

import com.google.android.gms.internal.ads.ub1;
import com.google.android.gms.internal.ads.ys0;

import java.util.ArrayList;
import java.util.List;

public final class RosterResult extends BaseEntity {

    public final List rosters;
    public final List leaveStaffs;
    public final List acknowledgements;
    public final String note;

    /**
     * Parameters come in the order note, rosters, leaveStaffs, acknowledgement, which differs from
     * the field order, so callers must pass note first.
     */
    public RosterResult(
        String note,
        ArrayList rosters,
        List leaveStaffs,
        List acknowledgement
    ) {
        this.rosters = rosters;
        this.leaveStaffs = leaveStaffs;
        this.acknowledgements = acknowledgement;
        this.note = note;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RosterResult)) {
            return false;
        } else {
            RosterResult that = (RosterResult) other;
            // Fields are checked in declaration order and the first mismatch returns false; note
            // decides the result last.
            if (!ub1.b(this.rosters, that.rosters))
                return false;
            else if (!ub1.b(this.leaveStaffs, that.leaveStaffs))
                return false;
            else if (!ub1.b(this.acknowledgements, that.acknowledgements))
                return false;
            return ub1.b(this.note, that.note);
        }
    }

    public int hashCode() {
        // The rosters, acknowledgements and note terms add 0 when null, and the running value is
        // multiplied by 31 before the next term.
        int result =
            (this.rosters == null ? 0 : this.rosters.hashCode()) * 31;
        result = ys0.v(this.leaveStaffs, result, 31);
        result = (result + (this.acknowledgements == null
            ? 0
            : this.acknowledgements.hashCode())) * 31;
        return result + (this.note == null ? 0 : this.note.hashCode());
    }

    public String toString() {
        return "RosterResult(rosters=" + this.rosters + ", leaveStaffs=" + this.leaveStaffs + ", acknowledgement=" + this.acknowledgements + ", note=" + this.note + ")";
    }

}
