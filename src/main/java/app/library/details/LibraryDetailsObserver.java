package app.library.details;

import java.util.List;

import app.ui.common.StateObserver;

import au.com.dortelio.ui.library.details.LibraryDetailsActivity;

import binding.LibraryDetailsBinding;

/**
 * The library details screen's flows, by kind: 0 the book and its reviews are shown, 1 a like or
 * borrow went through, 2 a review was posted (the field is cleared). After 1 and 2 the book is
 * loaded again.
 */
public final class LibraryDetailsObserver extends StateObserver {
    public final LibraryDetailsActivity activity;
    public final int kind;

    public LibraryDetailsObserver(LibraryDetailsActivity activity, int kind) {
        super(activity);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onGenericError(Object data) {
        super.onGenericError(data);
        if (kind == 0) {
            if (data != null) {
                activity.adapter.setItems((List) data);
                activity.adapter.notifyDataSetChanged();
            }
            return;
        }
        if (kind == 2) {
            ((LibraryDetailsBinding) activity.getBinding()).reviewInput.setText("");
        }
        activity.loadBook();
    }
}
