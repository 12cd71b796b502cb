// Stands in for WorkManager's task executor (obfuscated in the build), which the app's copy of
// WorkManager's constraint tracking is handed: where tracker callbacks run.
package executor;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    Executor getMainThreadExecutor();
}
