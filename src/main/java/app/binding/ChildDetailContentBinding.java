/*
 * Binds a report row's three texts under a linear root. Each text is held under three names, so
 * bottle and news rows can use their own words for the same views. The constructor is private, so
 * callers get an instance through bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomTextView;

import views.ViewFinder;

/**
 * Binding of item_child_detail: a report row of action, staff and time. Bottle rows put name,
 * amount and time in the same views, news rows title, content and date.
 */
public final class ChildDetailContentBinding {
    public final LinearLayout root;
    public final CustomTextView itemChildDetailAction, nameView, titleView;
    public final CustomTextView itemChildDetailStaff, valueView, contentView;
    public final CustomTextView itemChildDetailTime, timeView, dateView;

    private ChildDetailContentBinding(LinearLayout root, CustomTextView itemChildDetailAction,
            CustomTextView itemChildDetailStaff, CustomTextView itemChildDetailTime) {
        this.root = root;
        // All three names hold the same view, so writing through nameView also changes what
        // itemChildDetailAction shows.
        this.itemChildDetailAction = this.nameView = this.titleView = itemChildDetailAction;
        this.itemChildDetailStaff = this.valueView = this.contentView = itemChildDetailStaff;
        this.itemChildDetailTime = this.timeView = this.dateView = itemChildDetailTime;
    }

    /**
     * The root must be a LinearLayout and each id must resolve to a CustomTextView, or the cast
     * throws.
     */
    public static ChildDetailContentBinding bind(View rootView) {
        return new ChildDetailContentBinding((LinearLayout) rootView,
                (CustomTextView) ViewFinder.require(R.id.item_child_detail_action, rootView),
                (CustomTextView) ViewFinder.require(R.id.item_child_detail_staff, rootView),
                (CustomTextView) ViewFinder.require(R.id.item_child_detail_time, rootView));
    }

    /**
     * This returns the same LinearLayout that was given to bind.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
