/*
 * bind finds the notes field and the submit button by id under an already inflated root and hands
 * them, with the root, to the constructor, which only stores them; getView returns that root.
 */
package databinding;

import android.view.View;

import app.view.ViewProvider;

import au.com.dortelio.R;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import views.ViewFinder;

/**
 * Binding of the wait list submit step (fragment_wait_list_step_3): the notes sent with the entry
 * and the submit button.
 */
public final class WaitListSubmitBinding implements ViewProvider {
    public final View rootView;
    public final CustomEditText edtNotes;
    public final CustomClickTextView btnSubmit;

    public WaitListSubmitBinding(View rootView, CustomEditText edtNotes, CustomClickTextView btnSubmit) {
        this.rootView = rootView;
        this.edtNotes = edtNotes;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Nothing is inflated here, so rootView must already hold the step 3 layout; a different class
     * under either id throws ClassCastException at the cast.
     */
    public static WaitListSubmitBinding bind(View rootView) {
        return new WaitListSubmitBinding(rootView,
                (CustomEditText) ViewFinder.require(R.id.wait_list_step_3_edt_notes, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.wait_list_step_3_btn_submit, rootView));
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
