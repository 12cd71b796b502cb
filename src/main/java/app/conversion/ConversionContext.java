package app.conversion;

/**
 * What a ValueTransformer is given besides the value it converts.
 */
public interface ConversionContext {
}
