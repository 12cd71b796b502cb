/*
 * Robolectric tests that drive the board screens: they open the board list and the first board,
 * add boards, lists and cards, edit and rename them, and drag a card between lists. They check the
 * widgets on screen and also what the server returns for GETs on its board paths. The helpers
 * chain together: boards() loads and lays out the list, and board() taps its first row and returns
 * the details screen. until() polls the main looper because answers from the network arrive later,
 * and server() reads the base URL from AppPreferences on every call.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.BoardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.binding.AddBoardCardBinding;
import app.binding.SwipeRecyclerBinding;
import app.convert.AppPreferences;
import app.network.NetworkModule;
import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.ui.board.addboard.AddBoardActivity;
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;
import au.com.dortelio.ui.board.listboard.ListBoardActivity;
import com.google.android.gms.internal.ads.oi_2;
import binding.AddBoardBinding;
import binding.BoardDetailsBinding;

/** Boards (J83-J86): the board list, a new board, a board's lists and cards, a new card; a list without a name. */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest {
    /**
     * Logs in with a second set of credentials through TestSteps.session. Only addsABoard uses it,
     * because that test builds its activity directly instead of navigating there.
     */
    private static void staffSession() throws Exception {
        session("sam@wattlegrove.example", "staff-pass-2");
    }

    /**
     * Polls at most 50 times, first draining the main looper and then sleeping 100 ms, so a
     * condition gets about five seconds before the test fails. The looper is idled before each
     * check so that callbacks posted to the main thread have run.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(100);
        }
        fail("the screen did not get there");
    }

    /**
     * Appends every TextView's text depth first, with "|" after each, so a row can be matched with
     * contains. For example, a title "Garden project" and a count "3" give "Garden project|3|".
     * Views that are neither TextView nor ViewGroup add nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static void clickRight(Activity screen) {
        screen.findViewById(R.id.toolbar_btn_right).performClick();
    }

    /** The board list, opened from the task list's boards row, with its rows loaded and laid out. */
    private static ListBoardActivity boards() throws Exception {
        Activity screen = UserPaths.fromTaskList(R.string.trello_board);
        assertTrue(String.valueOf(screen), screen instanceof ListBoardActivity);
        RecyclerView list = ((SwipeRecyclerBinding) ((ListBoardActivity) screen).getBinding()).recyclerView;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measures and lays out the list at exactly 1080×1920 so rows are bound. Without a layout,
        // findViewHolderForAdapterPosition(0) in the callers would find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (ListBoardActivity) screen;
    }

    /** The seed's board "Garden project", tapped in the board list and opened as the list opens it. */
    private static BoardDetailsActivity board() throws Exception {
        ListBoardActivity boards = boards();
        // Assumes the first row is the board and asserts its text before clicking, so a different
        // order fails with the row's text as the message.
        View row = ((SwipeRecyclerBinding) boards.getBinding()).recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row), texts(row).contains("Garden project"));
        row.performClick();
        return (BoardDetailsActivity) UserPaths.next(boards);
    }

    @Test
    public void listsTheBoardsAndOpensOne() throws Exception {
        ListBoardActivity screen = boards();
        RecyclerView list = ((SwipeRecyclerBinding) screen.getBinding()).recyclerView;
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row), texts(row).contains("Garden project"));
        row.performClick();
        // Only the started intent is recorded; no details activity is created. The test therefore
        // checks the intent's target class and the board id extra "b1", which the server paths
        // below also use.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoardDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("intent_curriculum_program_id"));
    }

    @Test
    public void addsABoard() throws Exception {
        staffSession();
        // Built directly rather than from the task list, so the result from AddBoardActivity has
        // to be handed back by hand further down.
        ListBoardActivity boards = Robolectric.buildActivity(ListBoardActivity.class).setup().get();
        RecyclerView list = ((SwipeRecyclerBinding) boards.getBinding()).recyclerView;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Taken after the first load, so the final check counts exactly one added row.
        int before = list.getAdapter().getItemCount();
        clickRight(boards);
        // Replays the intent that the list started into a new AddBoardActivity.
        AddBoardActivity screen = Robolectric.buildActivity(AddBoardActivity.class, shadowOf(boards).getNextStartedActivity()).setup().get();
        ((AddBoardBinding) screen.getBinding()).addBoardTvTitle.setText("Fundraiser");
        clickRight(screen);
        // Waits until the server's board listing, whose path includes oi_2.W(), holds the new
        // title before the screen is checked.
        until(() -> server("boards/all/c1/s2/" + oi_2.W() + "/-").contains("\"title\":\"Fundraiser\""));
        // Back on the list, the new board shows.
        until(screen::isFinishing);
        // Passes AddBoardActivity's result code and intent to the list by hand, since these two
        // activities were built separately. The next wait expects the list to grow by one
        // afterwards.
        shadowOf(boards).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        until(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals(before + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void showsTheListsAndAddsOne() throws Exception {
        BoardDetailsActivity screen = board();
        BoardView view = ((BoardDetailsBinding) screen.getBinding()).boardView;
        until(() -> view.getColumnCount() > 0);
        // The first column's header is a TextView. The seed data gives "To do" as its name and
        // "Buy seedlings" as its first card.
        assertEquals("To do", ((TextView) view.getHeaderView(0)).getText().toString());
        assertEquals("Buy seedlings", ((BoardModel) view.getAdapter(0).getItemList().get(0)).title);
        int lists = view.getColumnCount();
        clickRight(screen);
        // Assumes the right toolbar button has just opened the list dialog. The same edit and OK
        // ids serve both adding and renaming.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_board_list_edt)).setText("Done");
        dialog.findViewById(R.id.dialog_board_list_btn_ok).performClick();
        until(() -> view.getColumnCount() == lists + 1);
    }

    /** J86: a list's "add another card" opens a new card in it; saved, it shows in the list. */
    @Test
    public void addsACard() throws Exception {
        BoardDetailsActivity screen = board();
        BoardView view = ((BoardDetailsBinding) screen.getBinding()).boardView;
        until(() -> view.getColumnCount() > 0);
        // The footer of column 0 is the control that adds a card to that list.
        view.getFooterView(0).performClick();
        AddBoardCardActivity card = (AddBoardCardActivity) UserPaths.next(screen);
        ((AddBoardCardBinding) card.getBinding()).addCardEdtDescription.setText("Water the beds");
        clickRight(card);
        UserPaths.back(screen, card);
        // Checks the server first, then searches the first column by description, because the form
        // only fills in the description.
        until(() -> server("board/get/c1/b1/s1/" + oi_2.W() + "/-").contains("Water the beds"));
        until(() -> view.getColumnCount() > 0 && view.getAdapter(0).getItemList().stream().anyMatch(c -> "Water the beds".equals(((BoardModel) c).description)));
    }

    /** J86: a card tapped opens it; edited and sent, its new text is kept. */
    @Test
    public void editsACard() throws Exception {
        BoardDetailsActivity screen = board();
        BoardView view = ((BoardDetailsBinding) screen.getBinding()).boardView;
        until(() -> view.getColumnCount() > 0);
        // Lays out the screen so the first card's view holder exists to be clicked.
        TestSteps.layout(screen);
        view.getRecyclerView(0).findViewHolderForAdapterPosition(0).itemView.performClick();
        AddBoardCardActivity card = (AddBoardCardActivity) UserPaths.next(screen);
        // The card opens as details: the button first turns on editing, then sends.
        clickRight(card);
        // Advances the main looper by two seconds so work posted by the first click has run before
        // the text changes.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        ((AddBoardCardBinding) card.getBinding()).addCardEdtDescription.setText("Tomatoes, basil and chives");
        clickRight(card);
        until(() -> server("board/get/c1/b1/s1/" + oi_2.W() + "/-").contains("Tomatoes, basil and chives"));
    }

    /** J85: a list's name tapped opens its dialog; the new name is kept and shown. */
    @Test
    public void renamesAList() throws Exception {
        BoardDetailsActivity screen = board();
        BoardView view = ((BoardDetailsBinding) screen.getBinding()).boardView;
        until(() -> view.getColumnCount() > 0);
        view.getHeaderView(0).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_board_list_edt)).setText("Next up");
        dialog.findViewById(R.id.dialog_board_list_btn_ok).performClick();
        until(() -> view.getColumnCount() > 0 && "Next up".equals(((TextView) view.getHeaderView(0)).getText().toString()));
        // The new name must appear both on screen and in the server's board data.
        assertTrue(server("board/get/c1/b1/s1/" + oi_2.W() + "/-").contains("\"title\":\"Next up\""));
    }

    /** J85: a card dragged into the next list is kept there (boards/cards/update/order). */
    @Test
    public void aCardDraggedToTheNextListStaysThere() throws Exception {
        BoardDetailsActivity screen = board();
        BoardView view = ((BoardDetailsBinding) screen.getBinding()).boardView;
        until(() -> view.getColumnCount() > 1);
        TestSteps.layout(screen);
        RecyclerView from = view.getRecyclerView(0);
        View card = from.findViewHolderForAdapterPosition(0).itemView;
        // The card's centre in its own coordinates, used for the ACTION_DOWN sent to the card.
        float x = card.getWidth() / 2f, y = card.getHeight() / 2f;
        int[] board = new int[2], at = new int[2], to = new int[2];
        view.getLocationOnScreen(board);
        card.getLocationOnScreen(at);
        view.getRecyclerView(1).getLocationOnScreen(to);
        long t = android.os.SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down followed by a long click on the card starts the drag. BoardView then gets its own
        // stream of events.
        card.performLongClick();
        // Converts to BoardView coordinates by subtracting the board's screen position. For
        // example, a board at (0,100) and a 200×80 card at (40,300) give fromX = 40+100 = 140 and
        // fromY = 200+40 = 240.
        float fromX = at[0] - board[0] + x, fromY = at[1] - board[1] + y;
        // Aims at the middle of column 1 horizontally and 20 px below its top, so the card lands
        // at the start of that list.
        float toX = to[0] - board[0] + view.getRecyclerView(1).getWidth() / 2f, toY = to[1] - board[1] + 20;
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten moves in a straight line, each 20 ms apart with the looper advanced 20 ms. When i =
        // 10 the event reaches the target exactly.
        for (int i = 1; i <= 10; i++) {
            view.onTouchEvent(MotionEvent.obtain(t, t + 50 + i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        view.onTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, toX, toY, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        String cards = "board/get/c1/b1/s1/" + oi_2.W() + "/-";
        // Waits for a card to report list id bl2, then parses the JSON and expects "Buy seedlings"
        // at lists[1].cards[0].
        until(() -> server(cards).contains("\"listid\":\"bl2\""));
        com.google.gson.JsonObject kept = com.google.gson.JsonParser.parseString(server(cards)).getAsJsonObject();
        assertEquals("Buy seedlings", kept.getAsJsonArray("lists").get(1).getAsJsonObject().getAsJsonArray("cards").get(0).getAsJsonObject().get("title").getAsString());
    }

    /** What the stand-in server answers to a GET of path. */
    private static String server(String path) {
        // Reads the whole body as UTF-8. An IOException comes back as its text instead of being
        // thrown, so a contains check inside until keeps failing until the time runs out rather
        // than stopping at once.
        try (java.io.InputStream in = new java.net.URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }

    @Test
    public void aListWithoutANameKeepsItsDialogOpen() throws Exception {
        BoardDetailsActivity screen = board();
        BoardView view = ((BoardDetailsBinding) screen.getBinding()).boardView;
        until(() -> view.getColumnCount() > 0);
        int lists = view.getColumnCount();
        clickRight(screen);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // OK is pressed while the name field is still empty.
        dialog.findViewById(R.id.dialog_board_list_btn_ok).performClick();
        // The sleep and the looper idle give any asynchronous work time to run. After them, the
        // dialog must still be showing and the number of columns must be unchanged.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals(lists, view.getColumnCount());
    }
}
