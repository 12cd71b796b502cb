package shimmer;

/** Stands in for com.facebook.shimmer.Shimmer.Builder as ShimmerWrapper names it: the builder role its subclasses take. */
public interface ShimmerBuilder {
}
