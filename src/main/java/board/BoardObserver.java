package board;

import android.widget.TextView;

import com.woxthebox.draglistview.BoardView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.board.BoardAdapter;
import app.board.BoardDetailsListener;
import app.ui.common.StateObserver;
import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;
import binding.BoardDetailsBinding;

/**
 * The board screen's three states. Type 0 receives the board's lists, each followed by its cards:
 * they are laid out in one column per list, each headed by its name (a tap on the name opens the
 * rename dialog, which is given the list's id). Type 1 is a change to the board, which is fetched again; type 2 an
 * error message.
 */
public final class BoardObserver extends StateObserver {
    public final BoardDetailsActivity activity;
    public final int type;

    public BoardObserver(BoardDetailsActivity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onGenericError(Object data) {
        super.onGenericError(data);
        switch (type) {
            case 0:
                Map<String, List<BoardModel>> columns = new LinkedHashMap<>();
                if (data instanceof List) {
                    for (Object item : (List) data) {
                        BoardModel card = (BoardModel) item;
                        List<BoardModel> cards = columns.get(card.listId);
                        if (cards == null) {
                            cards = new ArrayList<>();
                            columns.put(card.listId, cards);
                        }
                        // The list itself comes first and only names its column.
                        cards.add(card);
                    }
                }
                BoardView boardView = ((BoardDetailsBinding) activity.getBinding()).boardView;
                boardView.clearBoard();
                BoardDetailsListener listener = new BoardDetailsListener(activity);
                int position = 0;
                for (List<BoardModel> cards : columns.values()) {
                    BoardModel list = cards.remove(0);
                    String name = list.listName;
                    TextView header = new TextView(activity);
                    header.setText(name);
                    int column = position++;
                    header.setOnClickListener(v -> activity.showBoardListDialog(list.listId, name, column));
                    boardView.addColumn(new BoardAdapter(activity, listener, cards), header, header, false);
                }
                return;
            case 1:
                activity.fetchBoardDetails();
                return;
            default:
                if (data != null) {
                    activity.showMessage(String.valueOf(data));
                }
        }
    }
}
