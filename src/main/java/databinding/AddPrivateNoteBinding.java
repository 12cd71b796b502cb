/*
 * Holds the views of a note form: a text entry field, a layout for attached media and a clickable
 * text view. getView returns the root for display.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

/**
 * Binding of the activity_add_private_note layout.
 */
public final class AddPrivateNoteBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomEditText addPrivateNoteEdtText;
    public final RelativeLayout addPrivateNoteLlMedia;
    public final CustomClickTextView addPrivateNoteTvPic;

    /**
     * Nothing here checks the views, so a null argument leaves its field null. The media layout is
     * a RelativeLayout like the root, but it is a separate reference.
     */
    public AddPrivateNoteBinding(RelativeLayout rootView, CustomEditText addPrivateNoteEdtText,
            RelativeLayout addPrivateNoteLlMedia, CustomClickTextView addPrivateNoteTvPic) {
        this.rootView = rootView;
        this.addPrivateNoteEdtText = addPrivateNoteEdtText;
        this.addPrivateNoteLlMedia = addPrivateNoteLlMedia;
        this.addPrivateNoteTvPic = addPrivateNoteTvPic;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
