// Stands in for Navigation's NavOptionsBuilder (obfuscated in the build): c is launchSingleTop.
package w6;

public final class i0_2 {
    public boolean c;
}
