package pool;

/** Stands in for a library's pooled item as ShimmerWrapper's pool holds it. */
public interface Poolable {
}
