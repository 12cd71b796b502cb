/*
 * Pairs a ConstraintLayout root with the draglistview library's BoardView and exposes the root
 * through getView.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.woxthebox.draglistview.BoardView;

import app.view.ViewProvider;

/**
 * Binding of the activity_board_details layout.
 */
public final class BoardDetailsBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    /**
     * The only child reference kept; the constructor stores it without a null check.
     */
    public final BoardView boardView;

    public BoardDetailsBinding(ConstraintLayout rootView, BoardView boardView) {
        this.rootView = rootView;
        this.boardView = boardView;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
