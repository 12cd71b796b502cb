package work;

import android.util.Log;

/**
 * Stands in for WorkManager's Logger (androidx.work.Logger) under the name the files use: tagged
 * debug lines for the constraint tracker.
 */
public final class Navigator {
    private static final Navigator INSTANCE = new Navigator();

    private Navigator() {
    }

    /** The tag with WorkManager's prefix, cut to the 23 characters Log allows. */
    public static String tag(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static Navigator getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
