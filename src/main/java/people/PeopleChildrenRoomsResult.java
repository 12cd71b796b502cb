/*
 * Pairs a children list with a rooms list. TagPeopleCallback shows the first room's name on the
 * activity and gives the children to PeopleAdapter. equals compares both fields through ub1.b, and
 * hashCode combines them as children hash times 31 plus rooms hash.
 */
package people;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

public final class PeopleChildrenRoomsResult {

    public final List children;
    public final List rooms;

    public PeopleChildrenRoomsResult(ArrayList arrayList, ArrayList arrayList2) {
        this.children = arrayList;
        this.rooms = arrayList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeopleChildrenRoomsResult)) {
            return false;
        }
        PeopleChildrenRoomsResult peopleChildrenRoomsResult = (PeopleChildrenRoomsResult) obj;
        return ub1.b(this.children, peopleChildrenRoomsResult.children) && ub1.b(this.rooms, peopleChildrenRoomsResult.rooms);
    }

    @Override
    public final int hashCode() {
        // Both lists must be non-null here, since each is dereferenced.
        return this.rooms.hashCode() + (this.children.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PeopleChildrenRoomsResult(children=" + this.children + ", rooms=" + this.rooms + ')';
    }
}
