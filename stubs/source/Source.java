package source;

/** Stands in for a library's source as ShimmerWrapper's map takes it. */
public interface Source {
}
