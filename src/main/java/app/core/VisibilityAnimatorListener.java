/*
 * Acts as one listener class with three behaviours, chosen by kind, and target is cast to the type
 * that kind expects. For kinds 0 and 1, c makes the Q0 view visible, and a restores its alpha to 1
 * and then releases T0. For any other kind, a hides Q0, takes down its popup or touches its
 * parent, ends its mode, and releases T0. Kind 0 reaches the i0_2 through the Y field of an r_2.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

import w3.p1_2;

public final class VisibilityAnimatorListener extends p1_2 {

    public final int kind;
    public final Object target;

    public VisibilityAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0: {
                r_2 callback = (r_2) target;
                callback.Y.Q0.setAlpha(1.0f);
                i0_2 delegateImpl = callback.Y;
                // d(null) is called on T0 before the field is cleared; T0 must be non-null here,
                // or this throws.
                delegateImpl.T0.d(null);
                delegateImpl.T0 = null;
                break;
            }
            case 1: {
                i0_2 delegateImpl = (i0_2) target;
                delegateImpl.Q0.setAlpha(1.0f);
                delegateImpl.T0.d(null);
                delegateImpl.T0 = null;
                break;
            }
            default: {
                v_2 wrapper = (v_2) target;
                wrapper.Y.Q0.setVisibility(View.GONE);
                i0_2 delegateImpl = wrapper.Y;
                PopupWindow popupWindow = delegateImpl.R0;
                // When Q0 is shown in a popup, the popup is dismissed; otherwise the inline parent
                // view is passed to w3.m0_2.c.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (delegateImpl.Q0.getParent() instanceof View) {
                    View view = (View) delegateImpl.Q0.getParent();
                    WeakHashMap weakHashMap = w3.a1_2.a;
                    w3.m0_2.c(view);
                }
                // killMode runs after Q0 is already hidden, and before T0 and the V0 container are
                // handled.
                delegateImpl.Q0.killMode();
                delegateImpl.T0.d(null);
                delegateImpl.T0 = null;
                ViewGroup viewGroup = delegateImpl.V0;
                WeakHashMap weakHashMap = w3.a1_2.a;
                w3.m0_2.c(viewGroup);
                break;
            }
        }
    }

    @Override
    public final void c() {
        switch (kind) {
            case 0: {
                r_2 callback = (r_2) target;
                callback.Y.Q0.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                i0_2 delegateImpl = (i0_2) target;
                delegateImpl.Q0.setVisibility(View.VISIBLE);
                // The parent is checked to be a View before the cast, so a detached Q0 skips this
                // call.
                if (delegateImpl.Q0.getParent() instanceof View) {
                    View view = (View) delegateImpl.Q0.getParent();
                    WeakHashMap weakHashMap = w3.a1_2.a;
                    w3.m0_2.c(view);
                }
                break;
            }
            // Kinds other than 0 and 1 do nothing when c is called.
            default:
                break;
        }
    }
}
