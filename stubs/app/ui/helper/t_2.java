// Stands in for the Compose text constants that the optimised build gathered under this name:
// E0 is TextForegroundStyle.Unspecified (no colour or brush).
package app.ui.helper;

public final class t_2 {
    public static final t2.d_2 E0 = new t2.d_2() {
    };
}
