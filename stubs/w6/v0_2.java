// Stands in for Navigation's PopUpToBuilder (obfuscated in the build): a is inclusive.
package w6;

public final class v0_2 {
    public boolean a;
}
