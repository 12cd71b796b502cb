/*
 * Holds the views of the add-message screen, a linear root with a message field and a send button,
 * and hands the root out through getView. inflate is the only factory shown: it builds the layout,
 * looks the views up by id and passes them to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_add_message: the message text and its send button.
 */
public final class AddMessageBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomEditText edtMessage;
    public final CustomClickTextView btnSend;

    public AddMessageBinding(LinearLayout rootView, CustomEditText edtMessage, CustomClickTextView btnSend) {
        this.rootView = rootView;
        this.edtMessage = edtMessage;
        this.btnSend = btnSend;
    }

    public static AddMessageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back unattached, and the
        // root's own layout_* attributes are not applied.
        View rootView = inflater.inflate(R.layout.activity_add_message, null, false);
        // The toolbar is looked up, but the result is dropped, because the binding has no toolbar
        // field.
        ViewFinder.require(R.id.layout_toolbar, rootView);
        return new AddMessageBinding((LinearLayout) rootView,
                (CustomEditText) ViewFinder.require(R.id.add_message_edt_message, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.add_message_btn_send, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
