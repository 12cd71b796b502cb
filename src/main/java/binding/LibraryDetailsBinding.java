package binding;

import android.view.View;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;

/**
 * Binding of the library item details screen: the review field.
 */
public final class LibraryDetailsBinding implements ViewProvider {
    public final View rootView;
    public final CustomEditText reviewInput;

    public LibraryDetailsBinding(View rootView, CustomEditText reviewInput) {
        this.rootView = rootView;
        this.reviewInput = reviewInput;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
