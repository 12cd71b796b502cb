/*
 * A Function0 that returns the fragment given at construction each time it is invoked; type is
 * stored, but every value of it returns that same fragment.
 */
package app.publicmode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final int type;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentSupplier(int type, androidx.fragment.app.Fragment fragment) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default: {
                return this.fragment;
            }
        }
    }
}
