// Stands in for AppCompat's AppCompatDelegateImpl (obfuscated in the build), the part its action
// mode's fades use: Q0 the mode's context bar, T0 its running fade, R0 the popup that holds the bar
// (null when the bar sits in the window's layout), V0 the window's content parent.
package app.core;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

import w3.p1_2;

public class i0_2 {
    public ActionBarContextView Q0;
    public Fade T0;
    public PopupWindow R0;
    public ViewGroup V0;

    /** A fade of Q0; d sets the listener it reports to (null for none). */
    public static final class Fade {
        private final ViewPropertyAnimatorCompat animator;

        public Fade(ViewPropertyAnimatorCompat animator) {
            this.animator = animator;
        }

        public void d(p1_2 listener) {
            animator.setListener(listener);
        }
    }
}
