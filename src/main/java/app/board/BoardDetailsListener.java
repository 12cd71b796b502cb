package app.board;

import android.view.View;

import app.listeners.ItemActionListener;

import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;

import com.woxthebox.draglistview.BoardView;

/**
 * The board screen's listener: the board view reports drags to it (the screen saves the new
 * column order itself), and the board's cards report taps, which open the tapped card for
 * editing in its list.
 */
public final class BoardDetailsListener extends BoardView.BoardListenerAdapter implements ItemActionListener {
    public final BoardDetailsActivity activity;

    public BoardDetailsListener(BoardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemAction(int action, View caller, Object item) {
        BoardModel card = (BoardModel) item;
        BoardDetailsActivity.openAddBoardCard(activity, card.listId, card.listName, card, card);
    }
}
