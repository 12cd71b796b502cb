/*
 * Holds the feedback screen's message box and send control in final fields. The constructor only
 * stores them, and getView returns the root so the screen can be shown through ViewProvider.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

/**
 * Binding of activity_feedback.
 */
public final class FeedbackBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomClickTextView sendButton;
    public final CustomEditText feedbackEdtMsg;

    public FeedbackBinding(RelativeLayout rootView, CustomClickTextView sendButton, CustomEditText feedbackEdtMsg) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.feedbackEdtMsg = feedbackEdtMsg;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
