// Stands in for the Room observers the optimised build merged into one class (obfuscated in the
// build): kind tells which of them this one is.
package tracker;

import androidx.room.InvalidationTracker;

public abstract class KindedObserver extends InvalidationTracker.Observer {
    public final int kind;

    public KindedObserver(int kind, String[] tables) {
        super(tables);
        this.kind = kind;
    }
}
