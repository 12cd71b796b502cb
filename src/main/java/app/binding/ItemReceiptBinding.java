package app.binding;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of a one-text row whose root is the text: the receipt and milk type rows.
 */
public final class ItemReceiptBinding {
    public final CustomTextView root;

    // The type number tells apart the layouts that share this class; nothing reads it back.
    public ItemReceiptBinding(CustomTextView root, int type) {
        this.root = root;
    }
}
