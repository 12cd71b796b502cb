package au.com.dortelio;

import static au.com.dortelio.TestSteps.open;
import static au.com.dortelio.TestSteps.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
    private static void staffSession() throws Exception {
        session("sam@wattlegrove.example", "staff-pass-2");
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(100);
        }
        fail("the screen did not get there");
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static void clickRight(Activity screen) {
        screen.findViewById(R.id.toolbar_btn_right).performClick();
    }

    private static BoardDetailsActivity board(String id) {
        return open(BoardDetailsActivity.class, "intent_curriculum_program_id", id);
    }

    @Test
    public void listsTheBoardsAndOpensOne() throws Exception {
        staffSession();
        ListBoardActivity screen = Robolectric.buildActivity(ListBoardActivity.class).setup().get();
        RecyclerView list = ((SwipeRecyclerBinding) screen.getBinding()).recyclerView;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row), texts(row).contains("Garden project"));
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoardDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("intent_curriculum_program_id"));
    }

    @Test
    public void addsABoard() throws Exception {
        staffSession();
        ListBoardActivity boards = Robolectric.buildActivity(ListBoardActivity.class).setup().get();
        RecyclerView list = ((SwipeRecyclerBinding) boards.getBinding()).recyclerView;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int before = list.getAdapter().getItemCount();
        clickRight(boards);
        AddBoardActivity screen = Robolectric.buildActivity(AddBoardActivity.class, shadowOf(boards).getNextStartedActivity()).setup().get();
        ((AddBoardBinding) screen.getBinding()).addBoardTvTitle.setText("Fundraiser");
        clickRight(screen);
        until(() -> server("boards/all/c1/s2/" + oi_2.W() + "/-").contains("\"title\":\"Fundraiser\""));
        // Back on the list, the new board shows.
        until(screen::isFinishing);
        shadowOf(boards).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        until(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals(before + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void showsTheListsAndAddsOne() throws Exception {
        staffSession();
        BoardDetailsActivity screen = board("b1");
        BoardView view = ((BoardDetailsBinding) screen.getBinding()).boardView;
        until(() -> view.getColumnCount() > 0);
        assertEquals("To do", ((TextView) view.getHeaderView(0)).getText().toString());
        assertEquals("Buy seedlings", ((BoardModel) view.getAdapter(0).getItemList().get(0)).title);
        int lists = view.getColumnCount();
        clickRight(screen);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_board_list_edt)).setText("Done");
        dialog.findViewById(R.id.dialog_board_list_btn_ok).performClick();
        until(() -> view.getColumnCount() == lists + 1);
    }

    @Test
    public void addsACard() throws Exception {
        staffSession();
        BoardModel board = new BoardModel();
        board.id = "b1";
        board.title = "Garden project";
        BoardModel list = new BoardModel();
        list.id = "bl1";
        list.name = "To do";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBoardCardActivity.class)
                .putExtra("intent_preview_media", board).putExtra("intent_upload_service_ids", list.id)
                .putExtra("intent_curriculum_program_id", list.name);
        AddBoardCardActivity screen = Robolectric.buildActivity(AddBoardCardActivity.class, intent).setup().get();
        ((AddBoardCardBinding) screen.getBinding()).addCardEdtDescription.setText("Water the beds");
        clickRight(screen);
        until(screen::isFinishing);
        BoardView view = ((BoardDetailsBinding) board("b1").getBinding()).boardView;
        until(() -> view.getColumnCount() > 0 && view.getAdapter(0).getItemList().stream().anyMatch(c -> "Water the beds".equals(((BoardModel) c).description)));
    }

    /** What the stand-in server answers to a GET of path. */
    private static String server(String path) {
        try (java.io.InputStream in = new java.net.URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }

    @Test
    public void aListWithoutANameKeepsItsDialogOpen() throws Exception {
        staffSession();
        BoardDetailsActivity screen = board("b1");
        BoardView view = ((BoardDetailsBinding) screen.getBinding()).boardView;
        until(() -> view.getColumnCount() > 0);
        int lists = view.getColumnCount();
        clickRight(screen);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_board_list_btn_ok).performClick();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals(lists, view.getColumnCount());
    }
}
