// Stands in for AppCompat's runnable that shows the action mode's popup (obfuscated in the build);
// only the delegate Y it belongs to is kept here.
package app.core;

public class r_2 {
    public final i0_2 Y;

    public r_2(i0_2 delegate) {
        this.Y = delegate;
    }
}
