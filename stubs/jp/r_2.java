// Stands in for a library's shared instance (obfuscated in the build) that a function of a context
// hands back whatever the context.
package jp;

public final class r_2 {
    public static final r_2 X = new r_2();
}
