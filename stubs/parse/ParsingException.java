package parse;

/** Stands in for a library's parse failure as ShimmerWrapper's readPayload throws it. */
public class ParsingException extends Exception {
}
