package graph;

/** Stands in for a library's mapping as ShimmerWrapper's map returns it. */
public interface Mapping {
}
