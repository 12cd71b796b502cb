// Stands in for Navigation's NavDestination (obfuscated in the build): a destination's id (C0) and
// the graph it belongs to (Y).
package w6;

public class a0_2 {
    public d0_2 Y;
    public int C0;
}
