// Stands in for Room's InvalidationTracker.ObserverWrapper (internal in room-runtime): tells its
// observer which of the changed tables it watches.
package tracker;

import androidx.room.InvalidationTracker;

import java.util.HashSet;
import java.util.Set;

public final class ObserverWrapper {
    public final InvalidationTracker.Observer observer;
    public final String[] tableNames;

    public ObserverWrapper(InvalidationTracker.Observer observer, String[] tableNames) {
        this.observer = observer;
        this.tableNames = tableNames;
    }

    public void notifyTables(String[] tables) {
        Set<String> changed = new HashSet<>();
        for (String table : tables) {
            for (String name : tableNames) {
                if (name.equalsIgnoreCase(table)) {
                    changed.add(name);
                }
            }
        }
        if (!changed.isEmpty()) {
            observer.onInvalidated(changed);
        }
    }
}
