/*
 * Holds a RelativeLayout root with a CustomEditText, two nested RelativeLayouts and two
 * CustomClickTextView buttons, all supplied already found; getView returns the root unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

public final class RelativeEditBinding implements ViewProvider {
    public final RelativeLayout rootLayout;
    public final CustomEditText pinEdit;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final CustomClickTextView confirmButton;
    public final CustomClickTextView cancelButton;

    /**
     * Arguments are stored in the order given with no null checks, so callers must pass the
     * confirm button before the cancel button, and the left layout before the right one.
     */
    public RelativeEditBinding(RelativeLayout rootLayout, CustomEditText pinEdit, RelativeLayout leftLayout,
            RelativeLayout rightLayout, CustomClickTextView confirmButton, CustomClickTextView cancelButton) {
        this.rootLayout = rootLayout;
        this.pinEdit = pinEdit;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
