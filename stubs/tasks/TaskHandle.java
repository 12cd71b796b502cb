// Stands in for a library's callable task (obfuscated in the build, merged into DispatchTask):
// the future that the callable's result or exception is set on.
package tasks;

import com.google.common.util.concurrent.SettableFuture;

public final class TaskHandle {
    public final SettableFuture future = SettableFuture.create();
}
