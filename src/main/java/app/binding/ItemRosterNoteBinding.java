package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomTextView;

import views.ViewFinder;

/**
 * Binding of item_nappy_header, a one-line header row. The roster's note row has the same shape.
 */
public final class ItemRosterNoteBinding {
    public final LinearLayout root;
    public final CustomTextView itemNappyTvHeader;

    public ItemRosterNoteBinding(LinearLayout root, CustomTextView itemNappyTvHeader) {
        this.root = root;
        this.itemNappyTvHeader = itemNappyTvHeader;
    }

    // The type number tells apart the layouts that share this class; nothing reads it back.
    public ItemRosterNoteBinding(LinearLayout root, CustomTextView itemNappyTvHeader, int type) {
        this(root, itemNappyTvHeader);
    }

    public static ItemRosterNoteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_nappy_header, parent, false));
    }

    public static ItemRosterNoteBinding bind(View rootView) {
        return new ItemRosterNoteBinding((LinearLayout) rootView,
                (CustomTextView) ViewFinder.require(R.id.item_nappy_tv_header, rootView));
    }
}
