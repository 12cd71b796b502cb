// Stands in for Compose text's ParagraphStyle (obfuscated in the build): line height (a packed
// TextUnit) and text indent.
package app.convert2;

import t2.f_2;

public final class e_2 {
    public final long lineHeight;
    public final f_2 textIndent;

    public e_2(long lineHeight, f_2 textIndent) {
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
    }
}
