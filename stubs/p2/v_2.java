// Stands in for Compose text input's TextFieldValue (obfuscated in the build): the text, its
// selection (a packed TextRange) and the composing range, if any.
package p2;

import app.convert2.b_2;
import app.convert2.j_2;

public final class v_2 {
    public final b_2 text;
    public final long selection;
    public final j_2 composition;

    public v_2(b_2 text, long selection, j_2 composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
