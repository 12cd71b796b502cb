package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;

import app.view.ViewProvider;

/**
 * Binding of item_popup_home_filter, a filter entry whose root is its text. The room filter's rows have
 * the same shape.
 */
public final class PopupHomeFilterBinding implements ViewProvider {
    public final CustomClickTextView root;
    public final CustomClickTextView textFilter, dailyText;

    // The type number tells apart the layouts that share this class; nothing reads it back.
    public PopupHomeFilterBinding(CustomClickTextView root, CustomClickTextView text, int type) {
        this.root = root;
        this.textFilter = this.dailyText = text;
    }

    public static PopupHomeFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_popup_home_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        CustomClickTextView text = (CustomClickTextView) root;
        return new PopupHomeFilterBinding(text, text, 0);
    }

    public CustomClickTextView getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
