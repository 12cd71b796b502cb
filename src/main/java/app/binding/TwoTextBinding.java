/*
 * Holds a LinearLayout root, two CustomTextViews and a viewType code, all passed in already found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

public final class TwoTextBinding implements ViewProvider {
    public final LinearLayout rootLayout;

    // Layout this binding was created for.
    public final int viewType;

    public TwoTextBinding(LinearLayout rootLayout,
            CustomTextView firstText,
            CustomTextView secondText,
            int viewType) {
        this.viewType = viewType;

        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getView() {
        // Every viewType, 0 included, returns the same root, so the stored value changes nothing
        // in this method.
        switch (viewType) {
            case 0:
            default:
                return rootLayout;
        }
    }

    public final CustomTextView firstText;
    public final CustomTextView secondText;
}
