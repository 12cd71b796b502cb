// Stands in for a library thread factory's settings (obfuscated in the build, merged into
// DispatchTask): the priority and the optional StrictMode policy a worker thread runs with.
package concurrent;

import android.os.StrictMode;

public class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
