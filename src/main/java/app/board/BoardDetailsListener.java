package app.board;

import android.view.View;

import app.listeners.ItemActionListener;

import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;

import com.woxthebox.draglistview.BoardView;

import binding.BoardDetailsBinding;
import caltevio.BoardViewInternals;
import caltevio.CalteVioCallbacks;

/**
 * The board screen's listener: the board view reports drags to it (a card dropped saves the
 * lists' new order through CalteVioCallbacks), and the board's cards report taps, which open the tapped card for
 * editing in its list.
 */
public final class BoardDetailsListener extends BoardView.BoardListenerAdapter implements ItemActionListener {
    public final BoardDetailsActivity activity;

    public BoardDetailsListener(BoardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow) {
        BoardView board = ((BoardDetailsBinding) activity.getBinding()).boardView;
        new CalteVioCallbacks(board, BoardViewInternals.getD0(board).get(toColumn)).saveColumnLists();
    }

    @Override
    public final void onItemAction(int action, View caller, Object item) {
        BoardModel card = (BoardModel) item;
        BoardDetailsActivity.openAddBoardCard(activity, card.listId, card.listName, card, card);
    }
}
