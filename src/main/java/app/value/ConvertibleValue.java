package app.value;

/**
 * A value that a ValueTransformer takes and gives back converted.
 */
public interface ConvertibleValue {
}
