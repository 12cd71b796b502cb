// Stands in for DataStore's Preferences.Key (obfuscated in the build): a preference's name (a).
package h4;

public final class e_2 {
    public final String a;

    public e_2(String a) {
        this.a = a;
    }
}
