package databinding;

import android.view.View;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;

/**
 * Binding of the wait list submit step: the notes sent with the entry.
 */
public final class WaitListSubmitBinding implements ViewProvider {
    public final View rootView;
    public final CustomEditText edtNotes;

    public WaitListSubmitBinding(View rootView, CustomEditText edtNotes) {
        this.rootView = rootView;
        this.edtNotes = edtNotes;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
