package service;

/** Stands in for a library's service host as ShimmerWrapper names it: the scheduler it holds. */
public class ServiceHost {
    public Scheduler scheduler;

    /** Fails when the scheduler was never set. */
    public static void checkInitialized(Scheduler scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Scheduler not initialized");
        }
    }
}
