package app.board;

import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;

import com.woxthebox.draglistview.BoardView;

import binding.BoardDetailsBinding;
import caltevio.BoardViewInternals;
import caltevio.CalteVioCallbacks;

/**
 * The board screen's listener: the board view reports drags to it (a card dropped saves the
 * lists' new order through CalteVioCallbacks).
 */
public final class BoardDetailsListener extends BoardView.BoardListenerAdapter {
    public final BoardDetailsActivity activity;

    public BoardDetailsListener(BoardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow) {
        BoardView board = ((BoardDetailsBinding) activity.getBinding()).boardView;
        new CalteVioCallbacks(board, BoardViewInternals.getD0(board).get(toColumn)).saveColumnLists();
    }
}
