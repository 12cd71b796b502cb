// Stands in for Navigation's AnimBuilder (obfuscated in the build): the enter (a) and exit (b)
// animation resources, -1 for none.
package w6;

public final class d_2 {
    public int a = -1;
    public int b = -1;
}
