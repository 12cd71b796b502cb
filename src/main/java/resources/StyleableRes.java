/*
 * Re-exports the DrawableEditText styleable from R.styleable: the attribute array followed by each
 * attribute's index into it, under the same names.
 */
package resources;

import au.com.dortelio.R;

/** The R.styleable entries the code uses, under this name. */
public final class StyleableRes {
    /**
     * This array is R's own object, so the fields below index both it and a TypedArray read with
     * it; an index holds only for this array.
     */
    public static final int[] DrawableEditText = R.styleable.DrawableEditText;
    /**
     * The android_ entries are framework attributes, android:inputType, android:maxLength and
     * android:padding, listed in the same styleable, so they are read from the same TypedArray as
     * the custom ones.
     */
    public static final int DrawableEditText_android_inputType = R.styleable.DrawableEditText_android_inputType;
    public static final int DrawableEditText_android_maxLength = R.styleable.DrawableEditText_android_maxLength;
    public static final int DrawableEditText_android_padding = R.styleable.DrawableEditText_android_padding;
    public static final int DrawableEditText_drawableEnd = R.styleable.DrawableEditText_drawableEnd;
    public static final int DrawableEditText_drawablePadding = R.styleable.DrawableEditText_drawablePadding;
    public static final int DrawableEditText_drawableStart = R.styleable.DrawableEditText_drawableStart;
    public static final int DrawableEditText_hintColor = R.styleable.DrawableEditText_hintColor;
    public static final int DrawableEditText_isCursorPrimary = R.styleable.DrawableEditText_isCursorPrimary;
    public static final int DrawableEditText_text = R.styleable.DrawableEditText_text;
    public static final int DrawableEditText_textColor = R.styleable.DrawableEditText_textColor;
    public static final int DrawableEditText_textHint = R.styleable.DrawableEditText_textHint;
    public static final int DrawableEditText_textSize = R.styleable.DrawableEditText_textSize;
}
