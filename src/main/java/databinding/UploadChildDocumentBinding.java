/*
 * A form's root LinearLayout with its media image, title, note and time fields, and two clear
 * buttons, one a custom image button and one for the time. The constructor stores them as given,
 * and getView returns the root for ViewProvider users.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Binding of the activity_upload_child_document layout.
 */
public final class UploadChildDocumentBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomImageButton clearButton;
    public final ImageButton clearTimeButton;
    public final RectangleImageView mediaImage;
    public final CustomEditText noteText;
    public final CustomEditText timeText;
    public final CustomEditText titleText;

    /**
     * Nothing is looked up or checked here: each argument, null included, becomes its final field.
     */
    public UploadChildDocumentBinding(LinearLayout rootView, CustomImageButton clearButton,
            ImageButton clearTimeButton, RectangleImageView mediaImage, CustomEditText noteText,
            CustomEditText timeText, CustomEditText titleText) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.clearTimeButton = clearTimeButton;
        this.mediaImage = mediaImage;
        this.noteText = noteText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * Returns the root typed as View.
     */
    @Override
    public final View getView() {
        return rootView;
    }
}
