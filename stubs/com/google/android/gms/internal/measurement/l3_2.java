// Stands in for RxJava's RxJavaPlugins (its obfuscated name in the build): s is onError, which
// hands an error nobody can take to the thread's uncaught-exception handler.
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    private l3_2() {
    }

    public static void s(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
