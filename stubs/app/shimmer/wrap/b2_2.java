// Stands in for the check that the optimised build put where a saved item must be of a type it
// never creates: E() always throws.
package app.shimmer.wrap;

public final class b2_2 {
    public static void E(Object value) {
        throw new ClassCastException("cannot restore " + value.getClass().getName());
    }
}
