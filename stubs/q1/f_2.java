// Stands in for Compose runtime-saveable's Saver (obfuscated in the build): a() restores a value
// from what was saved.
package q1;

import kotlin.jvm.functions.Function1;

public final class f_2 {
    private final Function1 restore;

    public f_2(Function1 restore) {
        this.restore = restore;
    }

    public Object a(Object value) {
        return restore.invoke(value);
    }
}
