/*
 * Immutable pairing of a source class and a target class with the ValueTransformer that converts
 * values between them.
 */
package app.convert;

public final class TypeConverterPair {
    public final Class sourceType;

    public final Class targetType;

    public final ValueTransformer converter;

    public TypeConverterPair(
            Class sourceType,
            Class targetType,
            ValueTransformer converter
    ) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.converter = converter;
    }

}
