package board;

import android.widget.TextView;

import com.woxthebox.draglistview.BoardView;
import com.woxthebox.draglistview.ColumnProperties;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.board.BoardAdapter;
import app.board.BoardItemClickListener;
import app.board.SwitchClickListener;
import app.ui.common.StateObserver;
import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;
import binding.BoardDetailsBinding;

/**
 * The board screen's three states. Type 0 receives the board's lists, each followed by its cards:
 * they are laid out in one column per list, each headed by its name (a tap on the name opens the
 * rename dialog, which is given the list's id) and closed by an "add another card" button, which opens
 * a new card in that list (SwitchClickListener 0); a card tapped opens in its list (BoardItemClickListener). Type 1 is a change to the board, which is fetched again; type 2 an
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
                int position = 0;
                for (List<BoardModel> cards : columns.values()) {
                    BoardModel list = cards.remove(0);
                    String name = list.listName;
                    TextView header = new TextView(activity);
                    header.setText(name);
                    int column = position++;
                    header.setOnClickListener(v -> activity.showBoardListDialog(list.listId, name, column));
                    TextView addCard = new TextView(activity);
                    addCard.setText(au.com.dortelio.R.string.add_another_card);
                    // A list added on this screen is named by its listname alone.
                    if (list.name.isEmpty()) list.name = name;
                    BoardModel board = new BoardModel();
                    board.id = activity.curriculumProgramId;
                    addCard.setOnClickListener(new SwitchClickListener(activity, list, board, 0));
                    boardView.addColumn(ColumnProperties.Builder.newBuilder(new BoardAdapter(activity, new BoardItemClickListener(activity, list, board, column), cards))
                            .setHeader(header).setColumnDragView(header).setFooter(addCard).build());
                }
                return;
            case 1:
                activity.fetchBoardDetails();
                return;
            default:
                // A list renamed: the board loads again with the list's new name.
                if (data instanceof app.board.ListUpdateResult) {
                    if (((app.board.ListUpdateResult) data).getUpdated()) activity.fetchBoardDetails();
                    return;
                }
                if (data != null) {
                    activity.showMessage(String.valueOf(data));
                }
        }
    }
}
