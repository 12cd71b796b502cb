// Stands in for androidx.core.content.res.ResourcesCompat's per-thread TypedValue cache (its
// obfuscated name in the build); nothing reads what it holds.
package n3;

public final class n_2 {
    public static final ThreadLocal a = new ThreadLocal();
}
