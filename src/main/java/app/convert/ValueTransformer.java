/*
 * Converts one ConvertibleValue into another, using a ConversionContext.
 */
package app.convert;

import app.conversion.ConversionContext;

import app.value.ConvertibleValue;

public interface ValueTransformer {
    ConvertibleValue transform(ConvertibleValue value, ConversionContext context);
}
