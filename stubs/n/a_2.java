// Stands in for AppCompat's ActionMode.Callback (obfuscated in the build): told when a mode's menu
// is to be prepared, when one of its items is clicked and when the mode ends.
package n;

import android.view.Menu;
import android.view.MenuItem;

public interface a_2 {
    /** Prepares the menu; true when it changed. */
    boolean a(b_2 mode, Menu menu);

    /** An item was clicked; true when handled. */
    boolean c(b_2 mode, MenuItem item);

    /** The mode ended. */
    void e(b_2 mode);
}
