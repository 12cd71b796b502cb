/*
 * Holds the root and two text-entry fields, evaluationText and reflectionText, of one screen.
 * getView returns the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;

/**
 * Binding of the activity_update_program layout.
 */
public final class ActivityUpdateProgramBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomEditText evaluationText;
    public final CustomEditText reflectionText;

    /**
     * Stores both fields as given, and callers read or write their text through these references.
     */
    public ActivityUpdateProgramBinding(LinearLayout rootView, CustomEditText evaluationText,
            CustomEditText reflectionText) {
        this.rootView = rootView;
        this.evaluationText = evaluationText;
        this.reflectionText = reflectionText;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
