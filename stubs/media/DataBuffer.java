package media;

/** Stands in for a library's data buffer as ShimmerWrapper's readers take it. */
public interface DataBuffer {
}
