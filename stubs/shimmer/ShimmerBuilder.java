package shimmer;

/**
 * Stands in for com.facebook.shimmer.Shimmer.Builder as ShimmerWrapper names it: the builder
 * subclass whose target is the shimmer parameters (ShimmerWrapper type 7), which applyAttributes
 * returns.
 */
public abstract class ShimmerBuilder extends app.shimmer.wrap.ShimmerWrapper {
    public ShimmerBuilder() {
        super(7);
    }
}
