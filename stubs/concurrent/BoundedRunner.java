// Stands in for a library's bounded executor (obfuscated in the build, merged into DispatchTask):
// at most as many tasks run at once as there are permits; the rest wait in order.
package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public class BoundedRunner {
    public final Semaphore permits;
    private final Executor backing;
    private final ArrayDeque<Runnable> waiting = new ArrayDeque<>();

    public BoundedRunner(Executor backing, int limit) {
        this.backing = backing;
        this.permits = new Semaphore(limit);
    }

    public synchronized void submit(Runnable task) {
        waiting.add(task);
        next();
    }

    /** Starts the next waiting task if a permit is free; the task gives its permit back. */
    public synchronized void next() {
        if (!waiting.isEmpty() && permits.tryAcquire()) {
            Runnable task = waiting.poll();
            backing.execute(() -> {
                try {
                    task.run();
                } finally {
                    permits.release();
                    next();
                }
            });
        }
    }
}
