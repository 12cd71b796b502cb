// Stands in for Compose text's SpanStyle (obfuscated in the build): a text span's style. Colours,
// sizes and spacing are packed longs (Color, TextUnit).
package app.convert2;

import q2.d_2;
import t2.a_2;
import t2.c_2;
import t2.e_2;
import x1.p_2;

/**
 * Holds no font style, font synthesis or font family, unlike Compose's SpanStyle, which also
 * carries these.
 */
public final class i_2 {
    public final t2.d_2 foreground;
    public final long fontSize;
    public final o2.i_2 fontWeight;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final a_2 baselineShift;
    public final e_2 textGeometricTransform;
    public final d_2 localeList;
    public final long background;
    public final c_2 textDecoration;
    public final p_2 shadow;

    public i_2(t2.d_2 foreground, long fontSize, o2.i_2 fontWeight, String fontFeatureSettings,
            long letterSpacing, a_2 baselineShift, e_2 textGeometricTransform, d_2 localeList,
            long background, c_2 textDecoration, p_2 shadow) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
    }
}
