// Stands in for AppCompat's MenuBuilder.Callback (obfuscated in the build): told of menu changes
// and item clicks.
package o;

import android.view.MenuItem;

public interface n_2 {
    /** The menu changed. */
    void f0(p_2 menu);

    /** An item was selected; true when handled. */
    boolean Q(p_2 menu, MenuItem item);
}
