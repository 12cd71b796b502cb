package dialogs;

import android.content.Context;

/**
 * How a selection dialog looks and behaves: which parts it shows (title, search box, clear,
 * cancel and confirm buttons), whether one or several items can be chosen, whether it closes on a
 * choice or on an outside tap, and its text and accent colours.
 */
public final class DialogConfig {
    public final Context context;
    public boolean showTitle = true;
    public boolean showSearch = true;
    public boolean showClearButton = true;
    public boolean showCancelButton = true;
    public boolean showConfirmButton = true;
    public boolean multiSelect = true;
    public boolean cancelable = true;
    /** 1 for a single choice, 2 for several. */
    public int selectionMode = 2;
    public boolean dismissOnSelect = false;
    public int textColor;
    public int accentColor;

    public DialogConfig(Context context) {
        this.context = context;
    }
}
