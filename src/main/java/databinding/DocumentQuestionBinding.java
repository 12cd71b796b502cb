/*
 * Holds the views of a document questions screen: a note edit box, an image button and a
 * LinearLayout that holds the question rows, all under a root ConstraintLayout that getView hands
 * out.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;

/**
 * Binding of the activity_document_questions layout.
 */
public final class DocumentQuestionBinding implements ViewProvider {
    /**
     * Stored as given with no null check; getView returns this exact object, so it is the view a
     * caller attaches or shows.
     */
    public final ConstraintLayout rootView;
    public final CustomEditText documentQuestionEdtNote;
    public final CustomImageButton documentQuestionImvLogo;
    public final LinearLayout documentQuestionLlQuests;

    public DocumentQuestionBinding(ConstraintLayout rootView, CustomEditText documentQuestionEdtNote,
            CustomImageButton documentQuestionImvLogo, LinearLayout documentQuestionLlQuests) {
        this.rootView = rootView;
        this.documentQuestionEdtNote = documentQuestionEdtNote;
        this.documentQuestionImvLogo = documentQuestionImvLogo;
        this.documentQuestionLlQuests = documentQuestionLlQuests;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
