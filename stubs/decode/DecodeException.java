package decode;

/** Stands in for a library's decode failure as ShimmerWrapper's readHeader throws it. */
public class DecodeException extends Exception {
}
