/*
 * Holds the library details screen's list, review field and send button, with the inflated root
 * returned by getView. inflate builds the whole binding in one step. It inflates
 * activity_library_details detached from any parent, then looks up each child by id through
 * ViewFinder.require, in the order the constructor takes them.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;

import views.ViewFinder;

/**
 * Binding of the library item details screen (activity_library_details): the book and its
 * reviews, the review field and its send button.
 */
public final class LibraryDetailsBinding implements ViewProvider {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final CustomEditText reviewInput;
    public final CustomImageButton sendButton;

    public LibraryDetailsBinding(View rootView, RecyclerView recyclerView, CustomEditText reviewInput,
            CustomImageButton sendButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.reviewInput = reviewInput;
        this.sendButton = sendButton;
    }

    public static LibraryDetailsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_library_details, null, false);
        // Each result of require is cast to its field's type, so a view of another class under one
        // of these ids throws ClassCastException here.
        return new LibraryDetailsBinding(root,
                (RecyclerView) ViewFinder.require(R.id.library_details_recycler_view, root),
                (CustomEditText) ViewFinder.require(R.id.library_details_edt_review, root),
                (CustomImageButton) ViewFinder.require(R.id.library_details_btn_send, root));
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
