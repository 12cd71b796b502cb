// Stands in for an obfuscated holder of the optimised build (a library's cancel handler and the
// handle it wraps): X is the object it holds.
package com.google.android.gms.internal.ads;

public class ie1 {
    public final Object X;

    public ie1(Object held) {
        this.X = held;
    }
}
