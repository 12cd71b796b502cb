/*
 * Holds the add-board screen's views: the ConstraintLayout root, a RecyclerView and a title input.
 * The constructor only stores them, and getView returns the root.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;

/**
 * Binding of the activity_add_board layout.
 */
public final class AddBoardBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    /**
     * The list area of the screen; its adapter is set elsewhere.
     */
    public final RecyclerView addBoardRecyclerView;
    public final CustomEditText addBoardTvTitle;

    public AddBoardBinding(ConstraintLayout rootView, RecyclerView addBoardRecyclerView,
            CustomEditText addBoardTvTitle) {
        this.rootView = rootView;
        this.addBoardRecyclerView = addBoardRecyclerView;
        this.addBoardTvTitle = addBoardTvTitle;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
