// Stands in for AndroidX core's ViewCompat (obfuscated in the build): a is its map of the view
// property animators started per view.
package w3;

import java.util.WeakHashMap;

public final class a1_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private a1_2() {
    }
}
