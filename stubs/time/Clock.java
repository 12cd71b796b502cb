package time;

/** Stands in for a library's clock as ShimmerWrapper names it. */
public interface Clock {
}
