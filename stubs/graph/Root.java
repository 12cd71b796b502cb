package graph;

/** Stands in for a library's root node as ShimmerWrapper's root returns it. */
public interface Root {
}
