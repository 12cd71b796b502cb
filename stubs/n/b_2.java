// Stands in for AppCompat's ActionMode (obfuscated in the build): the contextual mode whose title,
// subtitle, custom view and menu its owner's context bar shows.
package n;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class b_2 {
    /** The title-optional hint: the title may be dropped when space is short. */
    public boolean Y;

    /** Finishes the mode. */
    public abstract void a();

    /** The custom view, or null. */
    public abstract View b();

    public abstract Menu c();

    public abstract MenuInflater d();

    /** The subtitle. */
    public abstract CharSequence e();

    /** The title. */
    public abstract CharSequence f();

    /** Refreshes the menu through the callback. */
    public abstract void g();

    /** Whether the title is optional. */
    public abstract boolean h();

    /** Sets the custom view. */
    public abstract void i(View view);

    /** Sets the subtitle from a string resource. */
    public abstract void j(int resId);

    public abstract void k(CharSequence subtitle);

    /** Sets the title from a string resource. */
    public abstract void l(int resId);

    public abstract void m(CharSequence title);

    /** Sets the title-optional hint. */
    public abstract void n(boolean titleOptional);
}
