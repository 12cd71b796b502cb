/*
 * Holds the push notification screen: the message field, a row with its recipient text, and a
 * message count label. Each view is passed in by the caller, and getView returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of activity_push_notification.
 */
public final class PushBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomEditText pushEdtMsg;
    // The message box under its short name.
    public final CustomEditText b;
    public final RelativeLayout pushRlFor;
    public final CustomClickTextView pushTvFor;
    public final CustomTextView pushTvMsgCount, charCount;

    public PushBinding(RelativeLayout rootView, CustomEditText pushEdtMsg, RelativeLayout pushRlFor,
            CustomClickTextView pushTvFor, CustomTextView pushTvMsgCount) {
        this.rootView = rootView;
        // b and pushEdtMsg hold one field, and charCount and pushTvMsgCount hold one label. Each
        // pair is set from a single argument, so reading through either name shows the same text.
        this.pushEdtMsg = this.b = pushEdtMsg;
        this.pushRlFor = pushRlFor;
        this.pushTvFor = pushTvFor;
        this.pushTvMsgCount = this.charCount = pushTvMsgCount;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
