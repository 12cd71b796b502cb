package tasks;

/** Stands in for a library's pending result as ShimmerWrapper's submit returns it. */
public interface PendingResult {
}
