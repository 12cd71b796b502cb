package graph;

/** Stands in for a library's element node as ShimmerWrapper's element takes and returns it. */
public interface Element {
}
