// Stands in for AppCompat's action-mode callback wrapper (obfuscated in the build): hands each call
// on to the wrapped callback; Y is the delegate whose mode it is.
package app.core;

import android.view.Menu;
import android.view.MenuItem;

import n.a_2;
import n.b_2;

public class v_2 implements a_2 {
    public final i0_2 Y;
    private final a_2 wrapped;

    public v_2(i0_2 delegate, a_2 wrapped) {
        this.Y = delegate;
        this.wrapped = wrapped;
    }

    @Override
    public boolean a(b_2 mode, Menu menu) {
        return wrapped.a(mode, menu);
    }

    @Override
    public boolean c(b_2 mode, MenuItem item) {
        return wrapped.c(mode, item);
    }

    @Override
    public void e(b_2 mode) {
        wrapped.e(mode);
    }
}
