// Stands in for a library's cancellation state (obfuscated in the build, reached from
// ActivityLambda's cancel handler): cancelled at most once, under its lock; its owner is then told.
package tasks;

public final class CancelState {
    /** Told once, after the state was cancelled. */
    public interface Owner {
        void dispatchCancel(CancelState state);
    }

    public final Object lock = new Object();
    public final Owner owner;
    public boolean cancelled;
    /** What cancelling lets go of; cleared when cancelled. */
    public Object handle;

    public CancelState(Owner owner) {
        this.owner = owner;
    }
}
