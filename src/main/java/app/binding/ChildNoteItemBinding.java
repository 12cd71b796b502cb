/*
 * Holds the views of a child-note list row: a root LinearLayout with an icon, a clickable text and
 * a content layout, and getView returns the root. The two constructors take the same views in
 * different parameter orders, and the order used sets layoutType.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.CustomClickTextView;

import app.view.ViewProvider;

public final class ChildNoteItemBinding implements ViewProvider {

    /**
     * 1 when built by the icon-first constructor, 0 when built by the content-first one.
     */
    public final int layoutType;

    public final LinearLayout rootView;

    public final ImageView imvIcon;

    public final CustomClickTextView tvText;

    public final LinearLayout llContent;

    public ChildNoteItemBinding(LinearLayout rootView, ImageView imvIcon,
                                CustomClickTextView tvText, LinearLayout llContent) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.imvIcon = imvIcon;
        this.tvText = tvText;
        this.llContent = llContent;
    }

    @Override
    public View getView() {
        return rootView;
    }

    public ChildNoteItemBinding(LinearLayout rootView, LinearLayout llContent,
                                CustomClickTextView tvText, ImageView imvIcon) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvText = tvText;
        this.imvIcon = imvIcon;
    }
}
