package tasks;

/** Work a screen has started and not yet seen finish. */
public interface PendingTask {
}
