// Stands in for AppCompat's WindowDecorActionBar (obfuscated in the build): the action bar whose
// context bar v shows the action mode. y is the active mode, z and A the mode and callback whose
// end waits while F is set, K whether the bar hides on content scroll, s the overlay layout around
// the content, q the bar's context.
package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public class v0_2 {
    public ActionBarContextView v;
    public n.b_2 y;
    public n.b_2 z;
    public n.a_2 A;
    public boolean F;
    public boolean K;
    public ActionBarOverlayLayout s;
    public Context q;

    /** Shows the context bar for a mode (true) or hides it (false). */
    public void N0(boolean toActionMode) {
        v.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}
